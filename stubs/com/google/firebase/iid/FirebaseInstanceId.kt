// Stand-in for Firebase's FirebaseInstanceId (library not served here): no push service runs on
// this machine, so there is no token until one is handed in.
package com.google.firebase.iid

class FirebaseInstanceId private constructor() {
    var token: String? = null

    companion object {
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance(): FirebaseInstanceId = instance
    }
}
