/*
 * Moshi adapter for java.util.Date that reads the 'T'-separated ISO_PATTERN form but writes the
 * space-separated DATE_TIME_PATTERN, and `!!` throws when a helper returns null.
 */
package ru.ralvodex.rulearn.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.util.Date
import java.util.Locale

import ru.ralvodex.rulearn.ui.util.toDate
import ru.ralvodex.rulearn.ui.util.toFormat

class LocalDateTimeJsonAdapter {

    @FromJson
    fun fromJson(dateJson: String): Date = dateJson.toDate(ISO_PATTERN, Locale.US)!!

    @ToJson
    fun toJson(dateTime: Date): String = dateTime.toFormat(DATE_TIME_PATTERN)!!
}
