/*
 * Maps rows of the word_category table, a tree of categories linked by a nullable
 * parentCategoryId, to and from model objects. Callers give Factory a Creator and a Date-to-Long
 * ColumnAdapter. Factory builds the query statements and passes itself to Mapper, which reads
 * cursor columns by position and rebuilds objects through that Creator and adapter. Writes go
 * through Marshal's ContentValues or through the compiled Insert_word_category and Delete_by_id,
 * which must be bound before each run. select_all_with_count joins the progress and subscription
 * tables and adds two counted columns, so its rows need the wider Select_all_with_countMapper.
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

public interface WordCategoryDbModel {
  /**
   * The compiled statements below pass this name to their base class as the table they affect.
   */
  String TABLE_NAME = "word_category";

  /**
   * These column names are the keys Marshal writes into ContentValues, so they must match the
   * columns in CREATE_TABLE exactly.
   */
  String _ID = "_ID";

  String PARENTCATEGORYID = "parentCategoryId";

  String NAME = "name";

  String ICON = "icon";

  String ALTERNATIVEICON = "alternativeIcon";

  String DATEMODIFIED = "dateModified";

  /**
   * Adds parentCategoryId to a table created without it. CREATE_TABLE already declares this
   * column, and SQLite rejects ADD COLUMN for a column that exists, so this must not run on a
   * freshly created table.
   */
  String INSERT_PARENT_CATEGORY_MIGRATION = ""
      + "ALTER TABLE word_category\n"
      + "ADD COLUMN parentCategoryId INTEGER NULL";

  /**
   * dateModified holds the Long that the date adapter produces. A NULL parentCategoryId is what
   * select_all_with_count(null) matches.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE word_category (\n"
      + "    _ID INTEGER NOT NULL PRIMARY KEY,\n"
      + "    parentCategoryId INTEGER NULL,\n"
      + "    name TEXT NOT NULL,\n"
      + "    icon TEXT,\n"
      + "    alternativeIcon TEXT,\n"
      + "    dateModified INTEGER\n"
      + ")";

  /**
   * IF EXISTS lets this run without error when the table was never created.
   */
  String DELETE_TABLE = ""
      + "DROP TABLE IF EXISTS word_category";

  /**
   * Each accessor mirrors one column. Only name is declared non-null apart from the primitive _ID.
   */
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

  /**
   * Takes arguments in the same order as the table's columns. The mappers call it with values
   * already converted from the cursor, including the decoded Date.
   */
  interface Creator<T extends WordCategoryDbModel> {
    T create(int _id, @Nullable Integer parentCategoryId, @NonNull String name, @Nullable String icon, @Nullable String alternativeIcon, @Nullable Date dateModified);
  }

  /**
   * Collects column values for ContentValues-based insert or update calls. It holds the date
   * adapter because Date has no ContentValues form and must be stored as its encoded Long.
   */
  final class Marshal {
    /**
     * asContentValues hands out this same instance, so setters called afterwards still change what
     * the caller holds.
     */
    protected final ContentValues contentValues = new ContentValues();

    private final ColumnAdapter<Date, Long> dateModifiedAdapter;

    /**
     * Called only through Factory.marshal. With a copy, every column is pre-filled from it. With
     * null, the values start empty and only columns set later are written.
     */
    Marshal(@Nullable WordCategoryDbModel copy, ColumnAdapter<Date, Long> dateModifiedAdapter) {
      this.dateModifiedAdapter = dateModifiedAdapter;
      if (copy != null) {
        _ID(copy._ID());
        parentCategoryId(copy.parentCategoryId());
        name(copy.name());
        icon(copy.icon());
        alternativeIcon(copy.alternativeIcon());
        dateModified(copy.dateModified());
      }
    }

    public ContentValues asContentValues() {
      return contentValues;
    }

    /**
     * Each setter returns this so calls can be chained, for example
     * marshal().name("x").icon(null).asContentValues().
     */
    public Marshal _ID(int _ID) {
      contentValues.put(WordCategoryDbModel._ID, Integer.valueOf(_ID));
      return this;
    }

    public Marshal parentCategoryId(Integer parentCategoryId) {
      contentValues.put(PARENTCATEGORYID, parentCategoryId);
      return this;
    }

    public Marshal name(String name) {
      contentValues.put(NAME, name);
      return this;
    }

    public Marshal icon(String icon) {
      contentValues.put(ICON, icon);
      return this;
    }

    public Marshal alternativeIcon(String alternativeIcon) {
      contentValues.put(ALTERNATIVEICON, alternativeIcon);
      return this;
    }

    /**
     * A null date is stored as an explicit NULL rather than left out, so an update through these
     * values clears the column instead of keeping its old value.
     */
    public Marshal dateModified(@Nullable Date dateModified) {
      if (dateModified != null) {
        contentValues.put(DATEMODIFIED, dateModifiedAdapter.encode(dateModified));
      } else {
        contentValues.putNull(DATEMODIFIED);
      }
      return this;
    }
  }

  /**
   * Reads rows whose first six columns are word_category's in declaration order, as produced by
   * SELECT * on that table alone.
   */
  final class Mapper<T extends WordCategoryDbModel> implements RowMapper<T> {
    private final Factory<T> wordCategoryDbModelFactory;

    public Mapper(Factory<T> wordCategoryDbModelFactory) {
      this.wordCategoryDbModelFactory = wordCategoryDbModelFactory;
    }

    @Override
    public T map(@NonNull Cursor cursor) {
      // Nullable columns are checked with isNull first, because getInt would return 0 for NULL and
      // so lose the difference between no parent and parent 0. name is read directly as non-null.
      return wordCategoryDbModelFactory.creator.create(
          cursor.getInt(0),
          cursor.isNull(1) ? null : cursor.getInt(1),
          cursor.getString(2),
          cursor.isNull(3) ? null : cursor.getString(3),
          cursor.isNull(4) ? null : cursor.getString(4),
          cursor.isNull(5) ? null : wordCategoryDbModelFactory.dateModifiedAdapter.decode(cursor.getLong(5))
      );
    }
  }

  /**
   * Holds the caller's Creator and date adapter, which every Mapper, Marshal and compiled insert
   * built from this factory reuses.
   */
  final class Factory<T extends WordCategoryDbModel> {
    public final Creator<T> creator;

    public final ColumnAdapter<Date, Long> dateModifiedAdapter;

    public Factory(Creator<T> creator,
        ColumnAdapter<Date, Long> dateModifiedAdapter) {
      this.creator = creator;
      this.dateModifiedAdapter = dateModifiedAdapter;
    }

    @Deprecated
    public Marshal marshal() {
      return new Marshal(null, dateModifiedAdapter);
    }

    @Deprecated
    public Marshal marshal(WordCategoryDbModel copy) {
      return new Marshal(copy, dateModifiedAdapter);
    }

    /**
     * Builds the insert as text. Integers and the encoded date are written inline as literals, and
     * only the strings go through numbered ?N placeholders. With icon null and alternativeIcon
     * "b", the result is VALUES (5, null, ?1, null, ?2, null) with arguments [name, "b"]. OR
     * REPLACE overwrites any row with the same _ID.
     */
    @Deprecated
    public SqlDelightStatement insert_word_category(int _id,
        @Nullable Integer parentCategoryId,
        @NonNull String name,
        @Nullable String icon,
        @Nullable String alternativeIcon,
        @Nullable Date dateModified) {
      // Only String values are ever added here, which is why the later toArray into a String[]
      // succeeds.
      List<Object> bindArgs = new ArrayList<Object>();
      StringBuilder query = new StringBuilder();
      query.append("INSERT OR REPLACE INTO word_category(\n    _ID,\n    parentCategoryId,\n    name,\n    icon,\n    alternativeIcon,\n    dateModified\n)\n"
          + "VALUES (");
      query.append(_id);
      query.append(", ");
      if (parentCategoryId == null) {
        query.append("null");
      } else {
        query.append(parentCategoryId);
      }
      query.append(", ");
      // name is non-null, so it always takes ?1, and the later placeholders are numbered from 2.
      query.append('?');
      query.append(1);
      bindArgs.add(name);
      query.append(", ");
      if (icon == null) {
        query.append("null");
      } else {
        query.append('?');
        query.append(2);
        bindArgs.add(icon);
      }
      query.append(", ");
      if (alternativeIcon == null) {
        query.append("null");
      } else {
        query.append('?');
        // placeholder indexes only count the string arguments that are bound
        query.append(icon == null ? 2 : 3);
        bindArgs.add(alternativeIcon);
      }
      query.append(", ");
      if (dateModified == null) {
        query.append("null");
      } else {
        // The date is written as the adapter's Long, matching the INTEGER column and what Mapper
        // decodes.
        query.append(dateModifiedAdapter.encode(dateModified));
      }
      query.append(")");

      // The singleton set names the one table this statement touches.
      return new SqlDelightStatement(query.toString(), bindArgs.toArray(new String[bindArgs.size()]),
          Collections.<String>singleton("word_category"));
    }

    /**
     * Returns every category sorted by name, to be read with select_allMapper.
     */
    public SqlDelightStatement select_all() {
      List<Object> bindArgs = new ArrayList<Object>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "SELECT *\n"
          + "FROM word_category\n"
          + "ORDER BY name");

      return new SqlDelightStatement(query.toString(), bindArgs.toArray(new String[bindArgs.size()]),
          Collections.<String>singleton("word_category"));
    }

    /**
     * The id is written into the SQL as a literal. Because _ID is the primary key, the result has
     * at most one row.
     */
    public SqlDelightStatement select_by_id(int _id) {
      List<Object> bindArgs = new ArrayList<Object>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "SELECT *\n"
          + "FROM word_category WHERE _ID = ");
      query.append(_id);
      query.append(""
          + "\n"
          + "ORDER BY name");

      return new SqlDelightStatement(query.toString(), bindArgs.toArray(new String[bindArgs.size()]),
          Collections.<String>singleton("word_category"));
    }

    /**
     * Text version of the compiled Delete_by_id. It returns no statement for rows that reference
     * this id in other tables.
     */
    @Deprecated
    public SqlDelightStatement delete_by_id(int _id) {
      List<Object> bindArgs = new ArrayList<Object>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "DELETE FROM word_category\n"
          + "WHERE _ID = ");
      query.append(_id);

      return new SqlDelightStatement(query.toString(), bindArgs.toArray(new String[bindArgs.size()]),
          Collections.<String>singleton("word_category"));
    }

    /**
     * Lists the categories under one parent, or the top-level ones when given null. Each row
     * carries the progress and subscription rows that share its _ID, null if absent, plus two
     * correlated counts: child categories whose parentCategoryId is this _ID, and this category's
     * words with isLearned 0.
     */
    public SqlDelightStatement select_all_with_count(@Nullable Integer parentCategoryId) {
      List<Object> bindArgs = new ArrayList<Object>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "SELECT *,\n"
          + "(SELECT COUNT(*)\n"
          + " FROM word_category childCategory\n"
          + " LEFT OUTER JOIN word_category_progress ON childCategory._ID = word_category_progress._ID\n"
          + " WHERE parentCategoryId is category._ID) as allChildCategoriesCount,\n"
          + "(SELECT COUNT(*)\n"
          + " FROM word word\n"
          + " WHERE categoryId is category._ID AND isLearned is 0) as unlearnedWordsCount\n"
          + "FROM word_category category\n"
          + "LEFT OUTER JOIN word_category_progress ON category._ID = word_category_progress._ID\n"
          + "LEFT OUTER JOIN word_category_subscription ON category._ID = word_category_subscription._ID\n"
          + "WHERE parentCategoryId is ");
      // Appending null produces "parentCategoryId is null". IS matches NULL where = would not, so
      // the same query text serves both root and child lookups.
      if (parentCategoryId == null) {
        query.append("null");
      } else {
        query.append(parentCategoryId);
      }
      query.append(""
          + "\n"
          + "ORDER BY name");

      // Lists all four tables the query reads, so a change to any of them counts as affecting this
      // result.
      return new SqlDelightStatement(query.toString(), bindArgs.toArray(new String[bindArgs.size()]),
          Collections.<String>unmodifiableSet(new LinkedHashSet<String>(Arrays.asList(
              "word_category", "word_category_progress", "word_category_subscription", "word"))));
    }

    /**
     * Both mappers are the same because select_all and select_by_id return only word_category's
     * own columns.
     */
    public Mapper<T> select_allMapper() {
      return new Mapper<>(this);
    }

    public Mapper<T> select_by_idMapper() {
      return new Mapper<>(this);
    }

    /**
     * Ties the caller's row Creator to the three factories whose Creators and date adapter are
     * needed to rebuild each joined part.
     */
    public <T2 extends WordCategoryProgressDbModel, T3 extends WordCategorySubscriptionDbModel, R extends Select_all_with_countModel<T, T2, T3>> Select_all_with_countMapper<T, T2, T3, R> select_all_with_countMapper(Select_all_with_countCreator<T, T2, T3, R> creator,
        WordCategoryProgressDbModel.Factory<T2> wordCategoryProgressDbModelFactory,
        WordCategorySubscriptionDbModel.Factory<T3> wordCategorySubscriptionDbModelFactory) {
      return new Select_all_with_countMapper<>(creator, this, wordCategoryProgressDbModelFactory, wordCategorySubscriptionDbModelFactory);
    }
  }

  /**
   * Reads the twelve-column rows of select_all_with_count. Columns 0 to 5 are the category, 6 and
   * 7 the progress row, 8 and 9 the subscription row, and 10 and 11 the two counts, following the
   * order of the joins and select list.
   */
  final class Select_all_with_countMapper<T1 extends WordCategoryDbModel, T2 extends WordCategoryProgressDbModel, T3 extends WordCategorySubscriptionDbModel, T extends Select_all_with_countModel<T1, T2, T3>> implements RowMapper<T> {
    private final Select_all_with_countCreator<T1, T2, T3, T> creator;

    private final Factory<T1> wordCategoryDbModelFactory;

    private final WordCategoryProgressDbModel.Factory<T2> wordCategoryProgressDbModelFactory;

    private final WordCategorySubscriptionDbModel.Factory<T3> wordCategorySubscriptionDbModelFactory;

    public Select_all_with_countMapper(Select_all_with_countCreator<T1, T2, T3, T> creator,
        Factory<T1> wordCategoryDbModelFactory,
        WordCategoryProgressDbModel.Factory<T2> wordCategoryProgressDbModelFactory,
        WordCategorySubscriptionDbModel.Factory<T3> wordCategorySubscriptionDbModelFactory) {
      this.creator = creator;
      this.wordCategoryDbModelFactory = wordCategoryDbModelFactory;
      this.wordCategoryProgressDbModelFactory = wordCategoryProgressDbModelFactory;
      this.wordCategorySubscriptionDbModelFactory = wordCategorySubscriptionDbModelFactory;
    }

    @Override
    @NonNull
    public T map(@NonNull Cursor cursor) {
      return creator.create(
          wordCategoryDbModelFactory.creator.create(
              cursor.getInt(0),
              cursor.isNull(1) ? null : cursor.getInt(1),
              cursor.getString(2),
              cursor.isNull(3) ? null : cursor.getString(3),
              cursor.isNull(4) ? null : cursor.getString(4),
              cursor.isNull(5) ? null : wordCategoryDbModelFactory.dateModifiedAdapter.decode(cursor.getLong(5))
          ),
          cursor.isNull(6) ? null : wordCategoryProgressDbModelFactory.creator.create(
              cursor.getInt(6),
              cursor.getInt(7) == 1
          ),
          cursor.isNull(8) ? null : wordCategorySubscriptionDbModelFactory.creator.create(
              cursor.getInt(8),
              cursor.getInt(9) == 1
          ),
          cursor.getLong(10),
          cursor.getLong(11)
      );
    }
  }

  /**
   * Receives the category already built, the two joined objects, each possibly null, and the two
   * counts.
   */
  interface Select_all_with_countCreator<T1 extends WordCategoryDbModel, T2 extends WordCategoryProgressDbModel, T3 extends WordCategorySubscriptionDbModel, T extends Select_all_with_countModel<T1, T2, T3>> {
    T create(@NonNull T1 category,
        @Nullable T2 word_category_progress,
        @Nullable T3 word_category_subscription,
        long allChildCategoriesCount,
        long unlearnedWordsCount);
  }

  /**
   * Result shape of one select_all_with_count row.
   */
  interface Select_all_with_countModel<T1 extends WordCategoryDbModel, T2 extends WordCategoryProgressDbModel, T3 extends WordCategorySubscriptionDbModel> {
    @NonNull
    T1 category();

    @Nullable
    T2 word_category_progress();

    @Nullable
    T3 word_category_subscription();

    long allChildCategoriesCount();

    long unlearnedWordsCount();
  }

  /**
   * Compiled once against the database. Each use binds an id and then executes through the base
   * class.
   */
  final class Delete_by_id extends SqlDelightCompiledStatement.Delete {
    public Delete_by_id(SQLiteDatabase database) {
      super(WordCategoryDbModel.TABLE_NAME, database.compileStatement(""
          + "DELETE FROM word_category\n"
          + "WHERE _ID = ?"));
    }

    public void bind(int _id) {
      // The id goes to the single ? placeholder, at index 1.
      program.bindLong(1, _id);
    }
  }

  /**
   * Compiled form of insert_word_category. It binds all six values as parameters, so no literals
   * are built into the SQL.
   */
  final class Insert_word_category extends SqlDelightCompiledStatement.Insert {
    /**
     * Kept only for its dateModified adapter, which bind needs to turn a Date into the stored
     * Long.
     */
    private final Factory<? extends WordCategoryDbModel> wordCategoryDbModelFactory;

    public Insert_word_category(SQLiteDatabase database,
        Factory<? extends WordCategoryDbModel> wordCategoryDbModelFactory) {
      super(WordCategoryDbModel.TABLE_NAME, database.compileStatement(""
          + "INSERT OR REPLACE INTO word_category(\n"
          + "    _ID,\n"
          + "    parentCategoryId,\n"
          + "    name,\n"
          + "    icon,\n"
          + "    alternativeIcon,\n"
          + "    dateModified\n"
          + ")\n"
          + "VALUES (?, ?, ?, ?, ?, ?)"));
      this.wordCategoryDbModelFactory = wordCategoryDbModelFactory;
    }

    /**
     * Must be called before every execution, because each of the six placeholders is rebound.
     * Nullable arguments use bindNull so that an earlier run's value does not remain bound.
     */
    public void bind(int _id,
        @Nullable Integer parentCategoryId,
        @NonNull String name,
        @Nullable String icon,
        @Nullable String alternativeIcon,
        @Nullable Date dateModified) {
      program.bindLong(1, _id);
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
        program.bindLong(6, wordCategoryDbModelFactory.dateModifiedAdapter.encode(dateModified));
      }
    }
  }
}
