/*
 * Stores a List<Int> as one string, with the separator placed around and between the values.
 */
package ru.ralvodex.rulearn.database

import com.squareup.sqldelight.ColumnAdapter
import timber.log.Timber

class ListColumnAdapter : ColumnAdapter<List<Int>, String> {

    override fun encode(value: List<Int>): String {
        // With separator S, [1, 2] becomes "S1S2S". An empty list becomes "SS", which decodes back
        // to an empty list only through the catch branch.
        return value.joinToString(DATABASE_ARRAY_SEPARATOR, DATABASE_ARRAY_SEPARATOR, DATABASE_ARRAY_SEPARATOR)
    }

    override fun decode(databaseValue: String?): List<Int> {
        // Any value that cannot be parsed is logged and decoded as an empty list. For null or
        // "SS", the trimmed text is "", split gives [""], and toInt throws.
        return try {
            (databaseValue ?: "")
                .removePrefix(DATABASE_ARRAY_SEPARATOR)
                .removeSuffix(DATABASE_ARRAY_SEPARATOR)
                .split(DATABASE_ARRAY_SEPARATOR)
                .map { it.toInt() }
        } catch (e: Exception) {
            Timber.e("Decode string to list failed. " +
                    "Database string value = '$databaseValue'; decoded list = empty")
            emptyList()
        }
    }
}
