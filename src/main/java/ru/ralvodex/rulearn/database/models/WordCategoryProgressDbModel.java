/*
 * Maps the word_category_progress table, which holds one hasNewWords flag per category _ID, to and
 * from model objects. Factory wraps a caller's Creator, Mapper reads rows by position through it,
 * and writes go through Marshal's ContentValues, the text insert_progress statement or the
 * compiled Insert_progress. The flag is always written as 1 or 0 and read back as true only for 1.
 * select_all_with_count in word_category joins these rows on _ID.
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
 * Stores flags applied to each category
 */
public interface WordCategoryProgressDbModel {
  String TABLE_NAME = "word_category_progress";

  String _ID = "_ID";

  String HASNEWWORDS = "hasNewWords";

  /**
   * _ID is the category's id rather than a separate key, so each category has at most one progress
   * row. A row inserted without the flag gets 0.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE word_category_progress (\n"
      + "    _ID INTEGER NOT NULL PRIMARY KEY,\n"
      + "    hasNewWords INTEGER NOT NULL DEFAULT 0\n"
      + ")";

  String DELETE_TABLE = ""
      + "DROP TABLE IF EXISTS word_category_progress";

  int _ID();

  boolean hasNewWords();

  interface Creator<T extends WordCategoryProgressDbModel> {
    T create(int _id, boolean hasNewWords);
  }

  /**
   * Fills ContentValues for insert or update. A copy pre-fills both columns. Without one, only the
   * columns set afterwards are written.
   */
  final class Marshal {
    protected final ContentValues contentValues = new ContentValues();

    Marshal(@Nullable WordCategoryProgressDbModel copy) {
      if (copy != null) {
        _ID(copy._ID());
        hasNewWords(copy.hasNewWords());
      }
    }

    public ContentValues asContentValues() {
      return contentValues;
    }

    public Marshal _ID(int _ID) {
      contentValues.put(WordCategoryProgressDbModel._ID, Integer.valueOf(_ID));
      return this;
    }

    /**
     * SQLite has no boolean type, so the flag is stored as the integer 1 or 0.
     */
    public Marshal hasNewWords(boolean hasNewWords) {
      contentValues.put(HASNEWWORDS, Integer.valueOf(hasNewWords ? 1 : 0));
      return this;
    }
  }

  final class Mapper<T extends WordCategoryProgressDbModel> implements RowMapper<T> {
    private final Factory<T> wordCategoryProgressDbModelFactory;

    public Mapper(Factory<T> wordCategoryProgressDbModelFactory) {
      this.wordCategoryProgressDbModelFactory = wordCategoryProgressDbModelFactory;
    }

    @Override
    public T map(@NonNull Cursor cursor) {
      // Reads column 0 as _ID and column 1 as the flag. Any stored value other than 1 reads as
      // false.
      return wordCategoryProgressDbModelFactory.creator.create(
          cursor.getInt(0),
          cursor.getInt(1) == 1
      );
    }
  }

  final class Factory<T extends WordCategoryProgressDbModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    @Deprecated
    public Marshal marshal() {
      return new Marshal(null);
    }

    @Deprecated
    public Marshal marshal(WordCategoryProgressDbModel copy) {
      return new Marshal(copy);
    }

    /**
     * Writes both values inline as literals, so no arguments are bound. OR REPLACE overwrites the
     * category's existing row, if any.
     */
    @Deprecated
    public SqlDelightStatement insert_progress(int _id, boolean hasNewWords) {
      List<Object> bindArgs = new ArrayList<Object>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "INSERT OR REPLACE INTO word_category_progress (\n"
          + "    _ID,\n"
          + "    hasNewWords\n"
          + ")\n"
          + "VALUES (");
      query.append(_id);
      query.append(", ");
      query.append(hasNewWords ? 1 : 0);
      query.append(")");

      return new SqlDelightStatement(query.toString(), bindArgs.toArray(new String[bindArgs.size()]),
          Collections.<String>singleton("word_category_progress"));
    }
  }

  final class Insert_progress extends SqlDelightCompiledStatement.Insert {
    public Insert_progress(SQLiteDatabase database
    ) {
      super(WordCategoryProgressDbModel.TABLE_NAME, database.compileStatement(""
          + "INSERT OR REPLACE INTO word_category_progress (\n"
          + "    _ID,\n"
          + "    hasNewWords\n"
          + ")\n"
          + "VALUES (?, ?)"));
    }

    /**
     * Binds the id and then the flag as 1L or 0L. This must be done before each execution of the
     * compiled statement.
     */
    public void bind(int _id, boolean hasNewWords) {
      program.bindLong(1, _id);
      program.bindLong(2, hasNewWords ? 1L : 0L);
    }
  }
}
