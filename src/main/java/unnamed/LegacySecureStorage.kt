package unnamed

/**
 * SecureStorage for devices without the Android Keystore (before API 18): the values live only in
 * memory, so biometric sign-in is forgotten when the process ends.
 */
class LegacySecureStorage : SecureStorage {
    private val values = mutableMapOf<String, String>()

    override fun storeSecureValue(alias: String, value: String) {
        values[alias] = value
    }

    override fun getSecureValue(alias: String): String? = values[alias]

    override fun hasSecureValue(alias: String): Boolean = !values[alias].isNullOrEmpty()
}
