/*
 * Defines the card_category_progress table, which holds one progress row per category under that
 * category's _ID, and converts its rows to and from Java objects through SqlDelight. Booleans are
 * stored as integers 1 and 0 and read back as true only when the value is exactly 1. Mapper and a
 * Creator in Factory build objects from a cursor, Marshal collects values for ContentValues, and
 * the insert statements write whole rows with insert-or-replace. card_category's joined query
 * builds objects of this type with this Factory.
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

public interface CardCategoryProgressDbModel {
  String TABLE_NAME = "card_category_progress";

  String _ID = "_ID";

  String ISCATEGORYPASSED = "isCategoryPassed";

  String ISCATEGORYFINISHED = "isCategoryFinished";

  String LASTITEMID = "lastItemId";

  String MISTAKEN = "mistaken";

  String PASSEDQUESTIONSCOUNT = "passedQuestionsCount";

  /**
   * Column order here fixes cursor positions 0 to 5 that Mapper reads, and positions 7 to 12 in
   * card_category's joined query.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE card_category_progress (\n"
      + "    _ID INTEGER NOT NULL PRIMARY KEY,\n"
      + "    isCategoryPassed INTEGER NOT NULL DEFAULT 0,\n"
      + "    isCategoryFinished INTEGER NOT NULL DEFAULT 0,\n"
      + "    lastItemId INTEGER NULL,\n"
      + "    mistaken INTEGER NOT NULL DEFAULT 0,\n"
      + "    passedQuestionsCount INTEGER NULL\n"
      + ")";

  /**
   * The default 0 gives existing rows the value that is read back as false.
   */
  String INSERT_IS_CATEGORY_FINISHED_MIGRATION = ""
      + "ALTER TABLE card_category_progress\n"
      + "ADD COLUMN isCategoryFinished TEXT NOT NULL DEFAULT 0";

  String DELETE_TABLE = "DROP TABLE IF EXISTS card_category_progress";

  int _ID();

  boolean isCategoryPassed();

  boolean isCategoryFinished();

  @Nullable
  Integer lastItemId();

  boolean mistaken();

  @Nullable
  Integer passedQuestionsCount();

  interface Creator<T extends CardCategoryProgressDbModel> {
    T create(int _id, boolean isCategoryPassed, boolean isCategoryFinished,
        @Nullable Integer lastItemId, boolean mistaken, @Nullable Integer passedQuestionsCount);
  }

  /**
   * Reads by position in schema order; a flag column is true only for the value 1, so 0, NULL
   * (read as 0) or any other number maps to false.
   */
  final class Mapper<T extends CardCategoryProgressDbModel> implements RowMapper<T> {
    private final Factory<T> cardCategoryProgressDbModelFactory;

    public Mapper(Factory<T> cardCategoryProgressDbModelFactory) {
      this.cardCategoryProgressDbModelFactory = cardCategoryProgressDbModelFactory;
    }

    @Override
    public T map(@NonNull Cursor cursor) {
      return cardCategoryProgressDbModelFactory.creator.create(
          cursor.getInt(0) /* _ID */,
          cursor.getInt(1) == 1 /* isCategoryPassed */,
          cursor.getInt(2) == 1 /* isCategoryFinished */,
          cursor.isNull(3) ? null : cursor.getInt(3) /* lastItemId */,
          cursor.getInt(4) == 1 /* mistaken */,
          cursor.isNull(5) ? null : cursor.getInt(5) /* passedQuestionsCount */
      );
    }
  }

  /**
   * Booleans are turned into 1 or 0 before they go into ContentValues, matching what Mapper treats
   * as true and false.
   */
  final class Marshal {
    protected final ContentValues contentValues = new ContentValues();

    /**
     * With a non-null copy every column is filled, giving a full row that can be changed field by
     * field.
     */
    Marshal(@Nullable CardCategoryProgressDbModel copy) {
      if (copy != null) {
        _ID(copy._ID());
        isCategoryPassed(copy.isCategoryPassed());
        isCategoryFinished(copy.isCategoryFinished());
        lastItemId(copy.lastItemId());
        mistaken(copy.mistaken());
        passedQuestionsCount(copy.passedQuestionsCount());
      }
    }

    public ContentValues asContentValues() {
      return contentValues;
    }

    public Marshal _ID(int _ID) {
      contentValues.put(CardCategoryProgressDbModel._ID, _ID);
      return this;
    }

    public Marshal isCategoryPassed(boolean isCategoryPassed) {
      contentValues.put(ISCATEGORYPASSED, isCategoryPassed ? 1 : 0);
      return this;
    }

    public Marshal isCategoryFinished(boolean isCategoryFinished) {
      contentValues.put(ISCATEGORYFINISHED, isCategoryFinished ? 1 : 0);
      return this;
    }

    /**
     * A null Integer is stored as NULL for this nullable column.
     */
    public Marshal lastItemId(Integer lastItemId) {
      contentValues.put(LASTITEMID, lastItemId);
      return this;
    }

    public Marshal mistaken(boolean mistaken) {
      contentValues.put(MISTAKEN, mistaken ? 1 : 0);
      return this;
    }

    public Marshal passedQuestionsCount(Integer passedQuestionsCount) {
      contentValues.put(PASSEDQUESTIONSCOUNT, passedQuestionsCount);
      return this;
    }
  }

  final class Factory<T extends CardCategoryProgressDbModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    @Deprecated
    public Marshal marshal() {
      return new Marshal(null);
    }

    @Deprecated
    public Marshal marshal(CardCategoryProgressDbModel copy) {
      return new Marshal(copy);
    }

    /**
     * Every value is a number, so all of them are written into the SQL text and the argument array
     * stays empty. Example: id 4, passed true, finished false, lastItemId null, mistaken false,
     * count 10 gives "VALUES (4, 1, 0, null, 0, 10)".
     */
    @Deprecated
    public SqlDelightStatement insert_progress(int _ID, boolean isCategoryPassed,
        boolean isCategoryFinished, @Nullable Integer lastItemId, boolean mistaken,
        @Nullable Integer passedQuestionsCount) {
      List<String> _args = new ArrayList<>();
      // INSERT OR REPLACE means saving progress for a category that already has a row overwrites
      // it instead of failing on the primary key.
      StringBuilder _query = new StringBuilder().append(""
          + "INSERT OR REPLACE INTO card_category_progress (\n"
          + "    _ID,\n"
          + "    isCategoryPassed,\n"
          + "    isCategoryFinished,\n"
          + "    lastItemId,\n"
          + "    mistaken,\n"
          + "    passedQuestionsCount\n"
          + ")\n"
          + "VALUES (");
      _query.append(_ID);
      _query.append(", ");
      _query.append(isCategoryPassed ? 1 : 0);
      _query.append(", ");
      _query.append(isCategoryFinished ? 1 : 0);
      _query.append(", ");
      if (lastItemId == null) {
        _query.append("null");
      } else {
        _query.append(lastItemId);
      }
      _query.append(", ");
      _query.append(mistaken ? 1 : 0);
      _query.append(", ");
      if (passedQuestionsCount == null) {
        _query.append("null");
      } else {
        _query.append(passedQuestionsCount);
      }
      _query.append(")");
      return new SqlDelightStatement(_query.toString(), _args.toArray(new String[_args.size()]),
          Collections.singleton(TABLE_NAME));
    }
  }

  /**
   * Compiled once and reused by binding new values before each run, so updating progress
   * repeatedly does not rebuild SQL text.
   */
  final class Insert_progress extends SqlDelightCompiledStatement.Insert {
    public Insert_progress(SQLiteDatabase database) {
      super(TABLE_NAME, database.compileStatement(""
          + "INSERT OR REPLACE INTO card_category_progress (\n"
          + "    _ID,\n"
          + "    isCategoryPassed,\n"
          + "    isCategoryFinished,\n"
          + "    lastItemId,\n"
          + "    mistaken,\n"
          + "    passedQuestionsCount\n"
          + ")\n"
          + "VALUES (?, ?, ?, ?, ?, ?)"));
    }

    /**
     * Positions 1 to 6 follow the column list of the compiled INSERT; flags are bound as 1L or 0L
     * and the nullable integers bind NULL when absent.
     */
    public void bind(int _ID, boolean isCategoryPassed, boolean isCategoryFinished,
        @Nullable Integer lastItemId, boolean mistaken, @Nullable Integer passedQuestionsCount) {
      program.bindLong(1, _ID);
      program.bindLong(2, isCategoryPassed ? 1L : 0L);
      program.bindLong(3, isCategoryFinished ? 1L : 0L);
      if (lastItemId == null) {
        program.bindNull(4);
      } else {
        program.bindLong(4, lastItemId);
      }
      program.bindLong(5, mistaken ? 1L : 0L);
      if (passedQuestionsCount == null) {
        program.bindNull(6);
      } else {
        program.bindLong(6, passedQuestionsCount);
      }
    }
  }
}
