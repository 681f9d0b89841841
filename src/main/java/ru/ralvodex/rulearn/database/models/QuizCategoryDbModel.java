/*
 * Describes the quiz_category table through its column names, its DDL strings, an accessor
 * contract for one row, and helpers that move rows both in and out. Reads go through a Factory,
 * which holds the caller's Creator and the Date adapter. Its select methods build
 * SqlDelightStatement queries, and Mapper or Select_all_with_countMapper turn each cursor row back
 * into objects by column position. Writes go either through Marshal, which fills ContentValues, or
 * through the compiled Insert_quiz_category and Delete_by_id statements, which bind arguments by
 * position. dateModified is converted between Date and Long only by the ColumnAdapter handed to
 * these helpers.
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

public interface QuizCategoryDbModel {
  String TABLE_NAME = "quiz_category";

  String _ID = "_ID";

  String PARENTCATEGORYID = "parentCategoryId";

  String NAME = "name";

  String ICON = "icon";

  String ALTERNATIVEICON = "alternativeIcon";

  String DATEMODIFIED = "dateModified";

  /**
   * _ID is an INTEGER PRIMARY KEY, so an INSERT OR REPLACE with an existing _ID overwrites that
   * row. dateModified holds the Long produced by the ColumnAdapter.
   */
  String CREATE_TABLE = "CREATE TABLE quiz_category (\n"
      + "    _ID INTEGER NOT NULL PRIMARY KEY,\n"
      + "    parentCategoryId INTEGER NULL,\n"
      + "    name TEXT NOT NULL,\n"
      + "    icon TEXT,\n"
      + "    alternativeIcon TEXT,\n"
      + "    dateModified INTEGER\n"
      + ")";

  String DELETE_TABLE = "DROP TABLE IF EXISTS quiz_category";

  /**
   * Adds parentCategoryId to a table that was created without it. SQLite rejects it on a table
   * built from CREATE_TABLE, because the column name already exists there.
   */
  String INSERT_PARENT_CATEGORY_MIGRATION = "ALTER TABLE quiz_category\n"
      + "ADD COLUMN parentCategoryId INTEGER NULL";

  /**
   * Accessors a row class must implement; the nullable ones match the columns declared without NOT
   * NULL.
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
   * Builds the caller's row type from values that are already decoded. The mappers call it once
   * per cursor row, passing the arguments in table column order.
   */
  interface Creator<T extends QuizCategoryDbModel> {
    T create(int _ID, @Nullable Integer parentCategoryId, @NonNull String name,
        @Nullable String icon, @Nullable String alternativeIcon, @Nullable Date dateModified);
  }

  /**
   * Reads the first six cursor columns in CREATE_TABLE order, which the SELECT * queries of
   * select_all and select_by_id return. It reads by index, not by name, so a different projection
   * order would feed values into the wrong parameters.
   */
  final class Mapper<T extends QuizCategoryDbModel> implements RowMapper<T> {
    @NonNull
    private final QuizCategoryDbModel.Factory<T> quizCategoryDbModelFactory;

    public Mapper(@NonNull QuizCategoryDbModel.Factory<T> quizCategoryDbModelFactory) {
      this.quizCategoryDbModelFactory = quizCategoryDbModelFactory;
    }

    @Override
    public T map(@NonNull Cursor cursor) {
      // Nullable columns are checked with isNull first, because getInt and getLong return 0 for
      // NULL. Without the check, a missing parent or date would become 0 or a Date decoded from 0.
      // name is read without a check because its column is NOT NULL.
      return quizCategoryDbModelFactory.creator.create(
          cursor.getInt(0),
          cursor.isNull(1) ? null : cursor.getInt(1),
          cursor.getString(2),
          cursor.isNull(3) ? null : cursor.getString(3),
          cursor.isNull(4) ? null : cursor.getString(4),
          cursor.isNull(5) ? null : quizCategoryDbModelFactory.dateModifiedAdapter.decode(cursor.getLong(5))
      );
    }
  }

  /**
   * Collects column values into a single ContentValues for SQLiteDatabase insert or update calls.
   * Setters return this so calls can chain, and a later call for the same column replaces the
   * earlier value.
   */
  final class Marshal {
    @NonNull
    protected final ContentValues contentValues = new ContentValues();

    @NonNull
    private final ColumnAdapter<Date, Long> dateModifiedAdapter;

    /**
     * A non-null copy pre-fills all six columns, so the caller only changes what differs. With
     * null, the map starts empty, and any column never set is left out of the write entirely.
     */
    Marshal(@Nullable QuizCategoryDbModel copy, @NonNull ColumnAdapter<Date, Long> dateModifiedAdapter) {
      this.dateModifiedAdapter = dateModifiedAdapter;
      if (copy != null) {
        this._ID(copy._ID());
        this.parentCategoryId(copy.parentCategoryId());
        this.name(copy.name());
        this.icon(copy.icon());
        this.alternativeIcon(copy.alternativeIcon());
        this.dateModified(copy.dateModified());
      }
    }

    /**
     * Returns the field itself, so setter calls made after this still change the map the caller
     * holds.
     */
    public ContentValues asContentValues() {
      return contentValues;
    }

    public Marshal _ID(int _ID) {
      contentValues.put(QuizCategoryDbModel._ID, _ID);
      return this;
    }

    /**
     * A null Integer is stored as an explicit NULL, which writes NULL into the column; skipping
     * the call instead leaves the column out.
     */
    public Marshal parentCategoryId(@Nullable Integer parentCategoryId) {
      contentValues.put(QuizCategoryDbModel.PARENTCATEGORYID, parentCategoryId);
      return this;
    }

    public Marshal name(@NonNull String name) {
      contentValues.put(QuizCategoryDbModel.NAME, name);
      return this;
    }

    public Marshal icon(@Nullable String icon) {
      contentValues.put(QuizCategoryDbModel.ICON, icon);
      return this;
    }

    public Marshal alternativeIcon(@Nullable String alternativeIcon) {
      contentValues.put(QuizCategoryDbModel.ALTERNATIVEICON, alternativeIcon);
      return this;
    }

    /**
     * A Date is stored as the Long its adapter encodes. A null is written with putNull, so the
     * adapter is only ever given non-null values.
     */
    public Marshal dateModified(@Nullable Date dateModified) {
      if (dateModified != null) {
        contentValues.put(QuizCategoryDbModel.DATEMODIFIED, dateModifiedAdapter.encode(dateModified));
      } else {
        contentValues.putNull(QuizCategoryDbModel.DATEMODIFIED);
      }
      return this;
    }
  }

  /**
   * Pairs the row Creator with the Date adapter. The statement builders encode dates with this
   * adapter, and the mappers it returns decode with the same one.
   */
  final class Factory<T extends QuizCategoryDbModel> {
    @NonNull
    public final QuizCategoryDbModel.Creator<T> creator;

    @NonNull
    public final ColumnAdapter<Date, Long> dateModifiedAdapter;

    public Factory(@NonNull QuizCategoryDbModel.Creator<T> creator, @NonNull ColumnAdapter<Date, Long> dateModifiedAdapter) {
      this.creator = creator;
      this.dateModifiedAdapter = dateModifiedAdapter;
    }

    @NonNull
    @Deprecated
    public Marshal marshal() {
      return new Marshal(null, dateModifiedAdapter);
    }

    @NonNull
    @Deprecated
    public Marshal marshal(@Nullable QuizCategoryDbModel copy) {
      return new Marshal(copy, dateModifiedAdapter);
    }

    /**
     * Builds an INSERT OR REPLACE. Numbers and the encoded date go into the SQL text, while
     * non-null strings become ?N placeholders numbered args.size()+1 as each one is added.
     * Example: name "A", icon null and alternativeIcon "B" give VALUES (id, parent, ?1, null, ?2,
     * date) with args ["A", "B"].
     */
    @NonNull
    @Deprecated
    public SqlDelightStatement insert_quiz_category(int _ID, @Nullable Integer parentCategoryId, @NonNull String name, @Nullable String icon, @Nullable String alternativeIcon, @Nullable Date dateModified) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
      query.append("INSERT OR REPLACE INTO quiz_category(\n    _ID,\n    parentCategoryId,\n    name,\n    icon,\n    alternativeIcon,\n    dateModified\n)\nVALUES (");
      query.append(_ID);
      query.append(", ");
      if (parentCategoryId == null) {
        query.append("null");
      } else {
        query.append(parentCategoryId);
      }
      query.append(", ");
      // name is always added first, so it is always bound as ?1.
      query.append('?').append(args.size() + 1);
      args.add(name);
      query.append(", ");
      if (icon == null) {
        query.append("null");
      } else {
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
      query.append(")");
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.singleton("quiz_category"));
    }

    @NonNull
    public SqlDelightStatement select_all() {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
      // SELECT * keeps the column order that Mapper reads by index; rows come back sorted by name.
      query.append("SELECT *\nFROM quiz_category\nORDER BY name");
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.singleton("quiz_category"));
    }

    @NonNull
    public Mapper<T> select_allMapper() {
      return new Mapper<T>(this);
    }

    @NonNull
    public SqlDelightStatement select_by_id(int _ID) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
      // The id is written into the SQL text, so args stays empty. Because _ID is the primary key,
      // at most one row matches and the ORDER BY has nothing to sort.
      query.append("SELECT *\nFROM quiz_category WHERE _ID = " + _ID + "\nORDER BY name");
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.singleton("quiz_category"));
    }

    @NonNull
    public Mapper<T> select_by_idMapper() {
      return new Mapper<T>(this);
    }

    @NonNull
    @Deprecated
    public SqlDelightStatement delete_by_id(int _ID) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
      query.append("DELETE FROM quiz_category\nWHERE _ID = " + _ID);
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.singleton("quiz_category"));
    }

    /**
     * Lists the categories whose parentCategoryId equals the argument, each joined to its progress
     * row. Each row also carries two counts over its direct children: all of them, and those whose
     * progress has isCategoryPassed = 1. The IS operator lets a null argument match top-level
     * rows, where = null would match nothing.
     */
    @NonNull
    public SqlDelightStatement select_all_with_count(@Nullable Integer parentCategoryId) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
      // In each subquery, the unqualified parentCategoryId resolves to childCategory, the nearest
      // table with that column. Through the LEFT OUTER JOIN, children with no progress row still
      // count toward allChildCategoriesCount. They never count toward passedChildCategoriesCount,
      // because their isCategoryPassed is NULL.
      query.append("SELECT\n"
          + "*,\n"
          + "(SELECT COUNT(*)\n"
          + " FROM quiz_category childCategory\n"
          + " LEFT OUTER JOIN quiz_category_progress ON childCategory._ID = quiz_category_progress._ID\n"
          + " WHERE parentCategoryId is category._ID) as allChildCategoriesCount,\n"
          + "(SELECT COUNT(*)\n"
          + " FROM quiz_category childCategory\n"
          + " LEFT OUTER JOIN quiz_category_progress ON childCategory._ID = quiz_category_progress._ID\n"
          + " WHERE parentCategoryId is category._ID AND isCategoryPassed = 1) as passedChildCategoriesCount\n"
          + "FROM quiz_category category\n"
          + "LEFT OUTER JOIN quiz_category_progress ON category._ID = quiz_category_progress._ID\n"
          + "WHERE parentCategoryId is ");
      if (parentCategoryId == null) {
        query.append("null");
      } else {
        query.append(parentCategoryId);
      }
      query.append("\nORDER BY name");
      // Lists both tables the query reads, not only quiz_category.
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList("quiz_category", "quiz_category_progress"))));
    }

    /**
     * Returns a mapper that builds the category part with this Factory and the progress part with
     * the given progress Factory, then combines them through the caller's creator.
     */
    @NonNull
    public <T2 extends QuizCategoryProgressDbModel, R extends Select_all_with_countModel<T, T2>> Select_all_with_countMapper<T, T2, R> select_all_with_countMapper(@NonNull Select_all_with_countCreator<T, T2, R> creator, @NonNull QuizCategoryProgressDbModel.Factory<T2> quizCategoryProgressDbModelFactory) {
      return new Select_all_with_countMapper<T, T2, R>(creator, this, quizCategoryProgressDbModelFactory);
    }
  }

  /**
   * Reads rows of select_all_with_count by position. Columns 0 to 5 are the quiz_category columns
   * and 6 to 9 the quiz_category_progress columns, followed by allChildCategoriesCount at 10 and
   * passedChildCategoriesCount at 11.
   */
  final class Select_all_with_countMapper<T1 extends QuizCategoryDbModel, T2 extends QuizCategoryProgressDbModel, T extends Select_all_with_countModel<T1, T2>> implements RowMapper<T> {
    @NonNull
    private final QuizCategoryDbModel.Factory<T1> quizCategoryDbModelFactory;

    @NonNull
    private final QuizCategoryProgressDbModel.Factory<T2> quizCategoryProgressDbModelFactory;

    @NonNull
    private final Select_all_with_countCreator<T1, T2, T> creator;

    public Select_all_with_countMapper(@NonNull Select_all_with_countCreator<T1, T2, T> creator, @NonNull QuizCategoryDbModel.Factory<T1> quizCategoryDbModelFactory, @NonNull QuizCategoryProgressDbModel.Factory<T2> quizCategoryProgressDbModelFactory) {
      this.creator = creator;
      this.quizCategoryDbModelFactory = quizCategoryDbModelFactory;
      this.quizCategoryProgressDbModelFactory = quizCategoryProgressDbModelFactory;
    }

    @NonNull
    @Override
    public T map(@NonNull Cursor cursor) {
      // Column 6 is the progress _ID, which is NULL only when the LEFT OUTER JOIN found no
      // progress row. In that case the progress object is null while the category and both counts
      // are still mapped.
      return creator.create(
          quizCategoryDbModelFactory.creator.create(
              cursor.getInt(0),
              cursor.isNull(1) ? null : cursor.getInt(1),
              cursor.getString(2),
              cursor.isNull(3) ? null : cursor.getString(3),
              cursor.isNull(4) ? null : cursor.getString(4),
              cursor.isNull(5) ? null : quizCategoryDbModelFactory.dateModifiedAdapter.decode(cursor.getLong(5))
          ),
          cursor.isNull(6) ? null : quizCategoryProgressDbModelFactory.creator.create(
              cursor.getInt(6),
              cursor.getInt(7) == 1,
              cursor.isNull(8) ? null : cursor.getInt(8),
              cursor.isNull(9) ? null : cursor.getInt(9)
          ),
          cursor.getLong(10),
          cursor.getLong(11)
      );
    }
  }

  /**
   * Combines one joined row into the caller's result type; quiz_category_progress is null for
   * categories that have no progress row.
   */
  interface Select_all_with_countCreator<T1 extends QuizCategoryDbModel, T2 extends QuizCategoryProgressDbModel, T extends Select_all_with_countModel<T1, T2>> {
    T create(@NonNull T1 category, @Nullable T2 quiz_category_progress, long allChildCategoriesCount, long passedChildCategoriesCount);
  }

  /**
   * Result of select_all_with_count; both counts cover direct children only, not deeper
   * descendants.
   */
  interface Select_all_with_countModel<T1 extends QuizCategoryDbModel, T2 extends QuizCategoryProgressDbModel> {
    @NonNull
    T1 category();

    @Nullable
    T2 quiz_category_progress();

    long allChildCategoriesCount();

    long passedChildCategoriesCount();
  }

  /**
   * Compiled once against the given database. bind fills the single ? with the id, and that value
   * stays bound until bind is called again.
   */
  final class Delete_by_id extends SqlDelightCompiledStatement.Delete {
    public Delete_by_id(@NonNull SQLiteDatabase database) {
      super("quiz_category", database.compileStatement("DELETE FROM quiz_category\nWHERE _ID = ?"));
    }

    public void bind(int _ID) {
      program.bindLong(1, _ID);
    }
  }

  /**
   * Compiled INSERT OR REPLACE that takes every value as a bound parameter. The Factory only
   * supplies the Date adapter used in bind.
   */
  final class Insert_quiz_category extends SqlDelightCompiledStatement.Insert {
    @NonNull
    private final QuizCategoryDbModel.Factory<? extends QuizCategoryDbModel> quizCategoryDbModelFactory;

    public Insert_quiz_category(@NonNull SQLiteDatabase database, @NonNull QuizCategoryDbModel.Factory<? extends QuizCategoryDbModel> quizCategoryDbModelFactory) {
      super("quiz_category", database.compileStatement("INSERT OR REPLACE INTO quiz_category(\n    _ID,\n    parentCategoryId,\n    name,\n    icon,\n    alternativeIcon,\n    dateModified\n)\nVALUES (?, ?, ?, ?, ?, ?)"));
      this.quizCategoryDbModelFactory = quizCategoryDbModelFactory;
    }

    /**
     * Binds all six parameters in column order. A null value is bound as NULL rather than skipped,
     * so reusing the statement never keeps a value from the previous bind.
     */
    public void bind(int _ID, @Nullable Integer parentCategoryId, @NonNull String name, @Nullable String icon, @Nullable String alternativeIcon, @Nullable Date dateModified) {
      program.bindLong(1, _ID);
      if (parentCategoryId == null) {
        program.bindNull(2);
      } else {
        program.bindLong(2, parentCategoryId);
      }
      // bindString rejects null, which matches the NOT NULL name column.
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
        program.bindLong(6, quizCategoryDbModelFactory.dateModifiedAdapter.encode(dateModified));
      }
    }
  }
}
