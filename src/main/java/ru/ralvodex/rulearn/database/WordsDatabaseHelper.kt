/*
 * Creates and upgrades the SQLite database of word categories, words with their learned flag, and
 * per-category progress and subscription flags. onCreate builds everything through initTables.
 * onUpgrade either rebuilds all tables or, for later old versions, adds the examples column to
 * word in place.
 */
package ru.ralvodex.rulearn.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class WordsDatabaseHelper(context: Context)
    : SQLiteOpenHelper(context,
    WORDS_DB_NAME,
    null,
    DB_VERSION_CURRENT
) {

    override fun onCreate(db: SQLiteDatabase) {
        initTables(db, false)
    }

    /**
     * A database above DB_VERSION_5 matches neither branch and is left as it is.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < DB_VERSION_3) {
            // the recreated word table already has the examples column
            migration2To3(db)
        } else if (oldVersion <= DB_VERSION_5) {
            // Versions 3 to 5 get the column added in place, which keeps stored words and
            // progress. ALTER would fail on a table that already has examples.
            migration5to6(db)
        }
    }

    private fun migration2To3(db: SQLiteDatabase) {
        initTables(db, true)
    }

    private fun migration5to6(db: SQLiteDatabase) {
        db.execSQL("""ALTER TABLE word
ADD COLUMN examples TEXT NULL""")
    }

    /**
     * With recreate false, CREATE TABLE fails if a table already exists. This path is therefore
     * only for an empty database or after the drops.
     */
    private fun initTables(db: SQLiteDatabase, recreate: Boolean) {
        if (recreate) {
            db.execSQL("DROP TABLE IF EXISTS word_category")
            db.execSQL("DROP TABLE IF EXISTS word")
            db.execSQL("DROP TABLE IF EXISTS word_category_progress")
            db.execSQL("DROP TABLE IF EXISTS word_category_subscription")
        }
        db.execSQL("""CREATE TABLE word_category (
    _ID INTEGER NOT NULL PRIMARY KEY,
    parentCategoryId INTEGER NULL,
    name TEXT NOT NULL,
    icon TEXT,
    alternativeIcon TEXT,
    dateModified INTEGER
)""")
        // examples is nullable, which lets the in-place ALTER add it to existing rows without
        // needing a default.
        db.execSQL("""CREATE TABLE word (
    _ID INTEGER NOT NULL PRIMARY KEY,
    title TEXT NOT NULL,
    description TEXT NOT NULL,
    examples TEXT,
    dateModified INTEGER,
    categoryId INTEGER NOT NULL,
    isLearned INTEGER NOT NULL DEFAULT 0,
    FOREIGN KEY(categoryId) REFERENCES word_category(_ID)
)""")
        // The progress and subscription tables each hold just an id and one 0/1 flag that defaults
        // to 0.
        db.execSQL("""CREATE TABLE word_category_progress (
    _ID INTEGER NOT NULL PRIMARY KEY,
    hasNewWords INTEGER NOT NULL DEFAULT 0
)""")

        db.execSQL("""CREATE TABLE word_category_subscription (
    _ID INTEGER NOT NULL PRIMARY KEY,
    isCategorySubscribed INTEGER NOT NULL DEFAULT 0
)""")
    }
}
