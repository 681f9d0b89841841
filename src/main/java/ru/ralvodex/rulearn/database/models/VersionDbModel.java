/*
 * Describes the version table, which holds at most one row per ModelType, since modelType is the
 * primary key, each with an optional Long requestDate. ModelType values pass through a column
 * adapter to TEXT on every write, lookup and delete, and Mapper decodes them on read, so the same
 * adapter must be used throughout. Factory builds the select plus the older insert and delete
 * statements. Insert_version and Delete_by_model_type are precompiled and bound per call, while
 * Delete_words_raw needs no binding. Marshal fills ContentValues for the same two columns.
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
import java.util.List;

import ru.ralvodex.rulearn.database.ModelType;

public interface VersionDbModel {


  public static final String TABLE_NAME = "version";

  public static final String MODELTYPE = "modelType";

  public static final String REQUESTDATE = "requestDate";

  public static final String CREATE_TABLE = ""
      + "CREATE TABLE version(\n"
      + "    modelType TEXT NOT NULL PRIMARY KEY,\n"
      + "    requestDate INTEGER NULL\n"
      + ")";
  /**
   * Matches only rows whose stored text is exactly WORDS, so it removes a ModelType's row only if
   * the adapter encodes that type as this text.
   */
  public static final String DELETE_WORDS_RAW = ""
      + "DELETE FROM version\n"
      + "WHERE modelType = 'WORDS'";
  public static final String DELETE_TABLE = ""
      + "DROP TABLE IF EXISTS version";

  @NonNull
  public abstract ModelType modelType();

  @android.support.annotation.Nullable
  public abstract Long requestDate();

  public interface Creator<T extends VersionDbModel> {
    T create(@android.support.annotation.NonNull ModelType modelType,
        @android.support.annotation.Nullable Long requestDate);
  }

  /**
   * requestDate is put as-is with no adapter because it is stored as a plain INTEGER; only
   * modelType is encoded.
   */
  public static final class Marshal {
    protected final ContentValues contentValues = new ContentValues();

    private final ColumnAdapter<ModelType, String> modelTypeAdapter;

    /**
     * With a non-null copy, both columns are filled from it; with null, the map starts empty.
     */
    Marshal(@Nullable VersionDbModel copy, ColumnAdapter<ModelType, String> modelTypeAdapter) {
      this.modelTypeAdapter = modelTypeAdapter;
      if (copy != null) {
        modelType(copy.modelType());
        requestDate(copy.requestDate());
      }
    }

    public ContentValues asContentValues() {
      return contentValues;
    }

    public Marshal modelType(@NonNull ModelType modelType) {
      contentValues.put("modelType", modelTypeAdapter.encode(modelType));
      return this;
    }

    public Marshal requestDate(Long requestDate) {
      contentValues.put("requestDate", requestDate);
      return this;
    }
  }

  public static final class Mapper<T extends VersionDbModel> implements RowMapper<T> {
    private final Factory<T> versionDbModelFactory;

    public Mapper(Factory<T> versionDbModelFactory) {
      this.versionDbModelFactory = versionDbModelFactory;
    }

    /**
     * Column 0 is modelType and column 1 is requestDate, matching the CREATE_TABLE order under
     * SELECT *. isNull is checked first so a NULL requestDate becomes null rather than a number.
     */
    @Override
    public T map(@NonNull Cursor cursor) {
      return versionDbModelFactory.creator.create(versionDbModelFactory.modelTypeAdapter.decode(cursor.getString(0)),
          cursor.isNull(1) ? null : cursor.getLong(1));
    }
  }

  public static final class Factory<T extends VersionDbModel> {
    public final Creator<T> creator;

    public final ColumnAdapter<ModelType, String> modelTypeAdapter;

    public Factory(Creator<T> creator, ColumnAdapter<ModelType, String> modelTypeAdapter) {
      this.creator = creator;
      this.modelTypeAdapter = modelTypeAdapter;
    }

    @Deprecated
    public Marshal marshal() {
      return new Marshal(null, modelTypeAdapter);
    }

    @Deprecated
    public Marshal marshal(VersionDbModel copy) {
      return new Marshal(copy, modelTypeAdapter);
    }

    /**
     * modelType is bound as ?1, while requestDate is written into the SQL as a number or as null;
     * for example, a requestDate of 42 gives VALUES (?1, 42). Because modelType is the primary
     * key, OR REPLACE overwrites the earlier row for that type.
     */
    @Deprecated
    public SqlDelightStatement insert_version(@NonNull ModelType modelType,
        @Nullable Long requestDate) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "INSERT OR REPLACE INTO version(\n"
          + "    modelType,\n"
          + "    requestDate\n"
          + ")\n"
          + "VALUES (");
      query.append('?').append(1);
      args.add(modelTypeAdapter.encode(modelType));
      query.append(", ");
      if (requestDate == null) {
        query.append("null");
      } else {
        query.append(requestDate);
      }
      query.append(")");
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.<String>singleton("version"));
    }

    /**
     * Returns zero or one row, because modelType is unique in the table.
     */
    public SqlDelightStatement select_by_model_type(@NonNull ModelType modelType) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "SELECT *\n"
          + "FROM version WHERE modelType = ");
      query.append('?').append(1);
      args.add(modelTypeAdapter.encode(modelType));
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.<String>singleton("version"));
    }

    /**
     * Encodes modelType with the same adapter used on insert, so the bound text matches what was
     * stored.
     */
    @Deprecated
    public SqlDelightStatement delete_by_model_type(@NonNull ModelType modelType) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
      query.append(""
          + "DELETE FROM version\n"
          + "WHERE modelType = ");
      query.append('?').append(1);
      args.add(modelTypeAdapter.encode(modelType));
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.<String>singleton("version"));
    }

    public Mapper<T> select_by_model_typeMapper() {
      return new Mapper<>(this);
    }
  }

  /**
   * Has no parameters, so it can be executed right after construction without calling bind.
   */
  public static final class Delete_words_raw extends SqlDelightCompiledStatement.Delete {
    public Delete_words_raw(SQLiteDatabase database) {
      super("version", database.compileStatement(""
          + "DELETE FROM version\n"
          + "WHERE modelType = 'WORDS'"));
    }
  }

  /**
   * Holds the factory only for its modelTypeAdapter, so the bound text matches what Insert_version
   * stored.
   */
  public static final class Delete_by_model_type extends SqlDelightCompiledStatement.Delete {
    private final Factory<? extends VersionDbModel> versionDbModelFactory;

    public Delete_by_model_type(SQLiteDatabase database, Factory<? extends VersionDbModel> versionDbModelFactory) {
      super("version", database.compileStatement(""
          + "DELETE FROM version\n"
          + "WHERE modelType = ?"));
      this.versionDbModelFactory = versionDbModelFactory;
    }

    public void bind(@NonNull ModelType modelType) {
      program.bindString(1, versionDbModelFactory.modelTypeAdapter.encode(modelType));
    }
  }

  public static final class Insert_version extends SqlDelightCompiledStatement.Insert {
    private final Factory<? extends VersionDbModel> versionDbModelFactory;

    public Insert_version(SQLiteDatabase database, Factory<? extends VersionDbModel> versionDbModelFactory) {
      super("version", database.compileStatement(""
          + "INSERT OR REPLACE INTO version(\n"
          + "    modelType,\n"
          + "    requestDate\n"
          + ")\n"
          + "VALUES (?, ?)"));
      this.versionDbModelFactory = versionDbModelFactory;
    }

    /**
     * Binds modelType at position 1 and requestDate at position 2, using bindNull for a missing
     * value because bindLong takes a primitive long.
     */
    public void bind(@NonNull ModelType modelType, @Nullable Long requestDate) {
      program.bindString(1, versionDbModelFactory.modelTypeAdapter.encode(modelType));
      if (requestDate == null) {
        program.bindNull(2);
      } else {
        program.bindLong(2, requestDate);
      }
    }
  }
}
