/*
 * Keeps the device id and auth token in the injected storage. authGuard waits for the database
 * version, then emits the stored token or calls anonymSessionDataProvider and saves the token that
 * comes back. The default provider only errors, so it must be replaced before use.
 */
package ru.ralvodex.rulearn.session

import com.google.firebase.iid.FirebaseInstanceId

import ru.ralvodex.rulearn.BuildConfig
import ru.ralvodex.rulearn.database.DatabaseVersionProvider

import rx.Observable

private const val KEY_AUTH_TOKEN = "auth_token"
private const val KEY_DEVICE_ID = "device_id"

class AuthSessionManager(
    private val deviceIdProvider: Lazy<String>,
    private val storage: Storage,
    private val dbVersionProvider: DatabaseVersionProvider
) {

    var anonymSessionDataProvider: (String, String?) -> Observable<SessionData> = { _, _ ->
        Observable.error(RuntimeException("no anonymous startAuth data provider set"))
    }

    /**
     * The id comes from deviceIdProvider only when storage has none, and is saved so later reads
     * return the same value.
     */
    val deviceId: String
        get() = storage.getValue(KEY_DEVICE_ID) ?: storage.saveValue(KEY_DEVICE_ID, deviceIdProvider.value)

    val clientType: String
        get() = if (BuildConfig.ENG_FLAVOR) "en" else "cis"

    var sessionToken: String?
        get() = storage.getValue(KEY_AUTH_TOKEN)
        internal set(value) {
            storage.saveValue(KEY_AUTH_TOKEN, value!!)
        }

    val pushToken: String?
        get() = FirebaseInstanceId.getInstance().token

    /**
     * Reads true only for a stored blank token and false when no token exists. Setting true stores
     * an empty string. Setting false keeps the current token, or stores an empty string if there
     * is none.
     */
    var clear: Boolean
        get() = sessionToken?.isBlank() ?: false
        set(value) {
            sessionToken = if (value || sessionToken == null) {
                ""
            } else {
                sessionToken!!
            }
        }

    fun authGuard(): Observable<SessionData> {
        return dbVersionProvider.getDbVersion()
                .flatMap {
            with(sessionToken) {
               if (isNullOrBlank()) {
                   anonymSessionDataProvider(
                           deviceId,
                           FirebaseInstanceId.getInstance().token
                   )
                           .doOnNext { data -> sessionToken = data.token }
               } else {
                   Observable.just(SessionData(sessionToken!!))
               }
            }
        }
    }
}
