/*
 * Dagger members injector for WizardFragment that fills three fields from providers: the
 * ApiDescription into wizardComponent, the WizardSession into wizardSettings and the
 * SelectedCamera into cameraHolder.
 */
package ru.quadenex.videocomfort.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.quadenex.videocomfort.model.SelectedCamera;

public final class WizardFragmentInjector implements MembersInjector<WizardFragment> {
    private final Provider<ApiDescription> configProvider;
    private final Provider<WizardSession> sessionProvider;
    private final Provider<SelectedCamera> preferencesProvider;

    public WizardFragmentInjector(Provider<ApiDescription> configProvider, Provider<WizardSession> sessionProvider, Provider<SelectedCamera> preferencesProvider) {
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Each provider is asked once per call, in the order config, session, camera. Whether
     * fragments share instances depends on how those providers are scoped.
     */
    @Override
    public void injectMembers(WizardFragment fragment) {
        injectConfig(fragment, configProvider.get());
        injectSession(fragment, sessionProvider.get());
        injectPreferences(fragment, preferencesProvider.get());
    }

    /**
     * Assigns directly, so the field in WizardFragment cannot be private.
     */
    public static void injectConfig(WizardFragment fragment, ApiDescription apiDescription) {
        fragment.wizardComponent=apiDescription;
    }

    public static void injectSession(WizardFragment fragment, WizardSession session) {
        fragment.wizardSettings=session;
    }

    public static void injectPreferences(WizardFragment fragment, SelectedCamera selectedCamera) {
        fragment.cameraHolder=selectedCamera;
    }
}
