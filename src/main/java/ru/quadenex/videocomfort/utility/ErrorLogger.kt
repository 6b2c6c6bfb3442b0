/*
 * Sends a throwable to Firebase Crashlytics as a non-fatal report. Any error raised by the
 * reporting call itself is caught, so logging never throws to the caller.
 */
package ru.quadenex.videocomfort.utility

import com.google.firebase.crashlytics.FirebaseCrashlytics

object ErrorLogger {
    private val TAG: String = ErrorLogger::class.java.simpleName

    fun logException(where: Any?, e: Throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: Throwable) {
            val tag = where?.javaClass?.simpleName
        }
    }
}
