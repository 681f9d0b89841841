/*
 * One answer option; Moshi maps the JSON key correct onto isCorrect.
 */
package ru.ralvodex.rulearn.network.models

import com.squareup.moshi.Json

data class QuestionAnswer(
        val order: Int,
        val text: String,
        @Json(name = "correct") val isCorrect: Boolean
)
