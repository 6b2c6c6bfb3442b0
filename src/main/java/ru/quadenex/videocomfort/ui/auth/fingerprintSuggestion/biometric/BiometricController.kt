/*
 * Declares the biometric contract: a prompt whose outcome arrives through AuthCallback, and
 * reactive saving and loading of a login and password pair as Credentials. Saving returns a
 * Completable and loading a Single, so neither does anything until subscribed.
 */
package ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import io.reactivex.Completable
import io.reactivex.Single

interface BiometricController {

    fun authenticate(fragment: Fragment, callback: AuthCallback)
    fun hasCredentials(): Boolean
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    fun saveCredentials(login: String, password: String): Completable

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    fun loadCredentials(): Single<Credentials>

    data class Credentials(
        val login: String,
        var password: String
    )

    interface AuthCallback {
        fun onSuccess()
        fun onHelp(message: String)
        fun onCancel()
        fun onError(code: Int, message: String)
    }

    data class BiometricException(val code: Int) : Exception()
}
