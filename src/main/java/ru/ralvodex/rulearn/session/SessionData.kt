/*
 * Holds an auth token; the factory copies the token from an anonymous-auth response.
 */
package ru.ralvodex.rulearn.session

import ru.ralvodex.rulearn.network.models.AuthAnonymResponse

data class SessionData(val token: String) {
    companion object {
       fun fromAuthAnonymResponse(response: AuthAnonymResponse): SessionData {
           return SessionData(response.token)
       }
    }
}
