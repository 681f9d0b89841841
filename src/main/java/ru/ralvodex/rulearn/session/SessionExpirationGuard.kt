/*
 * Makes a request run only with authorization. With no stored token, it runs authGuard first and
 * then subscribes to the request. Otherwise it runs the request, and on ServerError.Unauthorized
 * it clears the token, re-authorizes and repeats the request once.
 */
package ru.ralvodex.rulearn.session

import ru.ralvodex.rulearn.network.ServerError

import rx.Observable

import timber.log.Timber

class SessionExpirationGuard(private val sessionManager: AuthSessionManager): TransformGuard {
    override fun <T> get(): Observable.Transformer<T, T> {
        return Observable.Transformer { o ->
            val token = sessionManager.sessionToken
            val observable: Observable<T>
            if (token.isNullOrEmpty()) {
                Timber.e("no authorization token available, authorizing on server")
                observable = authAndRepeat { o }
            } else {
                observable = o.onErrorResumeNext { err ->
                    if (err is ServerError.Unauthorized) {
                        Timber.e("authorization token expired, trying to refresh")
                        // The empty token makes authGuard fetch a new anonymous session instead of
                        // reusing the expired one.
                        sessionManager.clear = true
                        authAndRepeat { o }
                    } else {
                        Observable.error(err)
                    }
                }
            }
            observable
        }
    }

    private fun <T> authAndRepeat(continuation: (SessionData) -> Observable<T>): Observable<T> {
        return sessionManager
                .authGuard()
                .flatMap(continuation)
    }
}
