// Stand-in for Firebase's FirebaseInstanceIdService (library not served here): a service the push
// service calls back through onTokenRefresh when the token changes. It takes no bindings.
package com.google.firebase.iid

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseInstanceIdService : Service() {
    open fun onTokenRefresh() {}

    override fun onBind(intent: Intent?): IBinder? = null
}
