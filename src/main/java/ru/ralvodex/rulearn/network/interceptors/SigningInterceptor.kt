/*
 * Stamps each outgoing OkHttp request with session and locale headers, rebuilding it from the
 * original and passing it down the chain: a token Authorization header, the current language code
 * and the session's client type.
 */
package ru.ralvodex.rulearn.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import ru.ralvodex.rulearn.LanguageProvider
import ru.ralvodex.rulearn.session.AuthSessionManager

private const val AUTH_HEADER = "Authorization"
private const val ACCEPT_LANG_HEADER = "Accept-Language"
private const val CLIENT_TYPE_HEADER = "Client-Type"

/**
 * Adds necessary headers to network requests:
 *  Authentification token
 *  Client type
 *  Language
 */
class SigningInterceptor(
      private val sessionManager: AuthSessionManager,
      private val languageProvider: LanguageProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        sessionManager.sessionToken?.let { token ->
            val hasAuthHeader = original.header(AUTH_HEADER).isNullOrEmpty().not()
            // An existing non-empty Authorization header is kept; an empty one counts as missing,
            // so the token header is appended next to it.
            if (hasAuthHeader.not()) {
                requestBuilder.addHeader(
                      AUTH_HEADER,
                      "Token ${token}"
                ).build()
            }
        }
        // addHeader appends, so language and client-type headers already on the request are kept
        // and duplicated, not replaced.
        requestBuilder.addHeader(ACCEPT_LANG_HEADER, languageProvider.getCurrentLanguage().langCode)
        requestBuilder.addHeader(CLIENT_TYPE_HEADER, sessionManager.clientType)

        return chain.proceed(requestBuilder.build())
    }
}
