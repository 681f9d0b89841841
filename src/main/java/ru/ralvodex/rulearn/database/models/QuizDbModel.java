/*
 * Describes the quiz table of a SQLite database through SqlDelight: its schema strings, the column
 * getters a row object must supply, and helpers to write and read rows. Writes go through Marshal,
 * which fills a ContentValues column by column, or through Insert_quiz and the Delete_ classes,
 * which bind values to precompiled SQLite programs. Queries come from Factory as
 * SqlDelightStatement objects, and Mapper turns their rows back into objects through the Factory's
 * Creator. The Factory's Date-to-Long adapter is used by Marshal, Mapper and Insert_quiz, so
 * dateModified is encoded the same way on every write and decoded the same way on read.
 */
package ru.ralvodex.rulearn.database.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightCompiledStatement;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Class representing Quiz database model
 */
public interface QuizDbModel {

    String TABLE_NAME = "quiz";

    String _ID = "_ID";

    String DATEMODIFIED = "dateModified";

    String QUESTIONTEXT = "questionText";

    String QUIZORDER = "quizOrder";

    String IMAGEURI = "imageUri";

    String CATEGORYID = "categoryId";

    String EXPLANATION = "explanation";

    /**
     * Column order here fixes the cursor indexes that Mapper.map reads, 0 for _ID through 6 for
     * explanation, because the select queries use SELECT *. Adding or moving a column needs a
     * matching change there. categoryId must name an existing quiz_category row whenever SQLite
     * enforces foreign keys.
     */
    String CREATE_TABLE = ""
            + "CREATE TABLE quiz (\n"
            + "    _ID INTEGER NOT NULL PRIMARY KEY,\n"
            + "    dateModified INTEGER,\n"
            + "    questionText TEXT NOT NULL,\n"
            + "    quizOrder INTEGER,\n"
            + "    imageUri TEXT,\n"
            + "    categoryId INTEGER NOT NULL,\n"
            + "    explanation TEXT NOT NULL,\n"
            + "    FOREIGN KEY(categoryId) REFERENCES quiz_category(_ID)\n"
            + ")";

    String DELETE_TABLE = "DROP TABLE IF EXISTS quiz";

    int _ID();

    /**
     * Nullable because the column allows NULL; when present it is stored as the Long produced by
     * the Factory's date adapter.
     */
    @Nullable
    Date dateModified();

    @NonNull
    String questionText();

    /**
     * SQLite sorts NULL before any number in ascending order, so quizzes without an order come
     * first in select_all and select_by_category_id.
     */
    @Nullable
    Integer quizOrder();

    @Nullable
    String imageUri();

    int categoryId();

    @NonNull
    String explanation();

    interface Creator<T extends QuizDbModel> {
        /**
         * Takes the column values in table order. Mapper calls it once per cursor row and passes
         * null for each nullable column that holds NULL.
         */
        T create(int _ID, @Nullable Date dateModified, @NonNull String questionText, @Nullable Integer quizOrder, @Nullable String imageUri, int categoryId, @NonNull String explanation);
    }

    final class Marshal {
        /**
         * asContentValues returns this same map rather than a copy, so setter calls made later
         * still change a map that was already handed out.
         */
        protected final ContentValues contentValues = new ContentValues();

        private final ColumnAdapter<Date, Long> dateModifiedAdapter;

        /**
         * With a copy, every column of it is written into the map, so the result can be changed
         * field by field before an insert or update. With null, the map starts empty and only the
         * columns set afterwards are written.
         */
        Marshal(@Nullable QuizDbModel copy, com.squareup.sqldelight.ColumnAdapter<java.util.Date, java.lang.Long> dateModifiedAdapter) {
            this.dateModifiedAdapter = dateModifiedAdapter;
            if (copy != null) {
                this._ID(copy._ID());
                this.dateModified(copy.dateModified());
                this.questionText(copy.questionText());
                this.quizOrder(copy.quizOrder());
                this.imageUri(copy.imageUri());
                this.categoryId(copy.categoryId());
                this.explanation(copy.explanation());
            }
        }

        public ContentValues asContentValues() {
            return contentValues;
        }

        public Marshal _ID(int value) {
            contentValues.put("_ID", value);
            return this;
        }

        /**
         * A null date becomes an explicit NULL entry rather than a missing key, so an update built
         * from this map clears the stored value.
         */
        public Marshal dateModified(@Nullable Date value) {
            if (value != null) {
                contentValues.put("dateModified", dateModifiedAdapter.encode(value));
            } else {
                contentValues.putNull("dateModified");
            }
            return this;
        }

        public Marshal questionText(String value) {
            contentValues.put("questionText", value);
            return this;
        }

        /**
         * A null Integer is put as a null value, which SQLite stores as NULL.
         */
        public Marshal quizOrder(Integer value) {
            contentValues.put("quizOrder", value);
            return this;
        }

        public Marshal imageUri(String value) {
            contentValues.put("imageUri", value);
            return this;
        }

        public Marshal categoryId(int value) {
            contentValues.put("categoryId", value);
            return this;
        }

        public Marshal explanation(String value) {
            contentValues.put("explanation", value);
            return this;
        }
    }

    final class Mapper<T extends QuizDbModel> implements RowMapper<T> {
        private final Factory<T> quizDbModelFactory;

        public Mapper(Factory<T> quizDbModelFactory) {
            this.quizDbModelFactory = quizDbModelFactory;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            // Reads columns by position, which is correct only for queries returning the whole
            // quiz row in CREATE_TABLE order. Nullable columns are checked with isNull first: a
            // NULL quizOrder gives null here, where getInt alone would give 0.
            return quizDbModelFactory.creator.create(
                    cursor.getInt(0),
                    cursor.isNull(1) ? null : quizDbModelFactory.dateModifiedAdapter.decode(cursor.getLong(1)) ,
                    cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getInt(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.getInt(5),
                    cursor.getString(6)
            );
        }
    }

    /**
     * Holds the Creator and date adapter shared by every Mapper and Marshal it creates. Each
     * select method returns the SQL, and the matching Mapper method returns the row reader for it.
     */
    final class Factory<T extends QuizDbModel> {
        public final Creator<T> creator;

        public final ColumnAdapter<Date, Long> dateModifiedAdapter;

        public Factory(Creator<T> creator, com.squareup.sqldelight.ColumnAdapter<java.util.Date, java.lang.Long> dateModifiedAdapter) {
            this.creator = creator;
            this.dateModifiedAdapter = dateModifiedAdapter;
        }

        @Deprecated
        public Marshal marshal() {
            return new Marshal(null, dateModifiedAdapter);
        }

        @Deprecated
        public Marshal marshal(QuizDbModel copy) {
            return new Marshal(copy, dateModifiedAdapter);
        }

        @Deprecated
        public SqlDelightStatement insert_quiz(int _ID, @Nullable Date dateModified, @NonNull String questionText, @Nullable Integer quizOrder, @Nullable String imageUri, int categoryId, @NonNull String explanation) {
            List<String> replacementArgs = new ArrayList<>();
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.append("INSERT OR REPLACE INTO quiz(\n"
                    + "    _ID,\n"
                    + "    dateModified,\n"
                    + "    questionText,\n"
                    + "    quizOrder,\n"
                    + "    imageUri,\n"
                    + "    categoryId,\n"
                    + "    explanation\n"
                    + ")\n"
                    + "VALUES (");
            // index starts at 1 and advances only when a string is bound, which keeps each ?n in
            // step with its position in replacementArgs.
            int index = 1;
            queryBuilder.append(_ID);
            queryBuilder.append(", ");
            if (dateModified == null) {
                queryBuilder.append("null");
            } else {
                queryBuilder.append(dateModifiedAdapter.encode(dateModified));
            }
            queryBuilder.append(", ").append("?").append(index++);
            replacementArgs.add(questionText);
            queryBuilder.append(", ");
            if (quizOrder == null) {
                queryBuilder.append("null");
            } else {
                queryBuilder.append(quizOrder);
            }
            queryBuilder.append(", ");
            if (imageUri == null) {
                queryBuilder.append("null");
            } else {
                queryBuilder.append("?").append(index++);
                replacementArgs.add(imageUri);
            }
            queryBuilder.append(", ").append(categoryId);
            queryBuilder.append(", ").append("?").append(index++);
            replacementArgs.add(explanation);
            queryBuilder.append(")");
            return new SqlDelightStatement(queryBuilder.toString(),
                    replacementArgs.toArray(new String[replacementArgs.size()]),
                    Collections.singleton("quiz"));
        }

        /**
         * Each select here returns whole quiz rows, so all three mapper methods return the same
         * position-based Mapper.
         */
        public Mapper<T> select_allMapper() {
            return new Mapper<>(this);
        }

        /**
         * _ID breaks ties between quizzes with equal or NULL quizOrder, which keeps the sequence
         * stable.
         */
        public SqlDelightStatement select_all() {
            return new SqlDelightStatement("SELECT *\n"
                    + "FROM quiz\n"
                    + "ORDER BY quizOrder, _ID",
                    new String[0],
                    Collections.singleton("quiz"));
        }

        public Mapper<T> select_by_category_idMapper() {
            return new Mapper<>(this);
        }

        /**
         * categoryId is an int written straight into the SQL text, so the statement carries no
         * bind arguments.
         */
        public SqlDelightStatement select_by_category_id(int categoryId) {
            List<String> replacementArgs = new ArrayList<>();
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.append("SELECT *\n"
                    + "FROM quiz WHERE categoryId = " ).append(categoryId).append("\n"
                    + "ORDER BY quizOrder, _ID");
            return new SqlDelightStatement(queryBuilder.toString(),
                    replacementArgs.toArray(new String[replacementArgs.size()]),
                    Collections.singleton("quiz"));
        }

        public Mapper<T> select_by_idMapper() {
            return new Mapper<>(this);
        }

        /**
         * Matches at most one row, because _ID is the primary key.
         */
        public SqlDelightStatement select_by_id(int _ID) {
            List<String> replacementArgs = new ArrayList<>();
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.append("SELECT *\n"
                    + "FROM quiz WHERE _ID = " ).append(_ID);
            return new SqlDelightStatement(queryBuilder.toString(),
                    replacementArgs.toArray(new String[replacementArgs.size()]),
                    Collections.singleton("quiz"));
        }

        @Deprecated
        public SqlDelightStatement delete_by_id(int _ID) {
            List<String> replacementArgs = new ArrayList<>();
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.append("DELETE FROM quiz\n"
                    + "WHERE _ID = " ).append(_ID);
            return new SqlDelightStatement(queryBuilder.toString(),
                    replacementArgs.toArray(new String[replacementArgs.size()]),
                    Collections.singleton("quiz"));
        }

        @Deprecated
        public SqlDelightStatement delete_by_category_id(int categoryId) {
            List<String> replacementArgs = new ArrayList<>();
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.append("DELETE FROM quiz\n"
                    + "WHERE categoryId = " ).append(categoryId);
            return new SqlDelightStatement(queryBuilder.toString(),
                    replacementArgs.toArray(new String[replacementArgs.size()]),
                    Collections.singleton("quiz"));
        }
    }

    /**
     * Precompiled INSERT OR REPLACE with seven placeholders. bind fills them on the compiled
     * program inherited from SqlDelightCompiledStatement, and a row with an existing _ID is
     * replaced instead of raising a conflict.
     */
    final class Insert_quiz extends SqlDelightCompiledStatement.Insert {
        /**
         * Kept only for its date adapter, so dates bound here are encoded exactly as Marshal
         * writes them and Mapper decodes them.
         */
        private final Factory<? extends QuizDbModel> quizDbModelFactory;

        public Insert_quiz(SQLiteDatabase database, Factory<? extends QuizDbModel> quizDbModelFactory) {
            super("quiz", database.compileStatement("INSERT OR REPLACE INTO quiz(\n"
                    + "    _ID,\n"
                    + "    dateModified,\n"
                    + "    questionText,\n"
                    + "    quizOrder,\n"
                    + "    imageUri,\n"
                    + "    categoryId,\n"
                    + "    explanation\n"
                    + ")\n"
                    + "VALUES (?, ?, ?, ?, ?, ?, ?)"));
            this.quizDbModelFactory = quizDbModelFactory;
        }

        /**
         * Binds by placeholder position 1 to 7 in column order. Each nullable argument binds NULL
         * explicitly, because a compiled SQLite program keeps earlier bindings until they are
         * cleared, and skipping one would reuse the previous row's value.
         */
        public void bind(int _ID, @Nullable Date dateModified, @NonNull String questionText, @Nullable Integer quizOrder, @Nullable String imageUri, int categoryId, @NonNull String explanation) {
            program.bindLong(1, _ID);
            if (dateModified == null) {
                program.bindNull(2);
            } else {
                program.bindLong(2, quizDbModelFactory.dateModifiedAdapter.encode(dateModified));
            }
            program.bindString(3, questionText);
            if (quizOrder == null) {
                program.bindNull(4);
            } else {
                program.bindLong(4, quizOrder);
            }
            if (imageUri == null) {
                program.bindNull(5);
            } else {
                program.bindString(5, imageUri);
            }
            program.bindLong(6, categoryId);
            program.bindString(7, explanation);
        }
    }

    /**
     * Deletes the row with the bound _ID; a missing _ID deletes nothing.
     */
    final class Delete_by_id extends SqlDelightCompiledStatement.Delete  {
        public Delete_by_id(SQLiteDatabase database) {
            super("quiz", database.compileStatement("DELETE FROM quiz\n"
                    + "WHERE _ID = ?"));
        }

        public void bind(int _ID) {
            program.bindLong(1, _ID);
        }
    }

    /**
     * Removes every quiz whose categoryId equals the bound value.
     */
    final class Delete_by_category_id extends SqlDelightCompiledStatement.Delete  {
        public Delete_by_category_id(SQLiteDatabase database) {
            super("quiz", database.compileStatement("DELETE FROM quiz\n"
                    + "WHERE categoryId = ?"));
        }

        public void bind(int categoryId) {
            program.bindLong(1, categoryId);
        }
    }
}
