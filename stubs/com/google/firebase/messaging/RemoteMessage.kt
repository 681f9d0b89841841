// Stand-in for Firebase's RemoteMessage (library not served here): a pushed message's data
// key/value pairs.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
