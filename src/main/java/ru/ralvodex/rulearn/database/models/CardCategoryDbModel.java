/*
 * Defines the card_category table (its schema, migrations and column names) and converts rows to
 * and from Java objects through SqlDelight. Reading goes through a Factory: its Creator builds
 * model objects and its two ColumnAdapters turn the stored long and string back into the date and
 * the list of linked category ids; the mappers read cursor columns by position in schema order.
 * Writing goes through Marshal (ContentValues), through statements built as SQL text by the
 * Factory, or through the compiled Insert_card_category and Delete_by_id statements. The joined
 * query also reads card_category_progress and builds its rows with that table's factory.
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

public interface CardCategoryDbModel {
  String TABLE_NAME = "card_category";

  String _ID = "_ID";

  String PARENTCATEGORYID = "parentCategoryId";

  String NAME = "name";

  String ICON = "icon";

  String ALTERNATIVEICON = "alternativeIcon";

  String DATEMODIFIED = "dateModified";

  String LINKEDCATEGORIES = "linkedCategories";

  /**
   * Column order here fixes the cursor positions 0 to 6 that both mappers read, so reordering
   * columns means changing every index in those mappers too.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE card_category (\n"
      + "    _ID INTEGER NOT NULL PRIMARY KEY,\n"
      + "    parentCategoryId INTEGER NULL,\n"
      + "    name TEXT NOT NULL,\n"
      + "    icon TEXT,\n"
      + "    alternativeIcon TEXT,\n"
      + "    dateModified INTEGER,\n"
      + "    linkedCategories TEXT NOT NULL\n"
      + ")";

  String INSERT_PARENT_CATEGORY_MIGRATION = ""
      + "ALTER TABLE card_category\n"
      + "ADD COLUMN parentCategoryId INTEGER NULL";
  /**
   * The empty-string default gives rows that existed before this column a value that passes NOT
   * NULL; what that value decodes to depends on the linked-categories adapter.
   */
  String INSERT_LINKED_CATEGORIES_MIGRATION = ""
      + "ALTER TABLE card_category\n"
      + "ADD COLUMN linkedCategories TEXT NOT NULL DEFAULT ''";

  String DELETE_TABLE = "DROP TABLE IF EXISTS card_category";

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

  /**
   * Receives values in the same order as the table columns, so any Mapper or query result can be
   * turned into the caller's own model type.
   */
  interface Creator<T extends CardCategoryDbModel> {
    T create(int _id, @Nullable Integer parentCategoryId, @NonNull String name,
        @Nullable String icon, @Nullable String alternativeIcon, @Nullable Date dateModified,
        @NonNull List<Integer> linkedCategories);
  }

  final class Mapper<T extends CardCategoryDbModel> implements RowMapper<T> {
    private final Factory<T> cardCategoryDbModelFactory;

    public Mapper(Factory<T> cardCategoryDbModelFactory) {
      this.cardCategoryDbModelFactory = cardCategoryDbModelFactory;
    }

    /**
     * Reads columns by position, not by name, so the cursor must come from a query returning
     * exactly the table's columns in schema order, as SELECT * does on a table built from
     * CREATE_TABLE; columns that may be NULL are checked with isNull first, because getInt and
     * getLong would otherwise give 0.
     */
    @Override
    public T map(@NonNull Cursor cursor) {
      return cardCategoryDbModelFactory.creator.create(
          cursor.getInt(0) /* _ID */,
          cursor.isNull(1) ? null : cursor.getInt(1) /* parentCategoryId */,
          cursor.getString(2) /* name */,
          cursor.isNull(3) ? null : cursor.getString(3) /* icon */,
          cursor.isNull(4) ? null : cursor.getString(4) /* alternativeIcon */,
          cursor.isNull(5) ? null : cardCategoryDbModelFactory.dateModifiedAdapter.decode(cursor.getLong(5)) /* dateModified */,
          cardCategoryDbModelFactory.linkedCategoriesAdapter.decode(cursor.getString(6)) /* linkedCategories */
      );
    }
  }

  /**
   * One row of select_all_with_count: a category, its progress row if any, how many direct
   * children it has, how many of those are passed, and its parent's linked category list.
   */
  interface Select_all_with_countModel<T1 extends CardCategoryDbModel, T2 extends CardCategoryProgressDbModel> {
    @NonNull
    T1 category();

    @Nullable
    T2 card_category_progress();

    long allChildCategoriesCount();

    long passedChildCategoriesCount();

    @NonNull
    List<Integer> parentLinkedCategories();
  }

  interface Select_all_with_countCreator<T1 extends CardCategoryDbModel, T2 extends CardCategoryProgressDbModel, T extends Select_all_with_countModel<T1, T2>> {
    T create(@NonNull T1 category, @Nullable T2 card_category_progress,
        long allChildCategoriesCount, long passedChildCategoriesCount,
        @NonNull List<Integer> parentLinkedCategories);
  }

  final class Select_all_with_countMapper<T1 extends CardCategoryDbModel, T2 extends CardCategoryProgressDbModel, T extends Select_all_with_countModel<T1, T2>> implements RowMapper<T> {
    private final Select_all_with_countCreator<T1, T2, T> creator;

    private final Factory<T1> cardCategoryDbModelFactory;

    private final CardCategoryProgressDbModel.Factory<T2> cardCategoryProgressDbModelFactory;

    public Select_all_with_countMapper(
        Select_all_with_countCreator<T1, T2, T> creator,
        Factory<T1> cardCategoryDbModelFactory,
        CardCategoryProgressDbModel.Factory<T2> cardCategoryProgressDbModelFactory) {
      this.creator = creator;
      this.cardCategoryDbModelFactory = cardCategoryDbModelFactory;
      this.cardCategoryProgressDbModelFactory = cardCategoryProgressDbModelFactory;
    }

    /**
     * Columns 0 to 6 are the category, 7 to 12 the progress table's columns from the LEFT OUTER
     * JOIN, and 13 to 15 the three subquery results. When a category has no progress row the
     * joined _ID at position 7 is NULL, so the progress object is null instead of one built from
     * zeros.
     */
    @NonNull
    @Override
    public T map(@NonNull Cursor cursor) {
      return creator.create(
          cardCategoryDbModelFactory.creator.create(
              cursor.getInt(0) /* _ID */,
              cursor.isNull(1) ? null : cursor.getInt(1) /* parentCategoryId */,
              cursor.getString(2) /* name */,
              cursor.isNull(3) ? null : cursor.getString(3) /* icon */,
              cursor.isNull(4) ? null : cursor.getString(4) /* alternativeIcon */,
              cursor.isNull(5) ? null : cardCategoryDbModelFactory.dateModifiedAdapter.decode(cursor.getLong(5)) /* dateModified */,
              cardCategoryDbModelFactory.linkedCategoriesAdapter.decode(cursor.getString(6)) /* linkedCategories */
          ),
          cursor.isNull(7) ? null : cardCategoryProgressDbModelFactory.creator.create(
              cursor.getInt(7) /* _ID */,
              cursor.getInt(8) == 1 /* isCategoryPassed */,
              cursor.getInt(9) == 1 /* isCategoryFinished */,
              cursor.isNull(10) ? null : cursor.getInt(10) /* lastItemId */,
              cursor.getInt(11) == 1 /* mistaken */,
              cursor.isNull(12) ? null : cursor.getInt(12) /* passedQuestionsCount */
          ),
          cursor.getLong(13) /* allChildCategoriesCount */,
          cursor.getLong(14) /* passedChildCategoriesCount */,
          cardCategoryDbModelFactory.linkedCategoriesAdapter.decode(cursor.getString(15)) /* parentLinkedCategories */);
    }
  }

  /**
   * Accumulates column values in one ContentValues, for use with the Android insert and update
   * methods; each setter returns this so calls can be chained.
   */
  final class Marshal {
    protected final ContentValues contentValues = new ContentValues();

    private final ColumnAdapter<Date, Long> dateModifiedAdapter;

    private final ColumnAdapter<List<Integer>, String> linkedCategoriesAdapter;

    /**
     * With a non-null copy every column is filled from it, so the values are a full row that can
     * then be changed field by field.
     */
    Marshal(@Nullable CardCategoryDbModel copy, ColumnAdapter<Date, Long> dateModifiedAdapter,
        ColumnAdapter<List<Integer>, String> linkedCategoriesAdapter) {
      this.dateModifiedAdapter = dateModifiedAdapter;
      this.linkedCategoriesAdapter = linkedCategoriesAdapter;

      if (copy != null) {
        _ID(copy._ID());
        parentCategoryId(copy.parentCategoryId());
        name(copy.name());
        icon(copy.icon());
        alternativeIcon(copy.alternativeIcon());
        dateModified(copy.dateModified());
        linkedCategories(copy.linkedCategories());
      }
    }

    public ContentValues asContentValues() {
      return contentValues;
    }

    public Marshal _ID(int _ID) {
      contentValues.put(CardCategoryDbModel._ID, _ID);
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
     * A null date is stored as an explicit NULL without going through the adapter, so the adapter
     * only ever encodes real dates.
     */
    public Marshal dateModified(@Nullable Date dateModified) {
      if (dateModified != null) {
        contentValues.put(DATEMODIFIED, dateModifiedAdapter.encode(dateModified));
      } else {
        contentValues.putNull(DATEMODIFIED);
      }
      return this;
    }

    public Marshal linkedCategories(@NonNull List<Integer> linkedCategories) {
      contentValues.put(LINKEDCATEGORIES, linkedCategoriesAdapter.encode(linkedCategories));
      return this;
    }
  }

  /**
   * Holds the Creator and the column adapters that every mapper, Marshal and statement in this
   * type uses to convert between model values and stored values.
   */
  final class Factory<T extends CardCategoryDbModel> {
    public final Creator<T> creator;

    public final ColumnAdapter<Date, Long> dateModifiedAdapter;

    public final ColumnAdapter<List<Integer>, String> linkedCategoriesAdapter;

    public Factory(Creator<T> creator, ColumnAdapter<Date, Long> dateModifiedAdapter,
        ColumnAdapter<List<Integer>, String> linkedCategoriesAdapter) {
      this.creator = creator;
      this.dateModifiedAdapter = dateModifiedAdapter;
      this.linkedCategoriesAdapter = linkedCategoriesAdapter;
    }

    @Deprecated
    public Marshal marshal() {
      return new Marshal(null, dateModifiedAdapter, linkedCategoriesAdapter);
    }

    @Deprecated
    public Marshal marshal(CardCategoryDbModel copy) {
      return new Marshal(copy, dateModifiedAdapter, linkedCategoriesAdapter);
    }

    /**
     * Integers and the encoded date are written straight into the SQL text, while each string
     * becomes a numbered ?N placeholder with its value added to _args in the same order. Example:
     * name "A", icon null, alternativeIcon "B" gives "?1, null, ?2" and linkedCategories becomes
     * ?3, with args ["A", "B", encoded list].
     */
    @Deprecated
    public SqlDelightStatement insert_card_category(int _ID, @Nullable Integer parentCategoryId,
        @NonNull String name, @Nullable String icon, @Nullable String alternativeIcon,
        @Nullable Date dateModified, @NonNull List<Integer> linkedCategories) {
      List<String> _args = new ArrayList<>();
      // Numbered placeholder index for the next string argument
      int currentIndex = 1;
      // INSERT OR REPLACE replaces any existing row with the same _ID, so this statement inserts
      // new categories and overwrites existing ones.
      StringBuilder _query = new StringBuilder().append(""
          + "INSERT OR REPLACE INTO card_category (\n"
          + "    _ID,\n"
          + "    parentCategoryId,\n"
          + "    name,\n"
          + "    icon,\n"
          + "    alternativeIcon,\n"
          + "    dateModified,\n"
          + "    linkedCategories\n"
          + ")\n"
          + "VALUES (");
      _query.append(_ID);
      _query.append(", ");
      if (parentCategoryId == null) {
        _query.append("null");
      } else {
        _query.append(parentCategoryId);
      }
      _query.append(", ");
      _query.append('?').append(currentIndex++);
      _args.add(name);
      _query.append(", ");
      if (icon == null) {
        _query.append("null");
      } else {
        _query.append('?').append(currentIndex++);
        _args.add(icon);
      }
      _query.append(", ");
      if (alternativeIcon == null) {
        _query.append("null");
      } else {
        _query.append('?').append(currentIndex++);
        _args.add(alternativeIcon);
      }
      _query.append(", ");
      if (dateModified == null) {
        _query.append("null");
      } else {
        _query.append(dateModifiedAdapter.encode(dateModified));
      }
      _query.append(", ");
      // This is the last placeholder, so the index is used without incrementing it.
      _query.append('?').append(currentIndex);
      _args.add(linkedCategoriesAdapter.encode(linkedCategories));
      _query.append(")");
      return new SqlDelightStatement(_query.toString(), _args.toArray(new String[_args.size()]),
          Collections.singleton(TABLE_NAME));
    }

    /**
     * Reads only column 0, matching the single _ID column that select_subcategy_ids returns.
     */
    public RowMapper<Integer> select_subcategy_idsMapper() {
      return new RowMapper<Integer>() {
        @Override
        public Integer map(@NonNull Cursor cursor) {
          return cursor.getInt(0);
        }
      };
    }

    /**
     * Both single-table queries select all columns of card_category, so they share the positional
     * Mapper.
     */
    public Mapper<T> select_by_idMapper() {
      return new Mapper<>(this);
    }

    public Mapper<T> select_allMapper() {
      return new Mapper<>(this);
    }

    public <T2 extends CardCategoryProgressDbModel, R extends Select_all_with_countModel<T, T2>> Select_all_with_countMapper<T, T2, R> select_all_with_countMapper(
        Select_all_with_countCreator<T, T2, R> creator,
        CardCategoryProgressDbModel.Factory<T2> cardCategoryProgressDbModelFactory) {
      return new Select_all_with_countMapper<>(creator, this, cardCategoryProgressDbModelFactory);
    }

    /**
     * The id is an int written into the text, so the statement needs no bound arguments.
     */
    @Deprecated
    public SqlDelightStatement delete_by_id(int _ID) {
      List<String> _args = new ArrayList<>();
      StringBuilder _query = new StringBuilder().append(""
          + "DELETE FROM card_category\n"
          + "WHERE _ID = ");
      _query.append(_ID);
      return new SqlDelightStatement(_query.toString(), _args.toArray(new String[_args.size()]),
          Collections.singleton(TABLE_NAME));
    }

    /**
     * Every id in the array is written into the IN list separated by commas, for example {3, 7}
     * gives "in (3, 7)"; a null element would be appended as the text null. Rows come back in
     * random order, so each call may return the same ids in a different order.
     */
    public SqlDelightStatement select_subcategy_ids(@Nullable Integer[] parentCategoryId) {
      List<String> _args = new ArrayList<>();
      StringBuilder _query = new StringBuilder().append(""
          + "SELECT _ID\n"
          + "FROM card_category WHERE parentCategoryId in ");
      _query.append('(');
      for (int i_parentCategoryId = 0; i_parentCategoryId < parentCategoryId.length; i_parentCategoryId++) {
        if (i_parentCategoryId != 0) {
          _query.append(", ");
        }
        _query.append(parentCategoryId[i_parentCategoryId]);
      }
      _query.append(')').append(""
          + "\n"
          + "ORDER BY RANDOM()");
      return new SqlDelightStatement(_query.toString(), _args.toArray(new String[_args.size()]),
          Collections.singleton(TABLE_NAME));
    }

    public SqlDelightStatement select_by_id(int _ID) {
      List<String> _args = new ArrayList<>();
      StringBuilder _query = new StringBuilder().append(""
          + "SELECT *\n"
          + "FROM card_category WHERE _ID = ");
      _query.append(_ID);
      _query.append(""
          + "\n"
          + "ORDER BY name");
      return new SqlDelightStatement(_query.toString(), _args.toArray(new String[_args.size()]),
          Collections.singleton(TABLE_NAME));
    }

    public SqlDelightStatement select_all() {
      return new SqlDelightStatement(""
          + "SELECT *\n"
          + "FROM card_category\n"
          + "ORDER BY name", new String[0],
          Collections.singleton(TABLE_NAME));
    }

    /**
     * Uses IS instead of = so that a null argument matches top-level categories, which have a NULL
     * parentCategoryId; with = a NULL comparison would match no rows. Example: null gives "WHERE
     * parentCategoryId is null", and 5 gives the direct children of category 5.
     */
    public SqlDelightStatement select_all_with_count(@Nullable Integer parentCategoryId) {
      List<String> _args = new ArrayList<>();
      // Inside the subqueries the unqualified parentCategoryId belongs to childCategory, because
      // the progress table has no such column. A child with no progress row has a NULL
      // isCategoryPassed, so it counts toward allChildCategoriesCount but not toward
      // passedChildCategoriesCount.
      StringBuilder _query = new StringBuilder().append(""
          + "SELECT\n"
          + "*,\n"
          + "(SELECT COUNT(*)\n"
          + " FROM card_category childCategory\n"
          + " LEFT OUTER JOIN card_category_progress ON childCategory._ID = card_category_progress._ID\n"
          + " WHERE parentCategoryId is category._ID) as allChildCategoriesCount,\n"
          + "(SELECT COUNT(*)\n"
          + " FROM card_category childCategory\n"
          + " LEFT OUTER JOIN card_category_progress ON childCategory._ID = card_category_progress._ID\n"
          + " WHERE parentCategoryId is category._ID AND isCategoryPassed = 1) as passedChildCategoriesCount,\n"
          + "(SELECT linkedCategories\n"
          + " FROM card_category parentCategory\n"
          + " WHERE _ID is category.parentCategoryId) as parentLinkedCategories\n"
          + "FROM card_category category\n"
          + "LEFT OUTER JOIN card_category_progress ON category._ID = card_category_progress._ID\n"
          + "WHERE parentCategoryId is ");
      if (parentCategoryId == null) {
        _query.append("null");
      } else {
        _query.append(parentCategoryId);
      }
      _query.append(""
          + "\n"
          + "ORDER BY name");
      // Both tables are listed because the query reads both, so a change to either table concerns
      // this result.
      return new SqlDelightStatement(_query.toString(), _args.toArray(new String[_args.size()]),
          Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList("card_category", "card_category_progress"))));
    }
  }

  /**
   * Compiled once and reused by binding new values before each execution; it has the same
   * insert-or-replace effect as insert_card_category, but every value is bound instead of written
   * into the SQL text.
   */
  final class Insert_card_category extends SqlDelightCompiledStatement.Insert {
    private final Factory<? extends CardCategoryDbModel> cardCategoryDbModelFactory;

    public Insert_card_category(SQLiteDatabase database,
        Factory<? extends CardCategoryDbModel> cardCategoryDbModelFactory) {
      super(TABLE_NAME, database.compileStatement(""
          + "INSERT OR REPLACE INTO card_category (\n"
          + "    _ID,\n"
          + "    parentCategoryId,\n"
          + "    name,\n"
          + "    icon,\n"
          + "    alternativeIcon,\n"
          + "    dateModified,\n"
          + "    linkedCategories\n"
          + ")\n"
          + "VALUES (?, ?, ?, ?, ?, ?, ?)"));
      this.cardCategoryDbModelFactory = cardCategoryDbModelFactory;
    }

    /**
     * Positions 1 to 7 follow the column list of the compiled INSERT. The date and list go through
     * the factory's adapters so they are stored in the same form the mappers decode.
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
        program.bindLong(6, cardCategoryDbModelFactory.dateModifiedAdapter.encode(dateModified));
      }
      program.bindString(7, cardCategoryDbModelFactory.linkedCategoriesAdapter.encode(linkedCategories));
    }
  }

  /**
   * Binds the id at the single placeholder; deleting an id that is not present removes no rows.
   */
  final class Delete_by_id extends SqlDelightCompiledStatement.Delete {
    public Delete_by_id(SQLiteDatabase database) {
      super(TABLE_NAME, database.compileStatement(""
          + "DELETE FROM card_category\n"
          + "WHERE _ID = ?"));
    }

    public void bind(int _ID) {
      program.bindLong(1, _ID);
    }
  }
}
