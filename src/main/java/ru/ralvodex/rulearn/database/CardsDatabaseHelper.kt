/*
 * Creates and migrates the cards SQLite database, which holds categories, cards and per-category
 * progress. A fresh install builds all three tables. An upgrade picks a branch by the old version
 * and runs the steps listed for it. Two of the three migration steps drop and rebuild every table,
 * so stored cards and progress are lost when they run.
 */
package ru.ralvodex.rulearn.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class CardsDatabaseHelper(context: Context) : SQLiteOpenHelper(context, CARDS_DB_NAME, null, DB_VERSION_CURRENT) {

    override fun onCreate(db: SQLiteDatabase) {
        initTables(db, false)
    }

    /**
     * Each branch runs every later migration in order. Below 3, the rebuild already has the
     * column that migration3To4 adds, so that step is skipped.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // An old version of 5 matches no branch, so upgrading to DB_VERSION_CURRENT (6) leaves
        // this database untouched. From 3, the column is added and then the tables are rebuilt
        // anyway.
        when (oldVersion) {
            in 0 until DB_VERSION_3 -> {
                migration2To3(db)
                migration4To5(db)
            }
            DB_VERSION_3 -> {
                migration3To4(db)
                migration4To5(db)
            }
            DB_VERSION_4 -> migration4To5(db)
        }
    }

    private fun migration2To3(db: SQLiteDatabase) {
        initTables(db, true)
    }

    private fun migration3To4(db: SQLiteDatabase) {
        // This adds the column as TEXT. Because migration4To5 always follows, the table ends up
        // rebuilt with the INTEGER column that initTables declares.
        db.execSQL("""
            ALTER TABLE card_category_progress
            ADD COLUMN isCategoryFinished TEXT NOT NULL DEFAULT 0""".trimIndent())
    }

    private fun migration4To5(db: SQLiteDatabase) {
        // Drops all three tables and creates them fresh, so every stored row is discarded.
        initTables(db, true)
    }

    /**
     * Only onCreate passes false, because the tables do not exist yet. Migrations pass true so
     * that CREATE TABLE does not fail on existing tables.
     */
    private fun initTables(db: SQLiteDatabase, recreate: Boolean) {
        if (recreate) {
            db.execSQL("""DROP TABLE IF EXISTS card_category""")
            db.execSQL("""DROP TABLE IF EXISTS card""")
            db.execSQL("""DROP TABLE IF EXISTS card_category_progress""")
        }

        db.execSQL("""
                    CREATE TABLE card_category (
                        _ID INTEGER NOT NULL PRIMARY KEY,
                        parentCategoryId INTEGER NULL,
                        name TEXT NOT NULL,
                        icon TEXT,
                        alternativeIcon TEXT,
                        dateModified INTEGER,
                        linkedCategories TEXT NOT NULL
                    )""".trimIndent())

        db.execSQL("""
                    CREATE TABLE card (
                        _ID INTEGER NOT NULL PRIMARY KEY,
                        categoryId INTEGER NOT NULL,
                        questionText TEXT NOT NULL,
                        dateModified INTEGER,
                        description TEXT NOT NULL,
                        imageUri TEXT,
                        tags TEXT NOT NULL,
                        audioUri TEXT,
                        FOREIGN KEY(categoryId) REFERENCES card_category(_ID)
                    )""".trimIndent())

        db.execSQL("""
                    CREATE TABLE card_category_progress (
                        _ID INTEGER NOT NULL PRIMARY KEY,
                        isCategoryPassed INTEGER NOT NULL DEFAULT 0,
                        isCategoryFinished INTEGER NOT NULL DEFAULT 0,
                        lastItemId INTEGER NULL,
                        mistaken INTEGER NOT NULL DEFAULT 0,
                        passedQuestionsCount INTEGER NULL
                    )""".trimIndent())

    }
}
