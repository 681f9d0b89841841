/*
 * Defines the test_category table for SQLite through SQLDelight, and converts between its rows and
 * the TestCategoryDbModel interface. It holds the schema and migration SQL, compiled insert and
 * delete statements, query builders and row mappers. Factory owns the row creator and two column
 * adapters, one between Date and Long and one between List<Integer> and String. Mapper,
 * Select_all_with_countMapper, Marshal and Insert_test_category all take those adapters from the
 * same Factory, so values are decoded the same way they were encoded. Factory's query methods
 * return SqlDelightStatement objects, and the caller pairs each one with the mapper of the
 * matching name to turn the resulting rows into objects.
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
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

public interface TestCategoryDbModel {
  String TABLE_NAME = "test_category";

  String _ID = "_ID";

  String PARENTCATEGORYID = "parentCategoryId";

  String NAME = "name";

  String ICON = "icon";

  String ALTERNATIVEICON = "alternativeIcon";

  String DATEMODIFIED = "dateModified";

  String LINKEDCATEGORIES = "linkedCategories";

  /**
   * The column order here (_ID, parentCategoryId, name, icon, alternativeIcon, dateModified,
   * linkedCategories) matches cursor indices 0 to 6 in both mappers, which read "SELECT *" results
   * by position, so reordering or inserting columns breaks mapping.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE test_category (\n"
      + "    _ID INTEGER NOT NULL PRIMARY KEY,\n"
      + "    parentCategoryId INTEGER NULL,\n"
      + "    name TEXT NOT NULL,\n"
      + "    icon TEXT,\n"
      + "    alternativeIcon TEXT,\n"
      + "    dateModified INTEGER,\n"
      + "    linkedCategories TEXT NOT NULL\n"
      + ")";

  /**
   * The added column is nullable, so existing rows get NULL, which is what
   * select_all_randomly(null) and select_all_with_count(null) match.
   */
  String INSERT_PARENT_CATEGORY_MIGRATION = ""
      + "ALTER TABLE test_category\n"
      + "ADD COLUMN parentCategoryId INTEGER NULL";

  /**
   * SQLite needs a default to add a NOT NULL column, so existing rows get an empty string; Mapper
   * passes column 6 to linkedCategoriesAdapter.decode without a check, so the adapter has to
   * handle that empty text.
   */
  String INSERT_LINKED_CATEGORIES_MIGRATION = ""
      + "ALTER TABLE test_category\n"
      + "ADD COLUMN linkedCategories TEXT NOT NULL DEFAULT ''";

  String DELETE_TABLE = ""
      + "DROP TABLE IF EXISTS test_category";

  int _ID();

  @Nullable
  Integer parentCategoryId();

  @NonNull
  String name();

  @Nullable
  String icon();

  @Nullable
  String alternativeIcon();

  @Nullable
  Date dateModified();

  @NonNull
  List<Integer> linkedCategories();

  interface Creator<T extends TestCategoryDbModel> {
    T create(int _id, @Nullable Integer parentCategoryId, @NonNull String name,
        @Nullable String icon, @Nullable String alternativeIcon, @Nullable Date dateModified,
        @NonNull List<Integer> linkedCategories);
  }

  /**
   * Reads columns 0 to 6 by position, so it fits only queries whose first seven columns are
   * test_category's columns in table order, as in select_all, select_all_randomly and
   * select_by_id.
   */
  final class Mapper<T extends TestCategoryDbModel> implements RowMapper<T> {
    private final Factory<T> testCategoryDbModelFactory;

    public Mapper(Factory<T> testCategoryDbModelFactory) {
      this.testCategoryDbModelFactory = testCategoryDbModelFactory;
    }

    /**
     * Nullable columns are tested with isNull first, because getInt and getLong return 0 for SQL
     * NULL instead of null. Columns 2 and 6 are read unchecked because the schema declares them
     * NOT NULL. dateModified is stored as a long and only reaches the adapter when it is present.
     */
    @Override public T map(@NonNull Cursor cursor) {
      return testCategoryDbModelFactory.creator.create(
          cursor.getInt(0),
          cursor.isNull(1) ? null : cursor.getInt(1),
          cursor.getString(2),
          cursor.isNull(3) ? null : cursor.getString(3),
          cursor.isNull(4) ? null : cursor.getString(4),
          cursor.isNull(5) ? null : testCategoryDbModelFactory.dateModifiedAdapter.decode(cursor.getLong(5)),
          testCategoryDbModelFactory.linkedCategoriesAdapter.decode(cursor.getString(6))
      );
    }
  }

  /**
   * Collects column values in ContentValues for SQLiteDatabase insert or update calls; each setter
   * returns this for chaining, and setting a column again overwrites its earlier value.
   */
  final class Marshal {
    protected final ContentValues contentValues = new ContentValues();

    private final ColumnAdapter<Date, Long> dateModifiedAdapter;

    private final ColumnAdapter<List<Integer>, String> linkedCategoriesAdapter;

    /**
     * With a non-null copy all seven columns are prefilled from it, so a caller can override a few
     * and keep the rest; with null only the columns set later appear in the result.
     */
    Marshal(@Nullable TestCategoryDbModel copy, ColumnAdapter<Date, Long> dateModifiedAdapter,
        ColumnAdapter<List<Integer>, String> linkedCategoriesAdapter) {
      this.dateModifiedAdapter = dateModifiedAdapter;
      this.linkedCategoriesAdapter = linkedCategoriesAdapter;
      if (copy != null) {
        this._ID(copy._ID());
        this.parentCategoryId(copy.parentCategoryId());
        this.name(copy.name());
        this.icon(copy.icon());
        this.alternativeIcon(copy.alternativeIcon());
        this.dateModified(copy.dateModified());
        this.linkedCategories(copy.linkedCategories());
      }
    }

    /**
     * Returns the internal instance itself, so setter calls made afterwards still change the
     * returned values.
     */
    public ContentValues asContentValues() {
      return contentValues;
    }

    public Marshal _ID(int _ID) {
      contentValues.put("_ID", _ID);
      return this;
    }

    public Marshal parentCategoryId(Integer parentCategoryId) {
      contentValues.put("parentCategoryId", parentCategoryId);
      return this;
    }

    public Marshal name(String name) {
      contentValues.put("name", name);
      return this;
    }

    public Marshal icon(String icon) {
      contentValues.put("icon", icon);
      return this;
    }

    public Marshal alternativeIcon(String alternativeIcon) {
      contentValues.put("alternativeIcon", alternativeIcon);
      return this;
    }

    /**
     * A null date is written as explicit SQL NULL, so the adapter's encode only ever receives
     * non-null dates.
     */
    public Marshal dateModified(@Nullable Date dateModified) {
      if (dateModified != null) {
        contentValues.put("dateModified", dateModifiedAdapter.encode(dateModified));
      } else {
        contentValues.putNull("dateModified");
      }
      return this;
    }

    /**
     * Has no null branch; the list is always encoded, matching the NOT NULL column.
     */
    public Marshal linkedCategories(@NonNull List<Integer> linkedCategories) {
      contentValues.put("linkedCategories", linkedCategoriesAdapter.encode(linkedCategories));
      return this;
    }
  }

  /**
   * Maps select_all_with_count rows: columns 0 to 6 form the category, 7 to 11 the joined progress
   * row, and 12 and 13 the two child counts.
   */
  final class Select_all_with_countMapper<T1 extends TestCategoryDbModel, T2 extends TestCategoryProgressDbModel, T extends Select_all_with_countModel<T1, T2>> implements RowMapper<T> {
    private final Select_all_with_countCreator<T1, T2, T> creator;

    private final Factory<T1> testCategoryDbModelFactory;

    private final TestCategoryProgressDbModel.Factory<T2> testCategoryProgressDbModelFactory;

    public Select_all_with_countMapper(Select_all_with_countCreator<T1, T2, T> creator,
        Factory<T1> testCategoryDbModelFactory,
        TestCategoryProgressDbModel.Factory<T2> testCategoryProgressDbModelFactory) {
      this.creator = creator;
      this.testCategoryDbModelFactory = testCategoryDbModelFactory;
      this.testCategoryProgressDbModelFactory = testCategoryProgressDbModelFactory;
    }

    /**
     * A null at column 7 (the progress _ID) means the LEFT OUTER JOIN found no progress row, so
     * progress becomes null instead of an object built from zeros. Flags are decoded as value ==
     * 1. Example: a category with no progress, 3 children and 1 passed child gives
     * create(category, null, 3, 1).
     */
    @Override @NonNull public T map(@NonNull Cursor cursor) {
      return creator.create(
          testCategoryDbModelFactory.creator.create(cursor.getInt(0),cursor.isNull(1) ? null : cursor.getInt(1),cursor.getString(2),cursor.isNull(3) ? null : cursor.getString(3),cursor.isNull(4) ? null : cursor.getString(4),cursor.isNull(5) ? null : testCategoryDbModelFactory.dateModifiedAdapter.decode(cursor.getLong(5)),testCategoryDbModelFactory.linkedCategoriesAdapter.decode(cursor.getString(6))),
          cursor.isNull(7) ? null : testCategoryProgressDbModelFactory.creator.create(cursor.getInt(7),cursor.getInt(8) == 1,cursor.getInt(9) == 1,cursor.isNull(10) ? null : cursor.getInt(10),cursor.isNull(11) ? null : cursor.getInt(11)),
          cursor.getLong(12),
          cursor.getLong(13)
      );
    }
  }

  /**
   * INSERT OR REPLACE means a row with an existing _ID is replaced as a whole, so columns left
   * unset are not kept from the old row.
   */
  final class Insert_test_category extends SqlDelightCompiledStatement.Insert {
    private final Factory<? extends TestCategoryDbModel> testCategoryDbModelFactory;

    public Insert_test_category(SQLiteDatabase database,
        Factory<? extends TestCategoryDbModel> testCategoryDbModelFactory) {
      super("test_category", database.compileStatement(""
          + "INSERT OR REPLACE INTO test_category(\n"
          + "    _ID,\n"
          + "    parentCategoryId,\n"
          + "    name,\n"
          + "    icon,\n"
          + "    alternativeIcon,\n"
          + "    dateModified,\n"
          + "    linkedCategories\n"
          + ")\n"
          + "VALUES (?, ?, ?, ?, ?, ?, ?)"));
      this.testCategoryDbModelFactory = testCategoryDbModelFactory;
    }

    /**
     * Binds parameters 1 to 7 in column order, and each call overwrites every binding. Null values
     * go through bindNull, because SQLiteProgram.bindString rejects null.
     */
    public void bind(int _ID, @Nullable Integer parentCategoryId, @NonNull String name,
        @Nullable String icon, @Nullable String alternativeIcon, @Nullable Date dateModified,
        @NonNull List<Integer> linkedCategories) {
      program.bindLong(1, _ID);
      if (parentCategoryId == null) {
        program.bindNull(2);
      } else {
        program.bindLong(2, parentCategoryId);
      }
      program.bindString(3, name);
      if (icon == null) {
        program.bindNull(4);
      } else {
        program.bindString(4, icon);
      }
      if (alternativeIcon == null) {
        program.bindNull(5);
      } else {
        program.bindString(5, alternativeIcon);
      }
      if (dateModified == null) {
        program.bindNull(6);
      } else {
        program.bindLong(6, testCategoryDbModelFactory.dateModifiedAdapter.encode(dateModified));
      }
      program.bindString(7, testCategoryDbModelFactory.linkedCategoriesAdapter.encode(linkedCategories));
    }
  }

  /**
   * _ID is the primary key, so executing this deletes at most one row.
   */
  final class Delete_by_id extends SqlDelightCompiledStatement.Delete {
    public Delete_by_id(SQLiteDatabase database) {
      super("test_category", database.compileStatement(""
          + "DELETE FROM test_category\n"
          + "WHERE _ID = ?"));
    }

    public void bind(int _ID) {
      program.bindLong(1, _ID);
    }
  }

  /**
   * Shared holder of the creator and adapters that every mapper and writer of this table reads, so
   * one instance should serve both reads and writes.
   */
  final class Factory<T extends TestCategoryDbModel> {
    public final Creator<T> creator;

    public final ColumnAdapter<Date, Long> dateModifiedAdapter;

    public final ColumnAdapter<List<Integer>, String> linkedCategoriesAdapter;

    public Factory(Creator<T> creator, ColumnAdapter<Date, Long> dateModifiedAdapter,
        ColumnAdapter<List<Integer>, String> linkedCategoriesAdapter) {
      this.creator = creator;
      this.dateModifiedAdapter = dateModifiedAdapter;
      this.linkedCategoriesAdapter = linkedCategoriesAdapter;
    }

    /**
     * Passes this factory as the category half of the mapper, so categories in joined rows use the
     * same creator and adapters as plain reads.
     */
    public <T2 extends TestCategoryProgressDbModel, R extends Select_all_with_countModel<T, T2>> Select_all_with_countMapper<T, T2, R> select_all_with_countMapper(
        Select_all_with_countCreator<T, T2, R> creator,
        TestCategoryProgressDbModel.Factory<T2> testCategoryProgressDbModelFactory) {
      return new Select_all_with_countMapper<T, T2, R>(creator, this, testCategoryProgressDbModelFactory);
    }

    /**
     * select_allMapper, select_all_randomlyMapper and select_by_idMapper each return a new Mapper
     * over this factory, because all three queries return plain "SELECT *" rows.
     */
    public Mapper<T> select_allMapper() {
      return new Mapper<T>(this);
    }

    public Mapper<T> select_all_randomlyMapper() {
      return new Mapper<T>(this);
    }

    public Mapper<T> select_by_idMapper() {
      return new Mapper<T>(this);
    }

    @Deprecated
    public Marshal marshal() {
      return new Marshal(null, dateModifiedAdapter, linkedCategoriesAdapter);
    }

    @Deprecated
    public Marshal marshal(TestCategoryDbModel copy) {
      return new Marshal(copy, dateModifiedAdapter, linkedCategoriesAdapter);
    }

    /**
     * The int _ID is written straight into the SQL text, so args stays empty.
     */
    @Deprecated
    public SqlDelightStatement delete_by_id(int _ID) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
      query.append("DELETE FROM test_category\n");
      query.append("WHERE _ID = ").append(_ID);
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]),
          Collections.singleton("test_category"));
    }

    /**
     * Integers and the encoded date are written into the SQL text, while strings become numbered
     * placeholders with their values in args. Example: name "A", icon null, alternativeIcon "B"
     * gives VALUES (_ID, parent, ?1, null, ?2, date, ?3) with args ["A", "B", encoded list].
     */
    @Deprecated
    public SqlDelightStatement insert_test_category(int _ID, @Nullable Integer parentCategoryId,
        @NonNull String name, @Nullable String icon, @Nullable String alternativeIcon,
        @Nullable Date dateModified, @NonNull List<Integer> linkedCategories) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "INSERT OR REPLACE INTO test_category(\n"
          + "    _ID,\n"
          + "    parentCategoryId,\n"
          + "    name,\n"
          + "    icon,\n"
          + "    alternativeIcon,\n"
          + "    dateModified,\n"
          + "    linkedCategories\n"
          + ")\n"
          + "VALUES (");
      query.append(_ID).append(", ");
      if (parentCategoryId == null) {
        query.append("null");
      } else {
        query.append(parentCategoryId);
      }
      query.append(", ");
      // Placeholders are numbered from 1 (?1, ?2, ...)
      query.append('?').append(args.size() + 1);
      args.add(name);
      query.append(", ");
      if (icon == null) {
        query.append("null");
      } else {
        // The placeholder number is taken from args.size() + 1 before the add, so a null icon
        // leaves no gap in the numbering.
        query.append('?').append(args.size() + 1);
        args.add(icon);
      }
      query.append(", ");
      if (alternativeIcon == null) {
        query.append("null");
      } else {
        query.append('?').append(args.size() + 1);
        args.add(alternativeIcon);
      }
      query.append(", ");
      if (dateModified == null) {
        query.append("null");
      } else {
        query.append(dateModifiedAdapter.encode(dateModified));
      }
      query.append(", ");
      query.append('?').append(args.size() + 1);
      args.add(linkedCategoriesAdapter.encode(linkedCategories));
      query.append(")");
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]),
          Collections.singleton("test_category"));
    }

    public SqlDelightStatement select_all() {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "SELECT *\n"
          + "FROM test_category\n"
          + "ORDER BY name");
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]),
          Collections.singleton("test_category"));
    }

    /**
     * It uses "is" rather than "=", so that a null argument matches rows whose parentCategoryId is
     * NULL; "= null" would match none. ORDER BY RANDOM() gives a new order each time it runs.
     */
    public SqlDelightStatement select_all_randomly(@Nullable Integer parentCategoryId) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "SELECT *\n"
          + "FROM test_category\n"
          + "WHERE parentCategoryId is ");
      if (parentCategoryId == null) {
        query.append("null");
      } else {
        query.append(parentCategoryId);
      }
      query.append(""
          + "\n"
          + "ORDER BY RANDOM()");
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]),
          Collections.singleton("test_category"));
    }

    /**
     * _ID is the primary key, so at most one row comes back and the ORDER BY has no effect.
     */
    public SqlDelightStatement select_by_id(int _ID) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "SELECT *\n"
          + "FROM test_category\n"
          + "WHERE _ID = ").append(_ID).append("\n"
          + "ORDER BY name");
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]),
          Collections.singleton("test_category"));
    }

    /**
     * SELECT * yields the category columns and then the progress columns, followed by the two
     * counts, as Select_all_with_countMapper expects. Inside the subqueries the bare
     * parentCategoryId resolves to childCategory, while in the outer WHERE it is the category's.
     * Because of the join, children without a progress row are still counted in
     * allChildCategoriesCount. They drop out of passedChildCategoriesCount because NULL = 1 is not
     * true.
     */
    public SqlDelightStatement select_all_with_count(@Nullable Integer parentCategoryId) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "SELECT\n"
          + "*,\n"
          + "(SELECT COUNT(*)\n"
          + " FROM test_category childCategory\n"
          + " LEFT OUTER JOIN test_category_progress ON childCategory._ID = test_category_progress._ID\n"
          + " WHERE parentCategoryId is category._ID) as allChildCategoriesCount,\n"
          + "(SELECT COUNT(*)\n"
          + " FROM test_category childCategory\n"
          + " LEFT OUTER JOIN test_category_progress ON childCategory._ID = test_category_progress._ID\n"
          + " WHERE parentCategoryId is category._ID AND isCategoryPassed = 1) as passedChildCategoriesCount\n"
          + "FROM test_category category\n"
          + "LEFT OUTER JOIN test_category_progress ON category._ID = test_category_progress._ID\n"
          + "WHERE parentCategoryId is ");
      if (parentCategoryId == null) {
        query.append("null");
      } else {
        query.append(parentCategoryId);
      }
      query.append(""
          + "\n"
          + "ORDER BY name");
      // Lists both tables this query reads, unlike the other queries, which name only
      // test_category.
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]),
          Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList("test_category","test_category_progress"))));
    }
  }

  /**
   * Builds one joined result; test_category_progress is null when the category has no progress
   * row.
   */
  interface Select_all_with_countCreator<T1 extends TestCategoryDbModel, T2 extends TestCategoryProgressDbModel, T extends Select_all_with_countModel<T1, T2>> {
    T create(@NonNull T1 category, @Nullable T2 test_category_progress,
        long allChildCategoriesCount, long passedChildCategoriesCount);
  }

  interface Select_all_with_countModel<T1 extends TestCategoryDbModel, T2 extends TestCategoryProgressDbModel> {
    @NonNull
    T1 category();

    @Nullable
    T2 test_category_progress();

    long allChildCategoriesCount();

    long passedChildCategoriesCount();
  }
}
