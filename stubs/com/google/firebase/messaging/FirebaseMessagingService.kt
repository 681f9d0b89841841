// Stand-in for Firebase's FirebaseMessagingService (library not served here): a service the push
// service hands each incoming message to through onMessageReceived. It takes no bindings.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
