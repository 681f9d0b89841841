/*
 * Reacts to Firebase token refreshes by sending the new token to the server with push
 * notifications requested on, then storing the server's answer as the local notifications flag.
 */
package ru.ralvodex.rulearn.fcm

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import ru.ralvodex.rulearn.applicationComponent
import timber.log.Timber

class RuLearnFbInstanceIdService: FirebaseInstanceIdService() {
    override fun onTokenRefresh() {
        // The !! throws a NullPointerException if no token is available at this point.
        val refreshedToken = FirebaseInstanceId.getInstance().token!!
        sendFcmTokenToServer(refreshedToken)
    }

    private fun sendFcmTokenToServer(refreshedToken: String) {
        val authScheduler = application.applicationComponent.authScheduler()
        val settingsManager = application.applicationComponent.settingsManager()
        // The request goes through the auth scheduler's transformer; any error, not only a refusal
        // from the server, stores notifications as disabled.
        application.applicationComponent
                .ruLearnService()
                .updatePushSettings(true, refreshedToken)
                .compose(authScheduler.scheduleAfter())
                .subscribe(
                        { isEnabled ->
                            settingsManager.setNotificationsEnabled(isEnabled)
                        },
                        {
                            Timber.e(it, "Error occurred. Update it after next startAuth or while changing subscription")
                            settingsManager.setNotificationsEnabled(false)
                        }
                )
    }
}
