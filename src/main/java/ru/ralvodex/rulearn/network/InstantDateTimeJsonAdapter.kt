/*
 * Moshi adapter between Instant and ISO local date-time text that has no offset or zone, treating
 * that text as UTC in both directions so values round-trip unchanged.
 */
package ru.ralvodex.rulearn.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

class InstantDateTimeJsonAdapter {

    @FromJson
    fun fromJson(dateJson: String): Instant = LocalDateTime.parse(dateJson, DATE_TIME_ISO_PATTERN).toInstant(ZoneOffset.UTC)

    @ToJson
    fun toJson(dateTime: Instant): String = dateTime.atOffset(ZoneOffset.UTC).format(DATE_TIME_ISO_PATTERN)
}
