/*
 * Resolves a session token and hands it to MyApplication.performAuth. It first gets the database
 * version and records shouldForceUpdate on the session manager. It then reuses the stored token
 * unless an update is forced or the token is blank; otherwise it runs the AuthInteractor request.
 */
package ru.ralvodex.rulearn

import ru.ralvodex.rulearn.database.DatabaseVersionProvider
import ru.ralvodex.rulearn.database.repositories.VersionRepository
import ru.ralvodex.rulearn.interactors.AuthInteractor
import ru.ralvodex.rulearn.session.AuthSessionManager
import ru.ralvodex.rulearn.session.SessionData

import rx.Observable
import rx.Subscription

class AuthDispatcher(private val application: MyApplication,
                     private val authInteractor: AuthInteractor,
                     private val authSessionManager: AuthSessionManager,
                     private val databaseVersionProvider: DatabaseVersionProvider,
                     private val versionRepository: VersionRepository) {

    var subscription: Subscription? = null

    fun startAuth(){
        // Once a subscription exists, later calls return early. abortAuth unsubscribes and clears
        // the field, so auth can start again.
        if (subscription != null) return
        // getRowsCount runs right away when startAuth is called, not on subscription, and flatMap
        // ignores its result.
        val dbRequest = Observable.just(versionRepository.getRowsCount())
                .flatMap { databaseVersionProvider.getDbVersion() }
                .doOnNext { wrapper ->
                    authSessionManager.clear = wrapper.shouldForceUpdate
                }
        val authRequest = authInteractor.getObservable()
        subscription = dbRequest.flatMap { wrapper ->
            return@flatMap if (!wrapper.shouldForceUpdate && !authSessionManager.sessionToken.isNullOrBlank()) {
                Observable.just(SessionData(authSessionManager.sessionToken!!))
            } else authRequest
        }
                .subscribe({(token) ->
                    application.performAuth(token)
                }, {
                    // An error in either request still calls performAuth, with an empty token.
                    application.performAuth("")
                })
    }

    /**
     * When no subscription exists, this only clears the field.
     */
    fun abortAuth() = subscription?.unsubscribe().also { subscription = null }
}
