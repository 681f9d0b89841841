/*
 * Defines the test_category_progress table, which stores the progress of each category keyed by
 * the same _ID as test_category, where select_all_with_count joins it. Boolean flags are stored as
 * INTEGER 0 or 1 and read back as value == 1. Factory carries the creator, Mapper builds objects
 * from rows, and Insert_progress, Marshal and insert_progress write rows.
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

public interface TestCategoryProgressDbModel {
  String TABLE_NAME = "test_category_progress";

  String _ID = "_ID";

  String ISCATEGORYPASSED = "isCategoryPassed";

  String ISCATEGORYFINISHED = "isCategoryFinished";

  String LASTITEMID = "lastItemId";

  String PASSEDQUESTIONSCOUNT = "passedQuestionsCount";

  /**
   * The column order matches cursor indices 0 to 4 in Mapper and 7 to 11 in
   * Select_all_with_countMapper. The defaults of 0 make a row created without flags read as not
   * passed and not finished.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE test_category_progress (\n"
      + "    _ID INTEGER NOT NULL PRIMARY KEY,\n"
      + "    isCategoryPassed INTEGER NOT NULL DEFAULT 0,\n"
      + "    isCategoryFinished INTEGER NOT NULL DEFAULT 0,\n"
      + "    lastItemId INTEGER NULL,\n"
      + "    passedQuestionsCount INTEGER NULL\n"
      + ")";

  String DELETE_TABLE = ""
      + "DROP TABLE IF EXISTS test_category_progress";

  int _ID();

  boolean isCategoryPassed();

  boolean isCategoryFinished();

  @Nullable
  Integer lastItemId();

  @Nullable
  Integer passedQuestionsCount();

  interface Creator<T extends TestCategoryProgressDbModel> {
    T create(int _id, boolean isCategoryPassed, boolean isCategoryFinished,
        @Nullable Integer lastItemId, @Nullable Integer passedQuestionsCount);
  }

  final class Mapper<T extends TestCategoryProgressDbModel> implements RowMapper<T> {
    private final Factory<T> testCategoryProgressDbModelFactory;

    public Mapper(Factory<T> testCategoryProgressDbModelFactory) {
      this.testCategoryProgressDbModelFactory = testCategoryProgressDbModelFactory;
    }

    /**
     * Only a stored 1 reads as true, so any other integer is false. The nullable counters are
     * tested with isNull because getInt returns 0 for NULL.
     */
    @Override public T map(@NonNull Cursor cursor) {
      return testCategoryProgressDbModelFactory.creator.create(
          cursor.getInt(0),
          cursor.getInt(1) == 1,
          cursor.getInt(2) == 1,
          cursor.isNull(3) ? null : cursor.getInt(3),
          cursor.isNull(4) ? null : cursor.getInt(4)
      );
    }
  }

  /**
   * INSERT OR REPLACE replaces an existing row for the same _ID as a whole, so it is used both to
   * create and to update progress.
   */
  final class Insert_progress extends SqlDelightCompiledStatement.Insert {
    public Insert_progress(SQLiteDatabase database) {
      super("test_category_progress", database.compileStatement(""
          + "INSERT OR REPLACE INTO test_category_progress (\n"
          + "    _ID,\n"
          + "    isCategoryPassed,\n"
          + "    isCategoryFinished,\n"
          + "    lastItemId,\n"
          + "    passedQuestionsCount\n"
          + ")\n"
          + "VALUES (?, ?, ?, ?, ?)"));
    }

    /**
     * Flags are bound as 1 or 0, and null counters through bindNull; every call rebinds all five
     * parameters.
     */
    public void bind(int _ID, boolean isCategoryPassed, boolean isCategoryFinished,
        @Nullable Integer lastItemId, @Nullable Integer passedQuestionsCount) {
      program.bindLong(1, _ID);
      program.bindLong(2, isCategoryPassed ? 1 : 0);
      program.bindLong(3, isCategoryFinished ? 1 : 0);
      if (lastItemId == null) {
        program.bindNull(4);
      } else {
        program.bindLong(4, lastItemId);
      }
      if (passedQuestionsCount == null) {
        program.bindNull(5);
      } else {
        program.bindLong(5, passedQuestionsCount);
      }
    }
  }

  final class Marshal {
    protected final ContentValues contentValues = new ContentValues();

    /**
     * With a non-null copy all five columns are prefilled from it; otherwise only the columns set
     * later are present.
     */
    Marshal(@Nullable TestCategoryProgressDbModel copy) {
      if (copy != null) {
        this._ID(copy._ID());
        this.isCategoryPassed(copy.isCategoryPassed());
        this.isCategoryFinished(copy.isCategoryFinished());
        this.lastItemId(copy.lastItemId());
        this.passedQuestionsCount(copy.passedQuestionsCount());
      }
    }

    public ContentValues asContentValues() {
      return contentValues;
    }

    public Marshal _ID(int _ID) {
      contentValues.put("_ID", _ID);
      return this;
    }

    public Marshal isCategoryPassed(boolean isCategoryPassed) {
      contentValues.put("isCategoryPassed", isCategoryPassed ? 1 : 0);
      return this;
    }

    public Marshal isCategoryFinished(boolean isCategoryFinished) {
      contentValues.put("isCategoryFinished", isCategoryFinished ? 1 : 0);
      return this;
    }

    /**
     * A null Integer puts SQL NULL for the column rather than leaving it out.
     */
    public Marshal lastItemId(Integer lastItemId) {
      contentValues.put("lastItemId", lastItemId);
      return this;
    }

    public Marshal passedQuestionsCount(Integer passedQuestionsCount) {
      contentValues.put("passedQuestionsCount", passedQuestionsCount);
      return this;
    }
  }

  final class Factory<T extends TestCategoryProgressDbModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    @Deprecated
    public Marshal marshal() {
      return new Marshal(null);
    }

    @Deprecated
    public Marshal marshal(TestCategoryProgressDbModel copy) {
      return new Marshal(copy);
    }

    /**
     * Every value is numeric, so all of them are written into the SQL text and args stays empty.
     * Example: insert_progress(5, true, false, null, 12) produces VALUES (5, 1, 0, null, 12).
     */
    @Deprecated
    public SqlDelightStatement insert_progress(int _ID, boolean isCategoryPassed,
        boolean isCategoryFinished, @Nullable Integer lastItemId,
        @Nullable Integer passedQuestionsCount) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "INSERT OR REPLACE INTO test_category_progress (\n"
          + "    _ID,\n"
          + "    isCategoryPassed,\n"
          + "    isCategoryFinished,\n"
          + "    lastItemId,\n"
          + "    passedQuestionsCount\n"
          + ")\n"
          + "VALUES (");
      query.append(_ID).append(", ");
      query.append(isCategoryPassed ? 1 : 0).append(", ");
      query.append(isCategoryFinished ? 1 : 0).append(", ");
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
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]),
          Collections.singleton("test_category_progress"));
    }
  }
}
