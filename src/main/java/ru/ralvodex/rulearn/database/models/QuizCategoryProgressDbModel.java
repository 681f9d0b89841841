/*
 * Describes the quiz_category_progress table: one progress row per category, keyed by the _ID that
 * select_all_with_count joins against quiz_category. Factory holds the caller's Creator, and
 * Mapper rebuilds rows from a cursor by position. Marshal fills ContentValues, and insert_progress
 * or the compiled Insert_progress write a whole row. On each of these write paths isCategoryPassed
 * is stored as 1 or 0, and reading turns only 1 back into true.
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

public interface QuizCategoryProgressDbModel {
  String TABLE_NAME = "quiz_category_progress";

  String _ID = "_ID";

  String ISCATEGORYPASSED = "isCategoryPassed";

  String LASTITEMID = "lastItemId";

  String PASSEDQUESTIONSCOUNT = "passedQuestionsCount";

  /**
   * isCategoryPassed defaults to 0, so a row inserted without it counts as not passed; the two
   * nullable columns have no default.
   */
  String CREATE_TABLE = "CREATE TABLE quiz_category_progress (\n"
      + "    _ID INTEGER NOT NULL PRIMARY KEY,\n"
      + "    isCategoryPassed INTEGER NOT NULL DEFAULT 0,\n"
      + "    lastItemId INTEGER NULL,\n"
      + "    passedQuestionsCount INTEGER NULL\n"
      + ")";

  String DELETE_TABLE = "DROP TABLE IF EXISTS quiz_category_progress";

  int _ID();

  boolean isCategoryPassed();

  @Nullable
  Integer lastItemId();

  @Nullable
  Integer passedQuestionsCount();

  interface Creator<T extends QuizCategoryProgressDbModel> {
    T create(int _ID, boolean isCategoryPassed, @Nullable Integer lastItemId, @Nullable Integer passedQuestionsCount);
  }

  /**
   * Builds ContentValues for a progress row. Setters return this for chaining, and a repeated call
   * for a column replaces the earlier value.
   */
  final class Marshal {
    @NonNull
    protected final ContentValues contentValues = new ContentValues();

    /**
     * A non-null copy fills all four columns; with null the map starts empty, and unset columns
     * are omitted from the write.
     */
    Marshal(@Nullable QuizCategoryProgressDbModel copy) {
      if (copy != null) {
        this._ID(copy._ID());
        this.isCategoryPassed(copy.isCategoryPassed());
        this.lastItemId(copy.lastItemId());
        this.passedQuestionsCount(copy.passedQuestionsCount());
      }
    }

    public ContentValues asContentValues() {
      return contentValues;
    }

    public Marshal _ID(int _ID) {
      contentValues.put(QuizCategoryProgressDbModel._ID, _ID);
      return this;
    }

    /**
     * Stored as 1 or 0 to fit the INTEGER column and the == 1 test the mappers apply.
     */
    public Marshal isCategoryPassed(boolean isCategoryPassed) {
      contentValues.put(QuizCategoryProgressDbModel.ISCATEGORYPASSED, isCategoryPassed ? 1 : 0);
      return this;
    }

    public Marshal lastItemId(@Nullable Integer lastItemId) {
      contentValues.put(QuizCategoryProgressDbModel.LASTITEMID, lastItemId);
      return this;
    }

    public Marshal passedQuestionsCount(@Nullable Integer passedQuestionsCount) {
      contentValues.put(QuizCategoryProgressDbModel.PASSEDQUESTIONSCOUNT, passedQuestionsCount);
      return this;
    }
  }

  final class Factory<T extends QuizCategoryProgressDbModel> {
    @NonNull
    public final QuizCategoryProgressDbModel.Creator<T> creator;

    public Factory(@NonNull QuizCategoryProgressDbModel.Creator<T> creator) {
      this.creator = creator;
    }

    @NonNull
    @Deprecated
    public Marshal marshal() {
      return new Marshal(null);
    }

    @NonNull
    @Deprecated
    public Marshal marshal(@Nullable QuizCategoryProgressDbModel copy) {
      return new Marshal(copy);
    }

    /**
     * Every value is numeric, so each is written straight into the SQL text and args stays empty,
     * with a null nullable value becoming the literal null. Example: (5, true, null, 3) gives
     * VALUES (5, 1, null, 3).
     */
    @NonNull
    @Deprecated
    public SqlDelightStatement insert_progress(int _ID, boolean isCategoryPassed, @Nullable Integer lastItemId, @Nullable Integer passedQuestionsCount) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
      query.append("INSERT OR REPLACE INTO quiz_category_progress (\n");
      query.append("    _ID,\n");
      query.append("    isCategoryPassed,\n");
      query.append("    lastItemId,\n");
      query.append("    passedQuestionsCount\n");
      query.append(")\n");
      query.append("VALUES (");
      query.append(_ID);
      query.append(", ");
      query.append(isCategoryPassed ? 1 : 0);
      query.append(", ");
      if (lastItemId == null) {
        query.append("null");
      } else {
        query.append(lastItemId);
      }
      query.append(", ");
      if (passedQuestionsCount == null) {
        query.append("null");
      } else {
        query.append(passedQuestionsCount);
      }
      query.append(")");
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.singleton("quiz_category_progress"));
    }
  }

  /**
   * Expects the four columns at indexes 0 to 3 in CREATE_TABLE order, as SELECT * on this table
   * returns them.
   */
  final class Mapper<T extends QuizCategoryProgressDbModel> implements RowMapper<T> {
    @NonNull
    private final QuizCategoryProgressDbModel.Factory<T> quizCategoryProgressDbModelFactory;

    public Mapper(@NonNull QuizCategoryProgressDbModel.Factory<T> quizCategoryProgressDbModelFactory) {
      this.quizCategoryProgressDbModelFactory = quizCategoryProgressDbModelFactory;
    }

    @Override
    public T map(@NonNull Cursor cursor) {
      // Any stored value other than 1 reads as false. The nullable columns are checked with isNull
      // because getInt turns NULL into 0.
      return quizCategoryProgressDbModelFactory.creator.create(
          cursor.getInt(0),
          cursor.getInt(1) == 1,
          cursor.isNull(2) ? null : cursor.getInt(2),
          cursor.isNull(3) ? null : cursor.getInt(3)
      );
    }
  }

  /**
   * Compiled once. bind sets all four parameters before each run, so one instance can insert many
   * rows.
   */
  final class Insert_progress extends SqlDelightCompiledStatement.Insert {
    public Insert_progress(@NonNull SQLiteDatabase database) {
      super("quiz_category_progress", database.compileStatement("INSERT OR REPLACE INTO quiz_category_progress (\n"
          + "    _ID,\n"
          + "    isCategoryPassed,\n"
          + "    lastItemId,\n"
          + "    passedQuestionsCount\n"
          + ")\n"
          + "VALUES (?, ?, ?, ?)"));
    }

    /**
     * Nulls are bound explicitly, so values from an earlier bind on the same statement do not
     * carry over into the next row.
     */
    public void bind(int _ID, boolean isCategoryPassed, @Nullable Integer lastItemId, @Nullable Integer passedQuestionsCount) {
      program.bindLong(1, _ID);
      program.bindLong(2, isCategoryPassed ? 1 : 0);
      if (lastItemId == null) {
        program.bindNull(3);
      } else {
        program.bindLong(3, lastItemId);
      }
      if (passedQuestionsCount == null) {
        program.bindNull(4);
      } else {
        program.bindLong(4, passedQuestionsCount);
      }
    }
  }
}
