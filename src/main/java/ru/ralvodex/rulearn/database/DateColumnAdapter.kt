/*
 * Stores a Date as epoch milliseconds in a Long column and rebuilds it at the same precision.
 */
package ru.ralvodex.rulearn.database

import com.squareup.sqldelight.ColumnAdapter
import java.util.Date

class DateColumnAdapter : ColumnAdapter<Date, Long> {

    override fun encode(value: Date): Long = value.time

    override fun decode(databaseValue: Long): Date = Date(databaseValue)
}
