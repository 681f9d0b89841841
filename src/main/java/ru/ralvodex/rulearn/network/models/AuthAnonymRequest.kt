/*
 * Request body for anonymous authentication; push_token may be null.
 */
package ru.ralvodex.rulearn.network.models

data class AuthAnonymRequest(
      val platform: String,
      val udid: String,
      val push_token: String?
)
