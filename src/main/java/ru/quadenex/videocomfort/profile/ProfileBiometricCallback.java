/*
 * Passes the biometric prompt's outcome back to a ProfileBaseFragment: success turns the biometric
 * setting on and checks the switch. An error or a cancel leaves the switch unchecked, and an error
 * with any code other than 10 is also shown as a notice. Help messages are ignored.
 */
package ru.quadenex.videocomfort.profile;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric.BiometricController;

class ProfileBiometricCallback implements BiometricController.AuthCallback {
    final ProfileBaseFragment fragment;

    ProfileBiometricCallback(ProfileBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.pushSettings.setBiometricEnabled(true);
        fragment.toggleSwitch.setChecked(true);
    }

    @Override
    public void onHelp(@NotNull String help) {
    }

    @Override
    public void onError(int code, @NotNull String error) {
        // 10: cancelled by the user, no notice needed
        if (code != 10) {
            fragment.showNotice(error);
        }
        fragment.toggleSwitch.setChecked(false);
    }

    @Override
    public void onCancel() {
        fragment.toggleSwitch.setChecked(false);
    }
}
