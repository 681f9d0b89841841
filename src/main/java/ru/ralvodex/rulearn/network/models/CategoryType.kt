/*
 * Category kinds, each bound by @Json to its lowercase server string.
 */
package ru.ralvodex.rulearn.network.models

import com.squareup.moshi.Json

enum class CategoryType {
    @Json(name = "exam") Exam,
    @Json(name = "collapsing") Collapsing,
    @Json(name = "default") Default
}
