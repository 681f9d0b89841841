/*
 * Describes the word table and converts between its rows and word objects. The SQL constants
 * create, drop and migrate the table. The read-only accessors describe one row, and Factory builds
 * select and insert statements. Mapper turns each cursor row into an object through the Factory's
 * Creator and date adapter. Insert_word and the two delete classes are reusable compiled
 * statements, and Marshal collects column values into ContentValues. Every select lists the seven
 * columns in table order, and Mapper and Creator rely on that order.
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

public interface WordDbModel {
  String TABLE_NAME = "word";

  String _ID = "_ID";

  String TITLE = "title";

  String DESCRIPTION = "description";

  String EXAMPLES = "examples";

  String DATEMODIFIED = "dateModified";

  String CATEGORYID = "categoryId";

  String ISLEARNED = "isLearned";

  String CREATE_TABLE = ""
      + "CREATE TABLE word (\n"
      + "    _ID INTEGER NOT NULL PRIMARY KEY,\n"
      + "    title TEXT NOT NULL,\n"
      + "    description TEXT NOT NULL,\n"
      + "    examples TEXT,\n"
      + "    dateModified INTEGER,\n"
      + "    categoryId INTEGER NOT NULL,\n"
      + "    isLearned INTEGER NOT NULL DEFAULT 0,\n"
      + "    FOREIGN KEY(categoryId) REFERENCES word_category(_ID)\n"
      + ")";

  String DELETE_TABLE = "DROP TABLE IF EXISTS word";

  /**
   * Rows that exist before the migration get NULL in the new column, which examples() allows.
   */
  String INSERT_EXAMPLES_FIELD_MIGRATION = ""
      + "ALTER TABLE word\n"
      + "ADD COLUMN examples TEXT NULL";

  int _ID();

  @NonNull
  String title();

  @NonNull
  String description();

  @Nullable
  String examples();

  /**
   * Stored as INTEGER and converted to and from Date only through the Factory's
   * dateModifiedAdapter.
   */
  @Nullable
  Date dateModified();

  int categoryId();

  /**
   * Stored as 0 or 1. Mapper reads exactly 1 as true and any other value as false.
   */
  boolean isLearned();

  /**
   * The parameter order matches the column order, and Mapper.map passes the cursor values
   * positionally in that order.
   */
  interface Creator<T extends WordDbModel> {
    T create(int _id, @NonNull String title, @NonNull String description,
             @Nullable String examples, @Nullable Date dateModified, int categoryId,
             boolean isLearned);
  }

  /**
   * Holds the creator and the Date/Long adapter that Mapper, Insert_word and Marshal all read. A
   * maintainer must build one Factory and pass the same adapter everywhere so dates encode and
   * decode the same way.
   */
  final class Factory<T extends WordDbModel> {
    public final Creator<T> creator;

    public final ColumnAdapter<Date, Long> dateModifiedAdapter;

    public Factory(Creator<T> creator, ColumnAdapter<Date, Long> dateModifiedAdapter) {
      this.creator = creator;
      this.dateModifiedAdapter = dateModifiedAdapter;
    }

    @Deprecated
    public Marshal marshal() {
      // With no source row the Marshal starts with empty ContentValues, so only the columns set
      // afterwards are written.
      return new Marshal(null, dateModifiedAdapter);
    }

    @Deprecated
    public Marshal marshal(WordDbModel copy) {
      // Copies all seven columns from the given row, which the caller can then override one by one
      // through the setters.
      return new Marshal(copy, dateModifiedAdapter);
    }

    @Deprecated
    public SqlDelightStatement insert_word(int _id, @NonNull String title,
                                           @NonNull String description, @Nullable String examples,
                                           @Nullable Date dateModified, int categoryId, boolean isLearned) {
      List<String> args = new ArrayList<String>();
      StringBuilder query = new StringBuilder();
      query.append("INSERT OR REPLACE INTO word(\n"
          + "    _ID,\n"
          + "    title,\n"
          + "    description,\n"
          + "    examples,\n"
          + "    dateModified,\n"
          + "    categoryId,\n"
          + "    isLearned\n"
          + ")\n"
          + "VALUES (");
      query.append(_id);
      query.append(", ");
      query.append('?').append(1);
      args.add(title);
      query.append(", ");
      query.append('?').append(2);
      args.add(description);
      query.append(", ");
      // A null examples value writes a SQL null and adds no argument, so ?3 appears in the text
      // only when there is a third argument.
      if (examples == null) {
        query.append("null");
      } else {
        query.append('?').append(3);
        args.add(examples);
      }
      query.append(", ");
      if (dateModified == null) {
        query.append("null");
      } else {
        // The encoded Long is appended as its decimal text.
        query.append(dateModifiedAdapter.encode(dateModified));
      }
      query.append(", ");
      query.append(categoryId);
      query.append(", ");
      query.append(isLearned ? 1 : 0);
      query.append(")");
      // The single table name marks this statement as touching the word table.
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]),
          Collections.singleton(TABLE_NAME));
    }

    /**
     * Results are sorted by title, and the column list is in the order Mapper.map reads.
     */
    public SqlDelightStatement select_all() {
      return new SqlDelightStatement(""
          + "SELECT _ID, title, description, examples, dateModified, categoryId, isLearned\n"
          + "FROM word\n"
          + "ORDER BY title", new String[0],
          Collections.singleton(TABLE_NAME));
    }

    /**
     * The int is placed in the SQL text, so the argument array stays empty.
     */
    public SqlDelightStatement select_by_category_id(int categoryId) {
      List<String> args = new ArrayList<String>();
      return new SqlDelightStatement(""
          + "SELECT _ID, title, description, examples, dateModified, categoryId, isLearned\n"
          + "FROM word WHERE categoryId = " + categoryId + "\n"
          + "ORDER BY title", args.toArray(new String[args.size()]),
          Collections.singleton(TABLE_NAME));
    }

    @Deprecated
    public SqlDelightStatement delete_by_category_id(int categoryId) {
      List<String> args = new ArrayList<String>();
      return new SqlDelightStatement(""
          + "DELETE FROM word\n"
          + "WHERE categoryId = " + categoryId, args.toArray(new String[args.size()]),
          Collections.singleton(TABLE_NAME));
    }

    @Deprecated
    public SqlDelightStatement delete_by_id(int _id) {
      List<String> args = new ArrayList<String>();
      return new SqlDelightStatement(""
          + "DELETE FROM word\n"
          + "WHERE _ID = " + _id, args.toArray(new String[args.size()]),
          Collections.singleton(TABLE_NAME));
    }

    /**
     * _ID is the primary key, so the result has zero or one row.
     */
    public SqlDelightStatement select_by_id(int _id) {
      List<String> args = new ArrayList<String>();
      return new SqlDelightStatement(""
          + "SELECT _ID, title, description, examples, dateModified, categoryId, isLearned\n"
          + "FROM word WHERE _ID = " + _id, args.toArray(new String[args.size()]),
          Collections.singleton(TABLE_NAME));
    }

    /**
     * All three mappers are alike because every select lists the same seven columns in order.
     */
    public Mapper<T> select_allMapper() {
      return new Mapper<T>(this);
    }

    public Mapper<T> select_by_category_idMapper() {
      return new Mapper<T>(this);
    }

    public Mapper<T> select_by_idMapper() {
      return new Mapper<T>(this);
    }
  }

  /**
   * Turns one cursor row from any of the three selects into a T through the Factory's creator.
   */
  final class Mapper<T extends WordDbModel> implements RowMapper<T> {
    private final Factory<T> wordDbModelFactory;

    public Mapper(Factory<T> wordDbModelFactory) {
      this.wordDbModelFactory = wordDbModelFactory;
    }

    /**
     * Reads indexes 0 to 6 in CREATE_TABLE order, so each select must list columns in that order.
     */
    @Override
    public T map(@NonNull Cursor cursor) {
      // examples and dateModified are checked with isNull first, so a SQL NULL reaches the creator
      // as Java null rather than as a read value.
      return wordDbModelFactory.creator.create(
          cursor.getInt(0),
          cursor.getString(1),
          cursor.getString(2),
          cursor.isNull(3) ? null : cursor.getString(3),
          cursor.isNull(4) ? null : wordDbModelFactory.dateModifiedAdapter.decode(cursor.getLong(4)),
          cursor.getInt(5),
          cursor.getInt(6) == 1
      );
    }
  }

  /**
   * The compiled INSERT OR REPLACE is reused: call bind for each row and then run the program the
   * base class holds. Parameters 1 to 7 follow the column list.
   */
  final class Insert_word extends SqlDelightCompiledStatement.Insert {
    private final Factory<? extends WordDbModel> wordDbModelFactory;

    public Insert_word(SQLiteDatabase database, Factory<? extends WordDbModel> wordDbModelFactory) {
      super(TABLE_NAME, database.compileStatement(""
          + "INSERT OR REPLACE INTO word(\n"
          + "    _ID,\n"
          + "    title,\n"
          + "    description,\n"
          + "    examples,\n"
          + "    dateModified,\n"
          + "    categoryId,\n"
          + "    isLearned\n"
          + ")\n"
          + "VALUES (?, ?, ?, ?, ?, ?, ?)"));
      this.wordDbModelFactory = wordDbModelFactory;
    }

    public void bind(int _id, @NonNull String title, @NonNull String description,
                     @Nullable String examples, @Nullable Date dateModified, int categoryId, boolean isLearned) {
      program.bindLong(1, _id);
      program.bindString(2, title);
      program.bindString(3, description);
      // NULL is bound explicitly because a compiled statement keeps earlier bindings. Otherwise a
      // previous row's examples could be written again.
      if (examples == null) {
        program.bindNull(4);
      } else {
        program.bindString(4, examples);
      }
      if (dateModified == null) {
        program.bindNull(5);
      } else {
        // The date goes through the same Factory adapter that Mapper uses to decode it.
        program.bindLong(5, wordDbModelFactory.dateModifiedAdapter.encode(dateModified));
      }
      program.bindLong(6, categoryId);
      // Stored as 1 or 0, matching how Mapper reads it back.
      program.bindLong(7, isLearned ? 1 : 0);
    }
  }

  /**
   * A compiled delete of one word by primary key. Bind the id before each run.
   */
  final class Delete_by_id extends SqlDelightCompiledStatement.Delete {
    public Delete_by_id(SQLiteDatabase database) {
      super(TABLE_NAME, database.compileStatement(""
          + "DELETE FROM word\n"
          + "WHERE _ID = ?"));
    }

    public void bind(int _id) {
      program.bindLong(1, _id);
    }
  }

  /**
   * A compiled delete of every word in one category. Bind the category id before each run.
   */
  final class Delete_by_category_id extends SqlDelightCompiledStatement.Delete {
    public Delete_by_category_id(SQLiteDatabase database) {
      super(TABLE_NAME, database.compileStatement(""
          + "DELETE FROM word\n"
          + "WHERE categoryId = ?"));
    }

    public void bind(int categoryId) {
      program.bindLong(1, categoryId);
    }
  }

  /**
   * Collects column values for SQLiteDatabase insert or update calls. Each setter returns this so
   * calls can be chained, and only the columns that were set appear in the ContentValues.
   */
  final class Marshal {
    protected final ContentValues contentValues = new ContentValues();

    private final ColumnAdapter<Date, Long> dateModifiedAdapter;

    Marshal(@Nullable WordDbModel copy, ColumnAdapter<Date, Long> dateModifiedAdapter) {
      this.dateModifiedAdapter = dateModifiedAdapter;
      if (copy != null) {
        this._ID(copy._ID());
        this.title(copy.title());
        this.description(copy.description());
        this.examples(copy.examples());
        this.dateModified(copy.dateModified());
        this.categoryId(copy.categoryId());
        this.isLearned(copy.isLearned());
      }
    }

    /**
     * Returns the held ContentValues itself, so any later setter call also changes the returned
     * object.
     */
    public ContentValues asContentValues() {
      return contentValues;
    }

    public Marshal _ID(int _ID) {
      contentValues.put(WordDbModel._ID, _ID);
      return this;
    }

    public Marshal title(String title) {
      contentValues.put(TITLE, title);
      return this;
    }

    public Marshal description(String description) {
      contentValues.put(DESCRIPTION, description);
      return this;
    }

    public Marshal examples(String examples) {
      contentValues.put(EXAMPLES, examples);
      return this;
    }

    public Marshal dateModified(@Nullable Date dateModified) {
      // A null date is put as an explicit NULL, so an update clears the column instead of leaving
      // it out.
      if (dateModified != null) {
        contentValues.put(DATEMODIFIED, dateModifiedAdapter.encode(dateModified));
      } else {
        contentValues.putNull(DATEMODIFIED);
      }
      return this;
    }

    public Marshal categoryId(int categoryId) {
      contentValues.put(CATEGORYID, categoryId);
      return this;
    }

    public Marshal isLearned(boolean isLearned) {
      // Converted to 1 or 0, like the other write paths.
      contentValues.put(ISLEARNED, isLearned ? 1 : 0);
      return this;
    }
  }
}
