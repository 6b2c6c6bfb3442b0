/*
 * Firebase messaging service handling token refreshes, reporting any exception to Crashlytics.
 */
package ru.quadenex.videocomfort.network.fcm

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService

class MessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        try {
            val message = "FCM token changed: $token"
        } catch (ex: Exception) {
            ex.localizedMessage
            // The exception is recorded, not rethrown, so onNewToken still returns normally.
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }
}
