package ru.quadenex.videocomfort.profile;

import dagger.b;

import ru.quadenex.videocomfort.model.AccessControlListWrapper;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric.BiometricController;
import ru.quadenex.videocomfort.utility.ConnectivityChecker;

import unnamed.AuthStore2;
import unnamed.HouseIdStore;

/**
 * Static setters write injected dependencies straight into ProfileBaseFragment fields, with no
 * checks. Several field names differ from the parameters, e.g. accountModel goes into
 * profileStore.
 */
public final class ProfileBaseFragmentMembersInjector implements b<ProfileBaseFragment> {

    /**
     * The SessionState ends up in profileStore, not in a field named accountModel.
     */
    public static void injectAccountModel(ProfileBaseFragment instance, SessionState accountModel) {
        instance.profileStore = accountModel;
    }

    public static void injectPushSettings(ProfileBaseFragment instance, AuthStore2 pushSettings) {
        instance.pushSettings = pushSettings;
    }

    public static void injectBiometricController(ProfileBaseFragment instance, BiometricController biometricController) {
        instance.biometricController = biometricController;
    }

    public static void injectFeatureChecker(ProfileBaseFragment instance, ConnectivityChecker featureChecker) {
        instance.featureChecker = featureChecker;
    }

    public static void injectTownCounter(ProfileBaseFragment instance, HouseIdStore townCounter) {
        instance.townCounter = townCounter;
    }

    public static void injectAccessControlList(ProfileBaseFragment instance, AccessControlListWrapper accessControlList) {
        instance.accessControl = accessControlList;
    }
}
