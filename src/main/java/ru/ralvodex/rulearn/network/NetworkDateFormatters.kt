/*
 * Shared JSON date formats, plus a helper that maps nullable epoch milliseconds to a UTC
 * OffsetDateTime: null stays null, and 0 gives the Unix epoch at offset Z.
 */
package ru.ralvodex.rulearn.network

import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"

const val ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"

val DATE_TIME_ISO_PATTERN: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

fun Long?.asUtcDate(): OffsetDateTime? = this?.let {
    Instant.ofEpochMilli(it).atOffset(ZoneOffset.UTC)
}
