/*
 * Records a request date for each ModelType in the version table and reads it back, counts the
 * rows, and deletes either by type or all at once. Each operation is a single statement on the
 * helper's database with no transaction.
 */
package ru.ralvodex.rulearn.database.repositories

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteOpenHelper

import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.database.models.VersionDbModel
import ru.ralvodex.rulearn.database.models.VersionModel
import ru.ralvodex.rulearn.ui.util.typedListQuery

class SQLiteVersionRepository(
        private val dbHelper: SQLiteOpenHelper
) : VersionRepository {

    /**
     * requestDate may be null and is bound as given, alongside modelType.
     */
    override fun put(modelType: ModelType, requestDate: Long?) {
        val writableDatabase = dbHelper.writableDatabase
        with(
                VersionDbModel.Insert_version(writableDatabase, VersionModel.FACTORY)
        ) {
            bind(
                    modelType,
                    requestDate
            )
            program.executeInsert()
        }
    }

    /**
     * Returns the first row for this type, or null when there is none.
     */
    override fun get(modelType: ModelType) =
            dbHelper.readableDatabase
                    .typedListQuery(
                            VersionModel.FACTORY.select_by_model_type(modelType),
                            VersionModel.FACTORY.select_by_model_typeMapper()
                    )
                    .firstOrNull()

    /**
     * Returns the number of rows in the version table as a Long.
     */
    override fun getRowsCount() = DatabaseUtils.queryNumEntries(dbHelper.readableDatabase, "version")

    /**
     * Deletes every row, while the table itself is kept.
     */
    override fun deleteTable() {
        dbHelper.writableDatabase.delete("version", null, null)
    }

    override fun delete(modelType: ModelType) {
        val writableDatabase = dbHelper.writableDatabase
        with(
                VersionDbModel.Delete_by_model_type(writableDatabase, VersionModel.FACTORY)
        ) {
            bind(
                    modelType
            )
            program.executeUpdateDelete()
        }
    }
}
