/*
 * A quiz question parsed by Moshi from keys such as parent_id, picture and modified; Question.wrap
 * copies it but leaves out categoryId.
 */
package ru.ralvodex.rulearn.network.models

import com.squareup.moshi.Json

import java.util.Date

data class Quiz(val id: Int,
                @Json(name = "parent_id") val categoryId: Int,
                val question: String,
                val order: Int? = null,
                @Json(name = "picture") val image: UrlWrapper? = null,
                val explanation: String? = null,
                @Json(name = "modified") val dateModified: Date?,
                val answers: List<QuestionAnswer>)
