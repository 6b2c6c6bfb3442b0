package unnamed

/**
 * Whether the user chose to sign in with a fingerprint.
 */
interface AuthStore2 {
    fun setBiometricEnabled(value: Boolean)
    fun isBiometricEnabled(): Boolean
}
