/*
 * Describes the test table and maps its rows to and from objects of type T. A Factory holds the
 * Creator and two column adapters: one turns the category id list into TEXT, the other turns a
 * Date into an INTEGER. The Factory builds one-off SqlDelightStatement queries and hands out
 * Mappers that read a Cursor back through those same adapters. Marshal fills ContentValues for
 * writes, and Insert_test and Delete_by_id wrap statements compiled once and bound before each
 * run. Every piece must use the same pair of adapters, or stored values will not decode to what
 * was encoded.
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

public interface TestDbModel {


  public static final String TABLE_NAME = "test";

  public static final String _ID = "_ID";

  public static final String CATEGORYIDS = "categoryIds";

  public static final String DATEMODIFIED = "dateModified";

  public static final String TESTORDER = "testOrder";

  public static final String QUESTIONTEXT = "questionText";

  /**
   * The column order here is the order Mapper reads by index, because every select uses SELECT *:
   * index 0 is _ID, 1 is categoryIds, 2 is dateModified, 3 is testOrder and 4 is questionText.
   */
  public static final String CREATE_TABLE = ""
      + "CREATE TABLE test (\n"
      + "    _ID INTEGER NOT NULL PRIMARY KEY,\n"
      + "    categoryIds TEXT NOT NULL,\n"
      + "    dateModified INTEGER,\n"
      + "    testOrder INTEGER,\n"
      + "    questionText TEXT NOT NULL\n"
      + ")";
  /**
   * The empty-string default is what lets a NOT NULL column be added to a table that already holds
   * rows.
   */
  public static final String INSERT_CATEGORY_IDS_MIGRATION = ""
      + "ALTER TABLE card\n"
      + "ADD COLUMN categoryIds TEXT NOT NULL DEFAULT ''";
  public static final String INSERT_TEST_ORDER_MIGRATION = ""
      + "ALTER TABLE card\n"
      + "ADD COLUMN testOrder INTEGER";
  public static final String DELETE_TABLE = ""
      + "DROP TABLE IF EXISTS test";

  public abstract int _ID();

  @NonNull
  public abstract List<Integer> categoryIds();

  @android.support.annotation.Nullable
  public abstract Date dateModified();

  @android.support.annotation.Nullable
  public abstract Integer testOrder();

  @NonNull
  public abstract String questionText();

  public interface Creator<T extends TestDbModel> {
    T create(int _ID,
        @android.support.annotation.NonNull List<Integer> categoryIds,
        @android.support.annotation.Nullable Date dateModified,
        @android.support.annotation.Nullable Integer testOrder, @android.support.annotation.NonNull String questionText);
  }

  /**
   * Collects column values in one ContentValues keyed by column name. Each setter overwrites its
   * key and returns this for chaining, and asContentValues returns that same instance rather than
   * a copy.
   */
  public static final class Marshal {
    protected final ContentValues contentValues = new ContentValues();

    private final ColumnAdapter<List<Integer>, String> categoryIdsAdapter;

    private final ColumnAdapter<Date, Long> dateModifiedAdapter;

    /**
     * With a non-null copy, all five columns are filled from it, so callers then override only
     * what changes. With null, the map starts empty and any column not set stays absent from it.
     */
    Marshal(@Nullable TestDbModel copy,
        ColumnAdapter<List<Integer>, String> categoryIdsAdapter, ColumnAdapter<Date, Long> dateModifiedAdapter) {
      this.categoryIdsAdapter = categoryIdsAdapter;
      this.dateModifiedAdapter = dateModifiedAdapter;
      if (copy != null) {
        _ID(copy._ID());
        categoryIds(copy.categoryIds());
        dateModified(copy.dateModified());
        testOrder(copy.testOrder());
        questionText(copy.questionText());
      }
    }

    public ContentValues asContentValues() {
      return contentValues;
    }

    public Marshal _ID(int _ID) {
      contentValues.put("_ID", _ID);
      return this;
    }

    public Marshal categoryIds(@NonNull List<Integer> categoryIds) {
      contentValues.put("categoryIds", categoryIdsAdapter.encode(categoryIds));
      return this;
    }

    /**
     * A null date is written as an explicit SQL NULL through putNull, and the adapter is called
     * only for non-null dates.
     */
    public Marshal dateModified(@Nullable Date dateModified) {
      if (dateModified != null) {
        contentValues.put("dateModified", dateModifiedAdapter.encode(dateModified));
      } else {
        contentValues.putNull("dateModified");
      }
      return this;
    }

    public Marshal testOrder(Integer testOrder) {
      contentValues.put("testOrder", testOrder);
      return this;
    }

    public Marshal questionText(String questionText) {
      contentValues.put("questionText", questionText);
      return this;
    }
  }

  public static final class Mapper<T extends TestDbModel> implements RowMapper<T> {
    private final Factory<T> testDbModelFactory;

    public Mapper(Factory<T> testDbModelFactory) {
      this.testDbModelFactory = testDbModelFactory;
    }

    /**
     * Reads by column position, so it is correct only for queries that return the five columns in
     * CREATE_TABLE order. The nullable columns 2 and 3 are checked with isNull first because
     * getLong and getInt cannot express NULL; otherwise a missing date would be passed to the
     * adapter as a number.
     */
    @Override
    public T map(@NonNull Cursor cursor) {
      return testDbModelFactory.creator.create(cursor.getInt(0),
          testDbModelFactory.categoryIdsAdapter.decode(cursor.getString(1)),
          cursor.isNull(2) ? null : testDbModelFactory.dateModifiedAdapter.decode(cursor.getLong(2)),
          cursor.isNull(3) ? null : cursor.getInt(3),
          cursor.getString(4));
    }
  }

  /**
   * Owns the Creator and adapters that Mapper and Marshal borrow, so a single Factory instance
   * defines both how a row is encoded and how it is decoded.
   */
  public static final class Factory<T extends TestDbModel> {
    public final Creator<T> creator;

    public final ColumnAdapter<List<Integer>, String> categoryIdsAdapter;

    public final ColumnAdapter<Date, Long> dateModifiedAdapter;

    public Factory(Creator<T> creator,
        ColumnAdapter<List<Integer>, String> categoryIdsAdapter, ColumnAdapter<Date, Long> dateModifiedAdapter) {
      this.creator = creator;
      this.categoryIdsAdapter = categoryIdsAdapter;
      this.dateModifiedAdapter = dateModifiedAdapter;
    }

    @Deprecated
    public Marshal marshal() {
      return new Marshal(null, categoryIdsAdapter, dateModifiedAdapter);
    }

    @Deprecated
    public Marshal marshal(TestDbModel copy) {
      return new Marshal(copy, categoryIdsAdapter, dateModifiedAdapter);
    }

    /**
     * Only categoryIds and questionText travel as bound arguments ?1 and ?2. _ID, the encoded date
     * and testOrder are written into the SQL text as numbers or as null. For example,
     * insert_test(5, ids, null, 3, "q") yields VALUES (5, ?1, null, 3, ?2) with args [encoded ids,
     * "q"]. INSERT OR REPLACE overwrites any existing row with the same _ID.
     */
    @Deprecated
    public SqlDelightStatement insert_test(int _ID, @NonNull List<Integer> categoryIds,
        @Nullable Date dateModified, @Nullable Integer testOrder, @NonNull String questionText) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "INSERT OR REPLACE INTO test(\n"
          + "    _ID,\n"
          + "    categoryIds,\n"
          + "    dateModified,\n"
          + "    testOrder,\n"
          + "    questionText\n"
          + ")\n"
          + "VALUES (");
      query.append(_ID);
      query.append(", ").append('?').append(1);
      args.add(categoryIdsAdapter.encode(categoryIds));
      query.append(", ");
      if (dateModified == null) {
        query.append("null");
      } else {
        query.append(dateModifiedAdapter.encode(dateModified));
      }
      query.append(", ");
      if (testOrder == null) {
        query.append("null");
      } else {
        query.append(testOrder);
      }
      query.append(", ").append('?').append(2);
      args.add(questionText);
      query.append(")");
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.<String>singleton("test"));
    }

    /**
     * Has no arguments; the singleton table set names test as the table this query reads.
     */
    public SqlDelightStatement select_all() {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "SELECT *\n"
          + "FROM test");
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.<String>singleton("test"));
    }

    /**
     * _ID is an int, so it is concatenated into the text rather than bound; select_by_id(7) gives
     * WHERE _ID = 7.
     */
    public SqlDelightStatement select_by_id(int _ID) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "SELECT *\n"
          + "FROM test WHERE _ID = " + _ID);
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.<String>singleton("test"));
    }

    /**
     * Compares the whole encoded text, so a row matches only if it was stored with exactly the
     * same encoding of the list. Results are ordered by _ID.
     */
    public SqlDelightStatement select_by_category_id(@NonNull List<Integer> categoryIds) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "SELECT *\n"
          + "FROM test WHERE categoryIds = ");
      query.append('?').append(1);
      args.add(categoryIdsAdapter.encode(categoryIds));
      query.append(""
          + "\n"
          + "ORDER BY _ID");
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.<String>singleton("test"));
    }

    @Deprecated
    public SqlDelightStatement delete_by_id(int _ID) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "DELETE FROM test\n"
          + "WHERE _ID = " + _ID);
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.<String>singleton("test"));
    }

    /**
     * The encoded list is the entire LIKE pattern, and this code adds no % or _ wildcards, so a
     * partial match happens only if the encoded text itself contains them. Unlike
     * select_by_category_id, no ORDER BY is applied.
     */
    public SqlDelightStatement select_by_category_id_like(@NonNull List<Integer> categoryIds) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "SELECT *\n"
          + "FROM test\n"
          + "WHERE categoryIds LIKE ");
      query.append('?').append(1);
      args.add(categoryIdsAdapter.encode(categoryIds));
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.<String>singleton("test"));
    }

    /**
     * All four mapper methods return a fresh Mapper over this Factory. They are interchangeable
     * because every select returns all columns.
     */
    public Mapper<T> select_allMapper() {
      return new Mapper<>(this);
    }

    public Mapper<T> select_by_idMapper() {
      return new Mapper<>(this);
    }

    public Mapper<T> select_by_category_idMapper() {
      return new Mapper<>(this);
    }

    public Mapper<T> select_by_category_id_likeMapper() {
      return new Mapper<>(this);
    }
  }

  /**
   * Compiled once against the given database and then reused; bind fills the single placeholder
   * with the id before each execution.
   */
  public static final class Delete_by_id extends SqlDelightCompiledStatement.Delete {
    public Delete_by_id(SQLiteDatabase database) {
      super("test", database.compileStatement(""
          + "DELETE FROM test\n"
          + "WHERE _ID = ?"));
    }

    public void bind(int _ID) {
      program.bindLong(1, _ID);
    }
  }

  /**
   * Runs the same INSERT OR REPLACE as insert_test, but with every value bound as a parameter. The
   * factory is kept only for its adapters.
   */
  public static final class Insert_test extends SqlDelightCompiledStatement.Insert {
    private final Factory<? extends TestDbModel> testDbModelFactory;

    public Insert_test(SQLiteDatabase database, Factory<? extends TestDbModel> testDbModelFactory) {
      super("test", database.compileStatement(""
          + "INSERT OR REPLACE INTO test(\n"
          + "    _ID,\n"
          + "    categoryIds,\n"
          + "    dateModified,\n"
          + "    testOrder,\n"
          + "    questionText\n"
          + ")\n"
          + "VALUES (?, ?, ?, ?, ?)"));
      this.testDbModelFactory = testDbModelFactory;
    }

    /**
     * Parameter positions 1 to 5 follow the column list in the SQL above. Nulls go through
     * bindNull because bindLong takes a primitive.
     */
    public void bind(int _ID, @NonNull List<Integer> categoryIds, @Nullable Date dateModified,
        @Nullable Integer testOrder, @NonNull String questionText) {
      program.bindLong(1, _ID);
      program.bindString(2, testDbModelFactory.categoryIdsAdapter.encode(categoryIds));
      if (dateModified == null) {
        program.bindNull(3);
      } else {
        program.bindLong(3, testDbModelFactory.dateModifiedAdapter.encode(dateModified));
      }
      if (testOrder == null) {
        program.bindNull(4);
      } else {
        program.bindLong(4, testOrder);
      }
      program.bindString(5, questionText);
    }
  }
}
