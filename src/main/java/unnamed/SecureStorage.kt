package unnamed

/**
 * Values kept encrypted under an alias (the credentials for biometric sign-in).
 */
interface SecureStorage {
    fun storeSecureValue(alias: String, value: String)
    fun getSecureValue(alias: String): String?
    fun hasSecureValue(alias: String): Boolean
}
