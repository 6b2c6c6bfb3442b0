/*
 * Keeps the fingerprint on/off flag under one boolean key in the injected key-value store.
 */
package ru.quadenex.videocomfort.data.repository

import javax.inject.Inject
import unnamed.AuthStore2
import unnamed.KeyValueStore

/**
 * Fingerprint preference repository. Stores the fingerprint flag in the
 * key-value store.
 */
class FingerprintPreferenceRepository @Inject constructor(
    private val preferences: KeyValueStore
) : AuthStore2 {

    override fun setBiometricEnabled(value: Boolean) {
        preferences.putBoolean(KEY_STATE_FINGERPRINT, value)
    }

    /**
     * Reads the key that setBiometricEnabled writes; the value before any write is whatever
     * KeyValueStore.getBoolean returns by default.
     */
    override fun isBiometricEnabled(): Boolean =
        preferences.getBoolean(KEY_STATE_FINGERPRINT)

    companion object {
        private const val KEY_STATE_FINGERPRINT: String = "fingerprint_preference_key"

    }
}
