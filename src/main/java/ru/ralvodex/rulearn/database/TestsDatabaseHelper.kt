/*
 * Creates and upgrades the SQLite database for tests, their answers, categories and per-category
 * progress. onCreate calls initTables to build the tables. Each onUpgrade branch that acts calls
 * it with recreate true, so no upgrade path keeps old rows.
 */
package ru.ralvodex.rulearn.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class TestsDatabaseHelper(context: Context)
    : SQLiteOpenHelper(context,
    TESTS_DB_NAME,
    null,
    DB_VERSION_CURRENT
) {
    override fun onCreate(db: SQLiteDatabase) {
        initTables(db, false)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < DB_VERSION_3) {
            // Both calls drop and recreate the same tables. A database older than DB_VERSION_3 is
            // therefore rebuilt twice and ends with the current schema.
            migration2To3(db)
            migration4To5(db)
        } else if (oldVersion <= DB_VERSION_4) {
            // A version 3 or 4 database is rebuilt from scratch, so all stored tests and progress are
            // dropped.
            migration4To5(db)
        }
    }

    private fun migration2To3(db: SQLiteDatabase) {
        initTables(db, true)
    }

    private fun migration4To5(db: SQLiteDatabase) {
        initTables(db, true)
    }

    /**
     * The drops run before the creates so a rebuild starts with no tables. Without recreate, an
     * existing table would make CREATE TABLE fail.
     */
    private fun initTables(db: SQLiteDatabase, recreate: Boolean) {
        if (recreate) {
            db.execSQL("DROP TABLE IF EXISTS test_answer")
            db.execSQL("DROP TABLE IF EXISTS test_category")
            db.execSQL("DROP TABLE IF EXISTS test")
            db.execSQL("DROP TABLE IF EXISTS test_category_progress")
        }
        db.execSQL("""CREATE TABLE test_answer (
    _ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
    testId INTEGER NOT NULL,
    isCorrect INTEGER NOT NULL DEFAULT 0,
    text TEXT NOT NULL,
    answerOrder INTEGER NOT NULL,
    FOREIGN KEY(testId) REFERENCES test(_ID)
)""")

        // Unlike the quiz schema, categories here have a required linkedCategories text column.
        // Tests store categoryIds as text rather than as a single foreign key.
        db.execSQL("""CREATE TABLE test_category (
    _ID INTEGER NOT NULL PRIMARY KEY,
    parentCategoryId INTEGER NULL,
    name TEXT NOT NULL,
    icon TEXT,
    alternativeIcon TEXT,
    dateModified INTEGER,
    linkedCategories TEXT NOT NULL
)""")

        db.execSQL("""CREATE TABLE test (
    _ID INTEGER NOT NULL PRIMARY KEY,
    categoryIds TEXT NOT NULL,
    dateModified INTEGER,
    testOrder INTEGER,
    questionText TEXT NOT NULL
)""")

        // This progress table adds an isCategoryFinished flag next to isCategoryPassed. Both are
        // 0/1 integers that default to 0.
        db.execSQL("""CREATE TABLE test_category_progress (
    _ID INTEGER NOT NULL PRIMARY KEY,
    isCategoryPassed INTEGER NOT NULL DEFAULT 0,
    isCategoryFinished INTEGER NOT NULL DEFAULT 0,
    lastItemId INTEGER NULL,
    passedQuestionsCount INTEGER NULL
)""")
    }
}
