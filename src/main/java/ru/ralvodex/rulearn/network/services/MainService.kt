/*
 * Wraps the main API for login and push settings. On construction it gives the session manager a
 * provider that logs in anonymously, so the manager creates sessions through authAnonymous. Push
 * changes reuse the manager's device id and push token.
 */
package ru.ralvodex.rulearn.network.services

import ru.ralvodex.rulearn.network.models.AuthAnonymRequest
import ru.ralvodex.rulearn.network.models.SuccessResult
import ru.ralvodex.rulearn.session.AuthSessionManager
import ru.ralvodex.rulearn.session.SessionData
import ru.ralvodex.rulearn.session.TransformGuard
import rx.Observable

class MainService(val sessionManager: AuthSessionManager,
                  private val devicePlatform: String,
                  private val serviceApi: MainServiceApi,
                  private val expirationGuard: TransformGuard) {
    init {
        sessionManager.anonymSessionDataProvider = { deviceId, pushToken ->
            authAnonymous(deviceId, pushToken)
        }
    }

    fun authBySessionType(): Observable<SessionData> {
        return sessionManager.authGuard()
    }

    /**
     * Включает или отключает получение push-уведомлений для устройства.
     */
    fun updatePushSettings(isEnabled: Boolean, pushToken: String? = sessionManager.pushToken): Observable<Boolean> {
        // The pushToken default is read from the session manager at each call, and a null token is
        // sent as an empty string when enabling.
        val updateObservable: Observable<SuccessResult> = if (isEnabled) {
            serviceApi.enablePushNotifications(
                    platform = devicePlatform,
                    udid = sessionManager.deviceId,
                    pushToken = pushToken ?: ""
            )
        } else {
            serviceApi.disablePushNotifications()
        }

        // Errors reach the subscriber as onError after the guard transformer, and any success
        // result becomes true.
        return updateObservable
                .compose(expirationGuard.get())
                .map { true }
    }

    private fun authAnonymous(deviceId: String, pushToken: String?):
            Observable<SessionData> {
        // Converts the login response into session data for the session manager.
        return serviceApi.authAnonymous(AuthAnonymRequest(
                platform = devicePlatform,
                udid = deviceId,
                push_token = pushToken
        ))
                .map { response -> SessionData.fromAuthAnonymResponse(response) }
    }
}
