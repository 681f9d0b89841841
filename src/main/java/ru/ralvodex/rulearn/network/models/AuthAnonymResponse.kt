/*
 * Response body of anonymous authentication, carrying only the token.
 */
package ru.ralvodex.rulearn.network.models

data class AuthAnonymResponse(
      val token: String
)
