/*
 * Card decoded by Moshi, with @Json mapping server keys such as parent_id and label onto Kotlin
 * names; picture, audio and modified are nullable, tags default empty.
 */
package ru.ralvodex.rulearn.network.models

import com.squareup.moshi.Json
import java.util.Date

data class Card(
      val id: Int,
      @Json(name = "parent_id") val categoryId: Int,
      @Json(name = "question") val questionText: String,
      @Json(name = "modified") val dateModified: Date?,
      @Json(name = "picture") val image : UrlWrapper?,
      @Json(name = "label") val description: String,
      @Json(name = "tags") val tags: List<String> = emptyList(),
      @Json(name = "audio") val audio : UrlWrapper?
)
