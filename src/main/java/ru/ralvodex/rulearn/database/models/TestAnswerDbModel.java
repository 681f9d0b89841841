/*
 * Describes the test_answer table, where each row refers to a test row through testId, together
 * with the SqlDelight helpers to write and read its rows. Marshal fills a ContentValues, the
 * Insert_ and Delete_ classes bind values to precompiled SQLite statements, and Factory builds
 * query statements whose rows Mapper turns into objects through the supplied Creator. isCorrect is
 * written as the integer 1 or 0 by every writer and reads back as true only when it equals 1.
 */
package ru.ralvodex.rulearn.database.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightCompiledStatement;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class representing TestAnswer database model
 */
public interface TestAnswerDbModel {

    String TABLE_NAME = "test_answer";

    String _ID = "_ID";

    String TESTID = "testId";

    String ISCORRECT = "isCorrect";

    String TEXT = "text";

    String ANSWERORDER = "answerOrder";

    /**
     * _ID uses AUTOINCREMENT, so SQLite assigns a new id that is never reused, and isCorrect
     * defaults to 0 when an insert leaves it out. The inserts below omit _ID and no other column
     * is unique, so their OR REPLACE never meets a conflicting row and each call adds a row.
     * Column order fixes the indexes that Mapper.map reads.
     */
    String CREATE_TABLE = ""
            + "CREATE TABLE test_answer (\n"
            + "    _ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n"
            + "    testId INTEGER NOT NULL,\n"
            + "    isCorrect INTEGER NOT NULL DEFAULT 0,\n"
            + "    text TEXT NOT NULL,\n"
            + "    answerOrder INTEGER NOT NULL,\n"
            + "    FOREIGN KEY(testId) REFERENCES test(_ID)\n"
            + ")";

    String DELETE_TABLE = "DROP TABLE IF EXISTS test_answer";

    int _ID();

    int testId();

    /**
     * Stored as the integer 1 or 0.
     */
    boolean isCorrect();

    @NonNull
    String text();

    int answerOrder();

    interface Creator<T extends TestAnswerDbModel> {
        /**
         * Mapper calls this once per row, and _ID always comes from the database.
         */
        T create(int _ID, int testId, boolean isCorrect, @NonNull String text, int answerOrder);
    }

    final class Marshal {
        /**
         * asContentValues returns this same map rather than a copy, so later setter calls still
         * change it.
         */
        protected final ContentValues contentValues = new ContentValues();

        /**
         * A copy fills every column including _ID, so inserting the result reuses the copied id
         * instead of letting AUTOINCREMENT pick a new one.
         */
        Marshal(@Nullable TestAnswerDbModel copy) {
            if (copy != null) {
                this._ID(copy._ID());
                this.testId(copy.testId());
                this.isCorrect(copy.isCorrect());
                this.text(copy.text());
                this.answerOrder(copy.answerOrder());
            }
        }

        public ContentValues asContentValues() {
            return contentValues;
        }

        public Marshal _ID(int value) {
            contentValues.put("_ID", value);
            return this;
        }

        public Marshal testId(int value) {
            contentValues.put("testId", value);
            return this;
        }

        public Marshal isCorrect(boolean value) {
            // Encodes the boolean as 1 or 0, matching what Mapper decodes and what
            // Insert_test_answer binds.
            contentValues.put("isCorrect", value ? 1 : 0);
            return this;
        }

        public Marshal text(String value) {
            contentValues.put("text", value);
            return this;
        }

        public Marshal answerOrder(int value) {
            contentValues.put("answerOrder", value);
            return this;
        }
    }

    final class Mapper<T extends TestAnswerDbModel> implements RowMapper<T> {
        private final Factory<T> testAnswerDbModelFactory;

        public Mapper(Factory<T> testAnswerDbModelFactory) {
            this.testAnswerDbModelFactory = testAnswerDbModelFactory;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            // Reads by position in CREATE_TABLE order. isCorrect is true only for exactly 1, so
            // any other stored integer, such as 2, reads as false. No column is nullable, so no
            // isNull checks are made.
            return testAnswerDbModelFactory.creator.create(
                    cursor.getInt(0),
                    cursor.getInt(1),
                    cursor.getInt(2) == 1,
                    cursor.getString(3),
                    cursor.getInt(4)
            );
        }
    }

    final class Factory<T extends TestAnswerDbModel> {
        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        @Deprecated
        public Marshal marshal() {
            return new Marshal(null);
        }

        @Deprecated
        public Marshal marshal(TestAnswerDbModel copy) {
            return new Marshal(copy);
        }

        @Deprecated
        public SqlDelightStatement insert_test_answer(int testId, boolean isCorrect, @NonNull String text, int answerOrder) {
            List<String> replacementArgs = new ArrayList<>();
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.append("INSERT OR REPLACE INTO test_answer(\n"
                    + "    testId,\n"
                    + "    isCorrect,\n"
                    + "    text,\n"
                    + "    answerOrder\n"
                    + ")\n"
                    + "VALUES (").append(testId).append(", ").append(isCorrect ? 1 : 0);
            replacementArgs.add(text);
            queryBuilder.append(", ").append("?1").append(", ").append(answerOrder).append(")");
            return new SqlDelightStatement(queryBuilder.toString(),
                    replacementArgs.toArray(new String[replacementArgs.size()]),
                    Collections.singleton("test_answer"));
        }

        public Mapper<T> select_allMapper() {
            return new Mapper<>(this);
        }

        /**
         * Has no ORDER BY, unlike the quiz queries, so SQLite may return the rows in any order.
         */
        public SqlDelightStatement select_all() {
            return new SqlDelightStatement("SELECT *\n"
                    + "FROM test_answer",
                    new String[0],
                    Collections.singleton("test_answer"));
        }

        public Mapper<T> select_by_test_idMapper() {
            return new Mapper<>(this);
        }

        /**
         * Returns one test's answers with no ORDER BY, so their order is not guaranteed to follow
         * answerOrder.
         */
        public SqlDelightStatement select_by_test_id(int testId) {
            List<String> replacementArgs = new ArrayList<>();
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.append("SELECT *\n"
                    + "FROM test_answer\n"
                    + "WHERE testId = " ).append(testId);
            return new SqlDelightStatement(queryBuilder.toString(),
                    replacementArgs.toArray(new String[replacementArgs.size()]),
                    Collections.singleton("test_answer"));
        }

        @Deprecated
        public SqlDelightStatement delete_by_test_id(int testId) {
            List<String> replacementArgs = new ArrayList<>();
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.append("DELETE FROM test_answer\n"
                    + "WHERE testId = " ).append(testId);
            return new SqlDelightStatement(queryBuilder.toString(),
                    replacementArgs.toArray(new String[replacementArgs.size()]),
                    Collections.singleton("test_answer"));
        }

        @Deprecated
        public SqlDelightStatement delete_by_answer(int testId, int answerOrder) {
            List<String> replacementArgs = new ArrayList<>();
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.append("DELETE FROM test_answer\n"
                    + "WHERE testId = " ).append(testId).append(" AND answerOrder = ").append(answerOrder);
            return new SqlDelightStatement(queryBuilder.toString(),
                    replacementArgs.toArray(new String[replacementArgs.size()]),
                    Collections.singleton("test_answer"));
        }
    }

    /**
     * Lists four columns and leaves _ID to AUTOINCREMENT.
     */
    final class Insert_test_answer extends SqlDelightCompiledStatement.Insert {
        public Insert_test_answer(SQLiteDatabase database) {
            super("test_answer", database.compileStatement("INSERT OR REPLACE INTO test_answer(\n"
                    + "    testId,\n"
                    + "    isCorrect,\n"
                    + "    text,\n"
                    + "    answerOrder\n"
                    + ")\n"
                    + "VALUES (?, ?, ?, ?)"));
        }

        /**
         * All four parameters are non-null, so every position is rebound on each call and no value
         * carries over from an earlier row.
         */
        public void bind(int testId, boolean isCorrect, @NonNull String text, int answerOrder) {
            program.bindLong(1, testId);
            program.bindLong(2, isCorrect ? 1L : 0L);
            program.bindString(3, text);
            program.bindLong(4, answerOrder);
        }
    }

    final class Delete_by_test_id extends SqlDelightCompiledStatement.Delete  {
        public Delete_by_test_id(SQLiteDatabase database) {
            super("test_answer", database.compileStatement("DELETE FROM test_answer\n"
                    + "WHERE testId = ?"));
        }

        public void bind(int testId) {
            program.bindLong(1, testId);
        }
    }

    final class Delete_by_answer extends SqlDelightCompiledStatement.Delete  {
        public Delete_by_answer(SQLiteDatabase database) {
            super("test_answer", database.compileStatement("DELETE FROM test_answer\n"
                    + "WHERE testId = ? AND answerOrder = ?"));
        }

        /**
         * Placeholder 1 is testId and placeholder 2 is answerOrder, in the same order as the WHERE
         * clause.
         */
        public void bind(int testId, int answerOrder) {
            program.bindLong(1, testId);
            program.bindLong(2, answerOrder);
        }
    }
}
