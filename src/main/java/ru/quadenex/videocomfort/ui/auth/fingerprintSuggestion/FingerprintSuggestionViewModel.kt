/*
 * Records the user's biometric choice in the repository and then sets Ready, so the observing
 * fragment reacts once per choice; init must run first, since the lateinit repository is otherwise
 * unset.
 */
package ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion

import unnamed.AuthStore2
import unnamed.StateViewModel
import unnamed.StateViewModel.State

class FingerprintSuggestionViewModel : StateViewModel() {
    private lateinit var userSettingsRepository: AuthStore2

    fun init(userSettingsRepository: AuthStore2) {
        this.userSettingsRepository = userSettingsRepository
    }

    fun disableBiometric() {
        userSettingsRepository.setBiometricEnabled(false)
        setState(State.Ready)
    }

    fun enableBiometric() {
        userSettingsRepository.setBiometricEnabled(true)
        setState(State.Ready)
    }
}
