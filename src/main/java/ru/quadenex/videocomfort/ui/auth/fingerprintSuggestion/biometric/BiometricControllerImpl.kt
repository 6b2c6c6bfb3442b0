/*
 * Implements the biometric contract on the AndroidX BiometricPrompt and a secure key-value store.
 * Credentials are written and read under two fixed keys, and hasCredentials is true only when both
 * keys are present. The prompt delivers its results on a single background executor;
 * AuthenticationCallback wraps each result in a small Runnable posted to the handler, so the
 * caller's AuthCallback runs on the thread that created this controller.
 */
package ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric

import android.content.Context
import android.os.Build
import android.os.Handler
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.Executors
import ru.quadenex.videocomfort.R
import unnamed.SecureStorage

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class BiometricControllerImpl(
    val context: Context,
    private val credentialStorage: SecureStorage
) : BiometricController {

    companion object {
        private const val LOGIN_KEY = "login_key"
        private const val PASS_KEY = "pass_key"
    }

    /**
     * BiometricPrompt runs its callbacks on this executor, one at a time.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val biometricManager by lazy { BiometricManager.from(context) }
    /**
     * A Handler built without a looper binds to the looper of the thread constructing this
     * controller; all results are re-posted there.
     */
    private val handler = Handler()

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    override fun loadCredentials(): Single<BiometricController.Credentials> {
        return Single.create<BiometricController.Credentials> {
            // Reads happen on subscription; a missing value makes !! throw, and Single.create
            // passes that throwable to the subscriber as an error.
            val login = credentialStorage.getSecureValue(LOGIN_KEY)!!
            val pass = credentialStorage.getSecureValue(PASS_KEY)!!
            it.onSuccess(BiometricController.Credentials(login, pass))
        }
    }

    override fun authenticate(fragment: Fragment, callback: BiometricController.AuthCallback) {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(2131886159))
            .setSubtitle(context.getString(2131886158))
            .setNegativeButtonText(context.getString(R.string.cancel))
            .build()

        // A new prompt and callback wrapper are created on every call.
        val biometricPrompt = BiometricPrompt(fragment, executor, AuthenticationCallback(callback))

        biometricPrompt.authenticate(promptInfo)
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    override fun saveCredentials(login: String, password: String) = Completable.fromAction {
        credentialStorage.storeSecureValue(LOGIN_KEY, login)
        credentialStorage.storeSecureValue(PASS_KEY, password)
    }

    override fun hasCredentials(): Boolean {
        return credentialStorage.hasSecureValue(LOGIN_KEY) && credentialStorage.hasSecureValue(PASS_KEY)
    }

    internal inner class AuthenticationCallback(
        private val callback: BiometricController.AuthCallback
    ) : BiometricPrompt.AuthenticationCallback() {

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)

            // User cancel, system cancel and the negative button all become onCancel; every other
            // code goes to onError with the platform message.
            if (errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                errorCode == BiometricPrompt.ERROR_CANCELED ||
                errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
            ) {
                handler.post(CancelRunnable())
            } else {
                handler.post(ErrorRunnable(errorCode, errString))
            }
        }

        /**
         * A rejected attempt does not close the prompt, so it is reported as onHelp with a fixed
         * string resource rather than as an error.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()

            handler.post(FailureRunnable())
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)

            handler.post(SuccessRunnable())
        }

        private inner class CancelRunnable : Runnable {
            override fun run() {
                callback.onCancel()
            }
        }

        private inner class ErrorRunnable(
            private val errorCode: Int,
            private val errString: CharSequence
        ) : Runnable {

            override fun run() {
                callback.onError(errorCode, errString.toString())
            }
        }

        private inner class FailureRunnable : Runnable {
            override fun run() {
                callback.onHelp(context.getString(2131886161))
            }
        }

        private inner class SuccessRunnable : Runnable {
            override fun run() {
                callback.onSuccess()
            }
        }
    }
}
