/*
 * Wraps a supplied SimpleDateFormat in a ThreadLocal whose initial value is that formatter.
 */
package ru.ralvodex.rulearn.ui.util

import java.text.DateFormat
import java.text.SimpleDateFormat

internal class DateThreadLocal(private val dateFormatter: SimpleDateFormat): ThreadLocal<DateFormat>() {
    override fun initialValue(): DateFormat {
        return dateFormatter
    }
}
