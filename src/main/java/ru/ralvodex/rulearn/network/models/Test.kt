/*
 * Holds one question parsed by Moshi from server JSON, with its answers, optional picture,
 * explanation and modification date.
 */
package ru.ralvodex.rulearn.network.models

import com.squareup.moshi.Json
import java.util.Date

data class Test(
    val id: Int,
    @Json(name = "parent_id")
    val categoryIds: List<Int>,
    val question: String,
    val order: Int? = null,
    @Json(name = "picture")
    val image: UrlWrapper? = null,
    val explanation: String? = null,
    @Json(name = "modified")
    val dateModified: Date?,
    val answers: List<QuestionAnswer>
)
