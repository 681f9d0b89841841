/*
 * Stores an Instant as epoch milliseconds, so encoding drops any sub-millisecond part and decoding
 * returns the truncated value.
 */
package ru.ralvodex.rulearn.database

import com.squareup.sqldelight.ColumnAdapter
import org.threeten.bp.Instant

class DateInstantColumnAdapter : ColumnAdapter<Instant, Long> {

    override fun encode(value: Instant): Long = value.toEpochMilli()

    override fun decode(databaseValue: Long): Instant = Instant.ofEpochMilli(databaseValue)
}
