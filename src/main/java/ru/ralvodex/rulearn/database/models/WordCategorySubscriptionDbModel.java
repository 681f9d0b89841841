/*
 * Maps the word_category_subscription table, which holds one isCategorySubscribed flag per
 * category _ID, to and from model objects. Factory wraps a caller's Creator and builds text
 * statements with inline literals. Its Mapper reads rows by position, and the compiled
 * Insert_subscription, Update_subscription and Update_subscriptions take the same values as bound
 * parameters. The flag is always written as 1 or 0 and read back as true only for 1.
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
 * Stores subscriptions state of each category
 */
public interface WordCategorySubscriptionDbModel {
  String TABLE_NAME = "word_category_subscription";

  String _ID = "_ID";

  String ISCATEGORYSUBSCRIBED = "isCategorySubscribed";

  /**
   * _ID is the category's id, so each category has at most one subscription row. A row inserted
   * without the flag counts as not subscribed.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE word_category_subscription (\n"
      + "    _ID INTEGER NOT NULL PRIMARY KEY,\n"
      + "    isCategorySubscribed INTEGER NOT NULL DEFAULT 0\n"
      + ")";

  String DELETE_TABLE = ""
      + "DROP TABLE IF EXISTS word_category_subscription";

  int _ID();

  boolean isCategorySubscribed();

  interface Creator<T extends WordCategorySubscriptionDbModel> {
    T create(int _id, boolean isCategorySubscribed);
  }

  /**
   * Fills ContentValues for insert or update. A copy pre-fills both columns. Without one, only the
   * columns set afterwards are written.
   */
  final class Marshal {
    protected final ContentValues contentValues = new ContentValues();

    Marshal(@Nullable WordCategorySubscriptionDbModel copy) {
      if (copy != null) {
        _ID(copy._ID());
        isCategorySubscribed(copy.isCategorySubscribed());
      }
    }

    public ContentValues asContentValues() {
      return contentValues;
    }

    public Marshal _ID(int _ID) {
      contentValues.put(WordCategorySubscriptionDbModel._ID, Integer.valueOf(_ID));
      return this;
    }

    /**
     * The flag is stored as integer 1 or 0 because SQLite has no boolean type.
     */
    public Marshal isCategorySubscribed(boolean isCategorySubscribed) {
      contentValues.put(ISCATEGORYSUBSCRIBED, Integer.valueOf(isCategorySubscribed ? 1 : 0));
      return this;
    }
  }

  /**
   * Reads column 0 as _ID and column 1 as the flag. Any stored value other than 1 maps to false.
   */
  final class Mapper<T extends WordCategorySubscriptionDbModel> implements RowMapper<T> {
    private final Factory<T> wordCategorySubscriptionDbModelFactory;

    public Mapper(Factory<T> wordCategorySubscriptionDbModelFactory) {
      this.wordCategorySubscriptionDbModelFactory = wordCategorySubscriptionDbModelFactory;
    }

    @Override
    public T map(@NonNull Cursor cursor) {
      return wordCategorySubscriptionDbModelFactory.creator.create(
          cursor.getInt(0),
          cursor.getInt(1) == 1
      );
    }
  }

  final class Factory<T extends WordCategorySubscriptionDbModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    @Deprecated
    public Marshal marshal() {
      return new Marshal(null);
    }

    @Deprecated
    public Marshal marshal(WordCategorySubscriptionDbModel copy) {
      return new Marshal(copy);
    }

    /**
     * Writes both values inline as literals, so the argument list stays empty. OR REPLACE
     * overwrites the category's existing row.
     */
    @Deprecated
    public SqlDelightStatement insert_subscription(int _id, boolean isCategorySubscribed) {
      List<Object> bindArgs = new ArrayList<Object>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "INSERT OR REPLACE INTO word_category_subscription (\n"
          + "    _ID,\n"
          + "    isCategorySubscribed\n"
          + ")\n"
          + "VALUES (");
      query.append(_id);
      query.append(", ");
      query.append(isCategorySubscribed ? 1 : 0);
      query.append(")");

      return new SqlDelightStatement(query.toString(), bindArgs.toArray(new String[bindArgs.size()]),
          Collections.<String>singleton("word_category_subscription"));
    }

    /**
     * Changes only the row whose _ID matches. If the category has no subscription row, nothing is
     * updated and no row is created, which is what insert_subscription is for.
     */
    @Deprecated
    public SqlDelightStatement update_subscription(boolean isCategorySubscribed, int _id) {
      List<Object> bindArgs = new ArrayList<Object>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "UPDATE word_category_subscription\n"
          + "SET isCategorySubscribed = ");
      query.append(isCategorySubscribed ? 1 : 0);
      query.append(""
          + "\n"
          + "WHERE _ID = ");
      query.append(_id);

      return new SqlDelightStatement(query.toString(), bindArgs.toArray(new String[bindArgs.size()]),
          Collections.<String>singleton("word_category_subscription"));
    }

    /**
     * Has no WHERE clause, so it sets the flag on every row in the table at once.
     */
    @Deprecated
    public SqlDelightStatement update_subscriptions(boolean isCategorySubscribed) {
      List<Object> bindArgs = new ArrayList<Object>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "UPDATE word_category_subscription\n"
          + "SET isCategorySubscribed = ");
      query.append(isCategorySubscribed ? 1 : 0);

      return new SqlDelightStatement(query.toString(), bindArgs.toArray(new String[bindArgs.size()]),
          Collections.<String>singleton("word_category_subscription"));
    }

    /**
     * The id is inlined, and LIMIT 1 caps the result at one row, which select_by_category_idMapper
     * turns into a single object.
     */
    public SqlDelightStatement select_by_category_id(int _id) {
      List<Object> bindArgs = new ArrayList<Object>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "SELECT *\n"
          + "FROM word_category_subscription WHERE _ID = ");
      query.append(_id);
      query.append(""
          + "\n"
          + "LIMIT 1");

      return new SqlDelightStatement(query.toString(), bindArgs.toArray(new String[bindArgs.size()]),
          Collections.<String>singleton("word_category_subscription"));
    }

    public Mapper<T> select_by_category_idMapper() {
      return new Mapper<>(this);
    }
  }

  /**
   * Compiled form of insert_subscription. bind must supply both parameters before each execution.
   */
  final class Insert_subscription extends SqlDelightCompiledStatement.Insert {
    public Insert_subscription(SQLiteDatabase database
    ) {
      super(WordCategorySubscriptionDbModel.TABLE_NAME, database.compileStatement(""
          + "INSERT OR REPLACE INTO word_category_subscription (\n"
          + "    _ID,\n"
          + "    isCategorySubscribed\n"
          + ")\n"
          + "VALUES (?, ?)"));
    }

    public void bind(int _id, boolean isCategorySubscribed) {
      program.bindLong(1, _id);
      program.bindLong(2, isCategorySubscribed ? 1L : 0L);
    }
  }

  /**
   * Compiled form of update_subscription. Its parameter order puts the new flag first and the id
   * second.
   */
  final class Update_subscription extends SqlDelightCompiledStatement.Update {
    public Update_subscription(SQLiteDatabase database
    ) {
      super(WordCategorySubscriptionDbModel.TABLE_NAME, database.compileStatement(""
          + "UPDATE word_category_subscription\n"
          + "SET isCategorySubscribed = ?\n"
          + "WHERE _ID = ?"));
    }

    /**
     * The binding indexes follow that order: index 1 is the flag and index 2 is the id, so
     * swapping the arguments would update the wrong row.
     */
    public void bind(boolean isCategorySubscribed, int _id) {
      program.bindLong(1, isCategorySubscribed ? 1L : 0L);
      program.bindLong(2, _id);
    }
  }

  /**
   * Compiled form of update_subscriptions. With no WHERE clause, every execution changes all rows
   * to the bound flag.
   */
  final class Update_subscriptions extends SqlDelightCompiledStatement.Update {
    public Update_subscriptions(SQLiteDatabase database
    ) {
      super(WordCategorySubscriptionDbModel.TABLE_NAME, database.compileStatement(""
          + "UPDATE word_category_subscription\n"
          + "SET isCategorySubscribed = ?"));
    }

    public void bind(boolean isCategorySubscribed) {
      program.bindLong(1, isCategorySubscribed ? 1L : 0L);
    }
  }
}
