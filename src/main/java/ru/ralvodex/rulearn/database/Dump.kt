/*
 * Moshi parse target holding a dump date, nullable categories, and items read from the JSON key
 * "cards".
 */
package ru.ralvodex.rulearn.database

import com.squareup.moshi.Json
import java.util.Date

data class Dump<out CATEGORIES, out ITEMS>(
    @field:Json(name = "date") val requestDate: Date,
    val categories: List<CATEGORIES>?,
    @field:Json(name = "cards") val items: List<ITEMS>?
)
