/*
 * Stores string secrets encrypted with an RSA key pair held in the Android keystore, keeping the
 * Base64 ciphertext in default shared preferences under the same alias as the key.
 * storeSecureValue first generates a key pair for the alias, then encrypts with its public key and
 * commits the result. getSecureValue decrypts the saved string with the private key.
 * hasSecureValue only checks preferences and never touches the keystore. Every failure is printed
 * and swallowed, so storing gives the caller no signal, and reading returns null.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.annotation.RequiresApi
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.security.auth.x500.X500Principal

@RequiresApi(18)
internal class KeystoreCrypto(private val context: Context) : SecureStorage {
    /**
     * The init block must load this instance before getEntry can be called on it.
     */
    private val keyStore = KeyStore.getInstance("AndroidKeyStore")
    private val prefs : SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    init {
        keyStore.load(null)
    }

    private fun decryptStoredValue(alias: String): String? {
        // When nothing is stored under the alias, decoding the null value fails inside the try, so
        // the method returns null.
        val storedValue = prefs.getString(alias, null)

        try {
            val encryptedKey = Base64.decode(storedValue, Base64.DEFAULT)
            val decryption = rsaDecrypt(encryptedKey, alias)
            return String(decryption, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    @RequiresApi(18)
    override fun storeSecureValue(alias: String, value: String) {

        try {
            val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")

            // API 23 and later use KeyGenParameterSpec. Older versions build a
            // KeyPairGeneratorSpec with a self-signed subject named after the alias.
            if (isMarshmallowOrLater) {
                val spec = KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setRandomizedEncryptionRequired(false)
                    .build()
                generator.initialize(spec)
            } else {
                val start = Calendar.getInstance()
                val end = Calendar.getInstance()
                // On the older path, the generated certificate is valid from now until 30 years
                // from now.
                end.add(Calendar.YEAR, 30)

                val spec = KeyPairGeneratorSpec.Builder(context)
                    .setAlias(alias)
                    .setSubject(X500Principal("CN=$alias"))
                    .setSerialNumber(BigInteger.TEN)
                    .setStartDate(start.time)
                    .setEndDate(end.time)
                    .build()
                generator.initialize(spec)
            }

            // The pair is created inside AndroidKeyStore under the alias, which encryptAndSave
            // then looks up.
            generator.generateKeyPair()

            encryptAndSave(alias, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun hasSecureValue(alias: String): Boolean {
        val storedValue = prefs.getString(alias, null)
        // True for any non-empty saved string, even one that can no longer be decrypted.
        return !storedValue.isNullOrEmpty()
    }

    @SuppressLint("ApplySharedPref")
    private fun encryptAndSave(alias: String, value: String) {
        try {
            val encryption = value.toByteArray(Charsets.UTF_8)
            val encoded = Base64.encodeToString(rsaEncrypt(encryption, alias), Base64.DEFAULT)
            // commit writes synchronously, which is why the ApplySharedPref lint warning is
            // suppressed.
            prefs.edit().putString(alias, encoded).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun rsaEncrypt(secret: ByteArray, alias: String): ByteArray {
        // If no key exists for the alias, the cast or lookup throws, and the calling method
        // catches it.
        val privateKeyEntry = keyStore.getEntry(alias, null) as KeyStore.PrivateKeyEntry

        // Encryption and decryption must use the same transformation string, or the stored
        // ciphertext cannot be read back.
        val cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_RSA + "/" + KeyProperties.BLOCK_MODE_ECB + "/" + KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
        cipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.certificate.publicKey)
        val outputStream = ByteArrayOutputStream()
        val cipherOutputStream = CipherOutputStream(outputStream, cipher)
        cipherOutputStream.write(secret)
        // Closing the stream finishes the cipher and writes the final output; the bytes are only
        // read after this close.
        cipherOutputStream.close()

        return outputStream.toByteArray()
    }

    @RequiresApi(18)
    override fun getSecureValue(alias: String): String? {
        return decryptStoredValue(alias)
    }

    private fun rsaDecrypt(encrypted: ByteArray, alias: String): ByteArray {
        val privateKey = keyStore.getEntry(alias, null) as KeyStore.PrivateKeyEntry

        val cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_RSA + "/" + KeyProperties.BLOCK_MODE_ECB + "/" + KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
        cipher.init(Cipher.DECRYPT_MODE, privateKey.privateKey)
        val cipherInputStream = CipherInputStream(ByteArrayInputStream(encrypted), cipher)
        // Plaintext bytes are collected one at a time into a list and then copied into a byte
        // array.
        val values = ArrayList<Byte>()

        var nextByte = cipherInputStream.read()
        // read returns -1 at the end of the stream.
        while (nextByte != -1) {
            values.add(nextByte.toByte())
            nextByte = cipherInputStream.read()
        }

        val bytes = ByteArray(values.size)
        for (i in bytes.indices) {
            bytes[i] = values[i]
        }

        return bytes
    }

    companion object {
        /**
         * Evaluated once, when the companion object is first initialized.
         */
        private val isMarshmallowOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }
}
