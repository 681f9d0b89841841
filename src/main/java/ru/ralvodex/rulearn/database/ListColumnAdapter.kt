package ru.ralvodex.rulearn.database

import com.squareup.sqldelight.ColumnAdapter
import timber.log.Timber

class ListColumnAdapter : ColumnAdapter<List<Int>, String> {

    override fun encode(value: List<Int>): String {
        // [1, 2] encodes as ";1;2;". An empty list encodes as ";;".
        return value.joinToString(";", ";", ";")
    }

    /**
     * One non-integer entry empties the whole list. An encoded empty list (";;") also reaches the
     * catch and is logged.
     */
    override fun decode(databaseValue: String?): List<Int> {
        return try {
            (databaseValue ?: "")
                .removePrefix(";")
                .removeSuffix(";")
                .split(";")
                .map { it.toInt() }
        } catch (e: Exception) {
            Timber.e("Decode string to list failed. " +
                    "Database string value = '$databaseValue'; decoded list = empty")
            emptyList()
        }
    }
}
