/*
 * Stores a List<String> joined by the separator, with no surrounding separators.
 */
package ru.ralvodex.rulearn.database

import com.squareup.sqldelight.ColumnAdapter
import timber.log.Timber

class ListStringColumnAdapter : ColumnAdapter<List<String>, String> {

    override fun encode(value: List<String>): String {
        return value.joinToString(DATABASE_ARRAY_SEPARATOR)
    }

    override fun decode(databaseValue: String): List<String> {
        return try {
            // Blank pieces are dropped, so an empty stored string decodes to an empty list. Blank
            // elements in the original list do not survive a round trip.
            databaseValue.split(DATABASE_ARRAY_SEPARATOR).filter { it.isNotBlank() }
        } catch (e: Exception) {
            Timber.e(e, "Decode string to list failed")
            emptyList()
        }
    }
}
