/*
 * Converts between nullable Date and String values using a pattern and locale, building each
 * formatter through getSafeDateFormatter; a null input gives null back.
 */
package ru.ralvodex.rulearn.ui.util

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import timber.log.Timber

fun Date?.toFormat(format: String, locale: Locale = Locale.getDefault()): String? {
    val dateFormatter = getSafeDateFormatter(format, locale)
    return if (this != null) {
        dateFormatter.format(this)
    } else {
        null
    }
}

/**
 * Returns null both for a null receiver and for text that fails to parse, logging the failing text
 * in the latter case.
 */
fun String?.toDate(format: String, locale: Locale = Locale.getDefault()): Date? {
    if (this == null) return null
    val dateFormatter = getSafeDateFormatter(format, locale)
    return try {
        dateFormatter.parse(this)
    } catch (e: ParseException) {
        Timber.e("Error formatting date $this")
        null
    }
}

internal fun getSafeDateFormatter(format: String, locale: Locale): DateFormat {
    return DateThreadLocal(SimpleDateFormat(format, locale)).get()
}
