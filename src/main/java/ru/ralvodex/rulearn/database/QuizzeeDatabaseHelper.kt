/*
 * Creates and upgrades the SQLite database that holds quiz categories, quizzes, their answer
 * options and per-category progress. SQLiteOpenHelper calls onCreate for a new file and onUpgrade
 * when the stored version is below DB_VERSION_CURRENT. Both paths end in initTables, which builds
 * all four tables.
 */
package ru.ralvodex.rulearn.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class QuizzeeDatabaseHelper(context: Context)
    : SQLiteOpenHelper(context,
    QUIZZEE_DB_NAME,
    null,
    DB_VERSION_CURRENT
) {
    override fun onCreate(db: SQLiteDatabase) {
        initTables(db, false)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Only databases older than DB_VERSION_3 are changed. Any later old version passes through
        // with its tables and data untouched.
        if (oldVersion < DB_VERSION_3) {
            migration2To3(db)
        }
    }

    private fun migration2To3(db: SQLiteDatabase) {
        initTables(db, true)
    }

    /**
     * With recreate false, the tables must not exist yet, because CREATE TABLE has no IF NOT
     * EXISTS and fails on an existing table.
     */
    private fun initTables(db: SQLiteDatabase, recreate: Boolean) {
        if (recreate) {
            db.execSQL("DROP TABLE IF EXISTS quiz_answer")
            db.execSQL("DROP TABLE IF EXISTS quiz_category")
            db.execSQL("DROP TABLE IF EXISTS quiz")
            db.execSQL("DROP TABLE IF EXISTS quiz_category_progress")
        }
        // Only answer ids use AUTOINCREMENT. isCorrect is stored as an integer 0/1 flag that
        // defaults to 0.
        db.execSQL("""CREATE TABLE quiz_answer (
    _ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
    quizId INTEGER NOT NULL,
    isCorrect INTEGER NOT NULL DEFAULT 0,
    text TEXT NOT NULL,
    answerOrder INTEGER NOT NULL,
    FOREIGN KEY(quizId) REFERENCES quiz(_ID)
)""")

        db.execSQL("""CREATE TABLE quiz_category (
    _ID INTEGER NOT NULL PRIMARY KEY,
    parentCategoryId INTEGER NULL,
    name TEXT NOT NULL,
    icon TEXT,
    alternativeIcon TEXT,
    dateModified INTEGER
)""")

        db.execSQL("""CREATE TABLE quiz (
    _ID INTEGER NOT NULL PRIMARY KEY,
    dateModified INTEGER,
    questionText TEXT NOT NULL,
    quizOrder INTEGER,
    imageUri TEXT,
    categoryId INTEGER NOT NULL,
    explanation TEXT NOT NULL,
    FOREIGN KEY(categoryId) REFERENCES quiz_category(_ID)
)""")

        db.execSQL("""CREATE TABLE quiz_category_progress (
    _ID INTEGER NOT NULL PRIMARY KEY,
    isCategoryPassed INTEGER NOT NULL DEFAULT 0,
    lastItemId INTEGER NULL,
    passedQuestionsCount INTEGER NULL
)""")
    }
}
