/*
 * Describes the SQLite `card` table and how card rows move between Java objects and the database,
 * using SQLDelight's `ColumnAdapter`, `RowMapper` and statement types. A `Factory` holds the
 * caller's `Creator` plus two adapters: one turns `Date` into `Long`, the other turns the tag list
 * into one `String`. `Marshal`, `Mapper` and `Insert_card` all encode or decode through that one
 * pair of adapters. Writes go through `Marshal`'s `ContentValues`, the string-built `insert_card`
 * statement, or the compiled classes at the end. Reads come from the `select_*` statements, each
 * paired with a `Mapper` that rebuilds rows through `Creator`.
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

public interface CardDbModel {
  String TABLE_NAME = "card";

  String _ID = "_ID";

  String CATEGORYID = "categoryId";

  String QUESTIONTEXT = "questionText";

  String DATEMODIFIED = "dateModified";

  String DESCRIPTION = "description";

  String IMAGEURI = "imageUri";

  String TAGS = "tags";

  String AUDIOURI = "audioUri";

  /**
   * Schema for a fresh database, with every column present. The positional reads in `Mapper` rely
   * on this column order.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE card (\n"
      + "    _ID INTEGER NOT NULL PRIMARY KEY,\n"
      + "    categoryId INTEGER NOT NULL,\n"
      + "    questionText TEXT NOT NULL,\n"
      + "    dateModified INTEGER,\n"
      + "    description TEXT NOT NULL,\n"
      + "    imageUri TEXT,\n"
      + "    tags TEXT NOT NULL,\n"
      + "    audioUri TEXT,\n"
      + "    FOREIGN KEY(categoryId) REFERENCES card_category(_ID)\n"
      + ")";

  /**
   * Each migration adds one later column to an existing table. SQLite requires a non-null default
   * when adding a NOT NULL column, so `description` and `tags` default to an empty string.
   * `imageUri` and `audioUri` are nullable and need no default.
   */
  String INSERT_DESCRIPTION_MIGRATION = "ALTER TABLE card\n"
      + "ADD COLUMN description TEXT NOT NULL DEFAULT ''";

  String INSERT_IMAGE_URL_MIGRATION = "ALTER TABLE card\n"
      + "ADD COLUMN imageUri TEXT";

  String INSERT_TAGS_MIGRATION = "ALTER TABLE card\n"
      + "ADD COLUMN tags TEXT NOT NULL DEFAULT ''";

  String INSERT_AUDIO_MIGRATION = "ALTER TABLE card\n"
      + "ADD COLUMN audioUri TEXT";

  String DELETE_TABLE = "DROP TABLE IF EXISTS card";

  int _ID();

  int categoryId();

  @NonNull
  String questionText();

  @Nullable
  Date dateModified();

  @NonNull
  String description();

  @Nullable
  String imageUri();

  /**
   * Stored as one TEXT value; `tagsAdapter` encodes the list on write and decodes it on read.
   */
  @NonNull
  List<String> tags();

  @Nullable
  String audioUri();

  /**
   * Callback that `Mapper` uses to build the caller's own model type from the eight decoded column
   * values.
   */
  interface Creator<T extends CardDbModel> {
    T create(int _id, int categoryId, @NonNull String questionText, @Nullable Date dateModified,
             @NonNull String description, @Nullable String imageUri, @NonNull List<String> tags,
             @Nullable String audioUri);
  }

  /**
   * The adapters held here are shared by every `Marshal`, `Mapper` and `Insert_card` built from
   * this factory, so they must stay consistent for the data they read back.
   */
  final class Factory<T extends CardDbModel> {
    public final Creator<T> creator;

    public final ColumnAdapter<Date, Long> dateModifiedAdapter;

    public final ColumnAdapter<List<String>, String> tagsAdapter;

    public Factory(Creator<T> creator, ColumnAdapter<Date, Long> dateModifiedAdapter,
                   ColumnAdapter<List<String>, String> tagsAdapter) {
      this.creator = creator;
      this.dateModifiedAdapter = dateModifiedAdapter;
      this.tagsAdapter = tagsAdapter;
    }

    @Deprecated
    public Marshal marshal() {
      return new Marshal(null, dateModifiedAdapter, tagsAdapter);
    }

    @Deprecated
    public Marshal marshal(CardDbModel copy) {
      return new Marshal(copy, dateModifiedAdapter, tagsAdapter);
    }

    /**
     * Builds a one-off INSERT OR REPLACE: a row with an existing `_ID` is replaced rather than
     * rejected. Integers and the encoded date go straight into the SQL text. Only strings become
     * numbered `?` placeholders, collected in `args` in the same order.
     */
    @Deprecated
    public SqlDelightStatement insert_card(int _ID, int categoryId,
        @NonNull String questionText, @Nullable Date dateModified, @NonNull String description,
        @Nullable String imageUri, @NonNull List<String> tags, @Nullable String audioUri) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
    
      query.append("INSERT OR REPLACE INTO card (\n"
        + "    _ID,\n"
        + "    categoryId,\n"
        + "    questionText,\n"
        + "    dateModified,\n"
        + "    description,\n"
        + "    imageUri,\n"
        + "    tags,\n"
        + "    audioUri\n"
        + ")\n"
        + "VALUES (");
      
      // The two ints are appended as literals, so they add no entry to `args`.
      query.append(_ID);
      query.append(", ");
      query.append(categoryId);
      query.append(", ");
      
      query.append('?').append(1);
      args.add(questionText);
      query.append(", ");
      
      
      // The date is appended as the adapter's `Long` rather than bound, because `args` holds only
      // strings.
      if (dateModified == null) {
        query.append("null");
      } else {
        query.append(dateModifiedAdapter.encode(dateModified));
      }
      
      query.append(", ");
      
      query.append('?').append(2);
      args.add(description);
      query.append(", ");
      
      // Placeholder numbers shift depending on which nullable values are bound
      int argIndex = 3;
      if (imageUri == null) {
        query.append("null");
      } else {
        query.append('?').append(argIndex++);
        args.add(imageUri);
      }
      
      query.append(", ");
      
      query.append('?').append(argIndex++);
      args.add(tagsAdapter.encode(tags));
      query.append(", ");
      
      
      if (audioUri == null) {
        query.append("null");
      } else {
        // No increment here because `audioUri` is the last possible bound value.
        query.append('?').append(argIndex);
        args.add(audioUri);
      }
      
      query.append(")");
      
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]),
          Collections.<String>singleton(TABLE_NAME));
    }

    public SqlDelightStatement select_all() {
      List<String> args = new ArrayList<>();
      return new SqlDelightStatement("SELECT *\n"
          + "FROM card\n"
          + "ORDER BY _ID",
          args.toArray(new String[args.size()]),
          Collections.<String>singleton(TABLE_NAME));
    }

    public Mapper<T> select_allMapper() {
      return new Mapper<>(this);
    }

    /**
     * The id is an int appended into the SQL text, so `args` stays empty.
     */
    public SqlDelightStatement select_by_category_id(int id) {
      List<String> args = new ArrayList<>();
      return new SqlDelightStatement("SELECT *\n"
          + "FROM card\n"
          + "WHERE categoryId = " + id + "\n"
          + "ORDER BY _ID",
          args.toArray(new String[args.size()]),
          Collections.<String>singleton(TABLE_NAME));
    }

    public Mapper<T> select_by_category_idMapper() {
      return new Mapper<>(this);
    }

    @Deprecated
    public SqlDelightStatement delete_by_id(int _id) {
      List<String> args = new ArrayList<>();
      return new SqlDelightStatement("DELETE\n"
          + "FROM card\n"
          + "WHERE _ID = " + _id,
          args.toArray(new String[args.size()]),
          Collections.<String>singleton(TABLE_NAME));
    }

    @Deprecated
    public SqlDelightStatement delete_all_by_category_id(int categoryId) {
      List<String> args = new ArrayList<>();
      return new SqlDelightStatement("DELETE\n"
          + "FROM card\n"
          + "WHERE categoryId = " + categoryId,
          args.toArray(new String[args.size()]),
          Collections.<String>singleton(TABLE_NAME));
    }

    /**
     * Picks cards from any of the given categories in random order. The caller limits the count if
     * needed.
     */
    public SqlDelightStatement select_random(int[] categoryId) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
    
      query.append("SELECT *\n"
        + "FROM card\n"
        + "WHERE categoryId IN ");
      query.append('(');
      
      // Joins the ids with commas: {3, 7} gives "(3, 7)", and an empty array gives "()".
      for (int i = 0; i < categoryId.length; i++) {
        if (i != 0) query.append(", ");
        query.append(categoryId[i]);
      }
      
      query.append(')');
      
      query.append("\n"
        + "ORDER BY RANDOM()");
      
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]),
          Collections.<String>singleton(TABLE_NAME));
    }

    public Mapper<T> select_randomMapper() {
      return new Mapper<>(this);
    }
  }

  /**
   * Collects column values in `ContentValues` for Android's insert/update calls. Each setter
   * returns `this` so calls can be chained, and a key that is set again overwrites its earlier
   * value.
   */
  final class Marshal {
    private final ColumnAdapter<Date, Long> dateModifiedAdapter;

    private final ColumnAdapter<List<String>, String> tagsAdapter;

    protected final ContentValues contentValues = new ContentValues();

    Marshal(@Nullable CardDbModel copy, ColumnAdapter<Date, Long> dateModifiedAdapter,
            ColumnAdapter<List<String>, String> tagsAdapter) {
      this.dateModifiedAdapter = dateModifiedAdapter;
      this.tagsAdapter = tagsAdapter;
      // With a source model, every column is pre-filled, so later setters only change selected
      // fields.
      if (copy != null) {
        this._ID(copy._ID());
        this.categoryId(copy.categoryId());
        this.questionText(copy.questionText());
        this.dateModified(copy.dateModified());
        this.description(copy.description());
        this.imageUri(copy.imageUri());
        this.tags(copy.tags());
        this.audioUri(copy.audioUri());
      }
    }

    public ContentValues asContentValues() {
      return contentValues;
    }

    public Marshal _ID(int _ID) {
      contentValues.put("_ID", _ID);
      return this;
    }

    public Marshal categoryId(int categoryId) {
      contentValues.put("categoryId", categoryId);
      return this;
    }

    public Marshal questionText(String questionText) {
      contentValues.put("questionText", questionText);
      return this;
    }

    /**
     * `putNull` writes an explicit NULL; skipping the key instead would leave the column out of
     * the values entirely.
     */
    public Marshal dateModified(@Nullable Date dateModified) {
      if (dateModified != null) {
        contentValues.put("dateModified", dateModifiedAdapter.encode(dateModified));
      } else {
        contentValues.putNull("dateModified");
      }
      return this;
    }

    public Marshal description(String description) {
      contentValues.put("description", description);
      return this;
    }

    public Marshal imageUri(String imageUri) {
      contentValues.put("imageUri", imageUri);
      return this;
    }

    public Marshal tags(@NonNull List<String> tags) {
      contentValues.put("tags", tagsAdapter.encode(tags));
      return this;
    }

    public Marshal audioUri(String audioUri) {
      contentValues.put("audioUri", audioUri);
      return this;
    }
  }

  /**
   * Reads columns by position, so the cursor must return them in table order, as `SELECT *` from
   * the statements above does.
   */
  final class Mapper<T extends CardDbModel> implements RowMapper<T> {
    private final Factory<T> cardDbModelFactory;

    public Mapper(Factory<T> cardDbModelFactory) {
      this.cardDbModelFactory = cardDbModelFactory;
    }

    @Override
    public T map(@NonNull Cursor cursor) {
      // The nullable columns 3, 5 and 7 are checked with `isNull` first, because `getLong` would
      // not report NULL. Column 6 is always decoded through `tagsAdapter`.
      return cardDbModelFactory.creator.create(
        cursor.getInt(0),
        cursor.getInt(1),
        cursor.getString(2),
        cursor.isNull(3) ? null : cardDbModelFactory.dateModifiedAdapter.decode(cursor.getLong(3)),
        cursor.getString(4),
        cursor.isNull(5) ? null : cursor.getString(5),
        cardDbModelFactory.tagsAdapter.decode(cursor.getString(6)),
        cursor.isNull(7) ? null : cursor.getString(7)
      );
    }
  }

  /**
   * Compiled once per database. Call `bind` before each execution; the single placeholder takes
   * the row's `_ID`.
   */
  final class Delete_by_id extends SqlDelightCompiledStatement.Delete {
    public Delete_by_id(SQLiteDatabase database) {
      super(CardDbModel.TABLE_NAME, database.compileStatement(""
          + "DELETE\n"
          + "FROM card\n"
          + "WHERE _ID = ?"));
    }

    public void bind(int _ID) {
      program.bindLong(1, _ID);
    }
  }

  /**
   * Precompiled counterpart of `insert_card` with the same REPLACE-on-conflict behaviour. Unlike
   * that method, every value here has a fixed slot from 1 to 8.
   */
  final class Insert_card extends SqlDelightCompiledStatement.Insert {
    private final Factory<? extends CardDbModel> cardDbModelFactory;

    public Insert_card(SQLiteDatabase database, Factory<? extends CardDbModel> cardDbModelFactory) {
      super(CardDbModel.TABLE_NAME, database.compileStatement(""
          + "INSERT OR REPLACE INTO card (\n"
          + "    _ID,\n"
          + "    categoryId,\n"
          + "    questionText,\n"
          + "    dateModified,\n"
          + "    description,\n"
          + "    imageUri,\n"
          + "    tags,\n"
          + "    audioUri\n"
          + ")\n"
          + "VALUES (?, ?, ?, ?, ?, ?, ?, ?)"));
      this.cardDbModelFactory = cardDbModelFactory;
    }

    /**
     * Null values bind NULL in their own slot, so the slot numbers never shift. The date and tags
     * go through the factory's adapters, just as `Marshal` does.
     */
    public void bind(int _ID, int categoryId, @NonNull String questionText,
                     @Nullable Date dateModified, @NonNull String description,
                     @Nullable String imageUri, @NonNull List<String> tags,
                     @Nullable String audioUri) {
      program.bindLong(1, _ID);
      program.bindLong(2, categoryId);
      program.bindString(3, questionText);
      if (dateModified == null) {
        program.bindNull(4);
      } else {
        program.bindLong(4, cardDbModelFactory.dateModifiedAdapter.encode(dateModified));
      }
      program.bindString(5, description);
      if (imageUri == null) {
        program.bindNull(6);
      } else {
        program.bindString(6, imageUri);
      }
      program.bindString(7, cardDbModelFactory.tagsAdapter.encode(tags));
      if (audioUri == null) {
        program.bindNull(8);
      } else {
        program.bindString(8, audioUri);
      }
    }
  }

  /**
   * Removes every card in one category. The id is bound as a long in slot 1 before each execution.
   */
  final class Delete_all_by_category_id extends SqlDelightCompiledStatement.Delete {
    public Delete_all_by_category_id(SQLiteDatabase database) {
      super(CardDbModel.TABLE_NAME, database.compileStatement(""
          + "DELETE\n"
          + "FROM card\n"
          + "WHERE categoryId = ?"));
    }

    public void bind(int categoryId) {
      program.bindLong(1, categoryId);
    }
  }
}
