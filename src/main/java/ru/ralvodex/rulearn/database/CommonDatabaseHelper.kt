/*
 * Creates and migrates the common SQLite database, whose only table maps each model type name to
 * its last request date. Upgrades from below 3 rebuild the table and set the injected provider's
 * shouldForceUpdate flag. Later versions rebuild the table or delete only the WORDS row.
 */
package ru.ralvodex.rulearn.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class CommonDatabaseHelper(context: Context, private val dbVersionProvider: DatabaseVersionProvider)
    : SQLiteOpenHelper(context, COMMON_DB_NAME, null, DB_VERSION_CURRENT) {

    override fun onCreate(db: SQLiteDatabase) {
        initTables(db, false)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Example: from 4, the table is rebuilt empty, so the WORDS delete that follows removes
        // nothing. From 6 or higher, no branch matches.
        when {
            oldVersion < DB_VERSION_3 -> migration2To3(db)
            // Versions 3 and 4 need both steps, in this order.
            oldVersion == DB_VERSION_3 || oldVersion == DB_VERSION_4 -> {
                migration4To5(db)
                migration5To6(db)
            }
            oldVersion == DB_VERSION_5 -> migration5To6(db)
        }
    }

    private fun migration2To3(db: SQLiteDatabase) {
        // помечаем, что данные нужно загрузить заново
        dbVersionProvider.shouldForceUpdate = true
        initTables(db, true)
    }

    private fun migration4To5(db: SQLiteDatabase) {
        initTables(db, true)
    }

    private fun migration5To6(db: SQLiteDatabase) {
        // удаляем сохранённую дату версии для слов
        db.execSQL("DELETE FROM version\n"
                + "WHERE modelType = 'WORDS'")
    }

    private fun initTables(db: SQLiteDatabase, recreate: Boolean) {
        if (recreate) {
            db.execSQL("""DROP TABLE IF EXISTS version""")
        }

        // modelType holds the type name as text, as the 'WORDS' delete shows. requestDate may be
        // null.
        db.execSQL("""
                    CREATE TABLE version(
                        modelType TEXT NOT NULL PRIMARY KEY,
                        requestDate INTEGER NULL
                    )""".trimIndent())
    }
}
