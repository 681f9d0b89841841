/*
 * Maps the SQLite `quiz_answer` table, where each row is one answer choice linked to a quiz by
 * `quizId`. It follows the same layout of `Factory`, `Marshal`, `Mapper` and compiled statements
 * used for other tables, but needs no column adapters. The boolean `isCorrect` is stored as an
 * INTEGER 1 or 0 and turned back into a boolean when read. Answers are inserted without an `_ID`,
 * so SQLite supplies the key; deletes target a whole quiz or one answer position within it.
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

public interface QuizAnswerDbModel {
  String TABLE_NAME = "quiz_answer";

  String _ID = "_ID";

  String QUIZID = "quizId";

  String ISCORRECT = "isCorrect";

  String TEXT = "text";

  String ANSWERORDER = "answerOrder";

  /**
   * AUTOINCREMENT lets inserts omit `_ID`. `isCorrect` holds 0 or 1 and defaults to 0.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE quiz_answer (\n"
      + "    _ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n"
      + "    quizId INTEGER NOT NULL,\n"
      + "    isCorrect INTEGER NOT NULL DEFAULT 0,\n"
      + "    text TEXT NOT NULL,\n"
      + "    answerOrder INTEGER NOT NULL,\n"
      + "    FOREIGN KEY(quizId) REFERENCES quiz(_ID)\n"
      + ")";

  String DELETE_TABLE = "DROP TABLE IF EXISTS quiz_answer";

  int _ID();

  int quizId();

  boolean isCorrect();

  @NonNull
  String text();

  int answerOrder();

  interface Creator<T extends QuizAnswerDbModel> {
    T create(int _id, int quizId, boolean isCorrect, @NonNull String text, int answerOrder);
  }

  /**
   * Needs only a `Creator`; `Mapper` converts every column itself.
   */
  final class Factory<T extends QuizAnswerDbModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    @Deprecated
    public Marshal marshal() {
      return new Marshal(null);
    }

    @Deprecated
    public Marshal marshal(QuizAnswerDbModel copy) {
      return new Marshal(copy);
    }

    /**
     * Omits `_ID`, so SQLite assigns a new key. Only `text` is a bound string (`?1`); `quizId`,
     * `answerOrder` and `isCorrect` (as 1 or 0) go straight into the SQL text.
     */
    @Deprecated
    public SqlDelightStatement insert_quiz_answer(int quizId, boolean isCorrect,
        @NonNull String text, int answerOrder) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();
    
      query.append("INSERT OR REPLACE INTO quiz_answer(\n"
        + "    quizId,\n"
        + "    isCorrect,\n"
        + "    text,\n"
        + "    answerOrder\n"
        + ")\n"
        + "VALUES (");
      
      query.append(quizId);
      query.append(", ");
      query.append(isCorrect ? 1 : 0);
      query.append(", ");
      
      query.append('?').append(1);
      args.add(text);
      query.append(", ");
      query.append(answerOrder);
      
      query.append(")");
      
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]),
          Collections.<String>singleton(TABLE_NAME));
    }

    public SqlDelightStatement select_all() {
      List<String> args = new ArrayList<>();
      return new SqlDelightStatement("SELECT *\n"
          + "FROM quiz_answer",
          args.toArray(new String[args.size()]),
          Collections.<String>singleton(TABLE_NAME));
    }

    public Mapper<T> select_allMapper() {
      return new Mapper<>(this);
    }

    /**
     * No ORDER BY, so rows come back in no defined order. Sort on `answerOrder` if order matters.
     */
    public SqlDelightStatement select_by_quiz_id(int id) {
      List<String> args = new ArrayList<>();
      return new SqlDelightStatement("SELECT *\n"
          + "FROM quiz_answer WHERE quizId = " + id,
          args.toArray(new String[args.size()]),
          Collections.<String>singleton(TABLE_NAME));
    }

    public Mapper<T> select_by_quiz_idMapper() {
      return new Mapper<>(this);
    }

    @Deprecated
    public SqlDelightStatement delete_by_quiz_Id(int quizId) {
      List<String> args = new ArrayList<>();
      return new SqlDelightStatement("DELETE FROM quiz_answer\n"
          + "WHERE quizId = " + quizId,
          args.toArray(new String[args.size()]),
          Collections.<String>singleton(TABLE_NAME));
    }

    /**
     * Identifies one answer by its quiz and its position, not by `_ID`.
     */
    @Deprecated
    public SqlDelightStatement delete_by_answer(int quizId, int answerOrder) {
      List<String> args = new ArrayList<>();
      return new SqlDelightStatement("DELETE FROM quiz_answer\n"
          + "WHERE quizId = " + quizId + " AND answerOrder = " + answerOrder,
          args.toArray(new String[args.size()]),
          Collections.<String>singleton(TABLE_NAME));
    }
  }

  /**
   * Same chained `ContentValues` builder as for cards. A non-null source model pre-fills all five
   * columns, including `_ID`.
   */
  final class Marshal {
    protected final ContentValues contentValues = new ContentValues();

    Marshal(@Nullable QuizAnswerDbModel copy) {
      if (copy != null) {
        this._ID(copy._ID());
        this.quizId(copy.quizId());
        this.isCorrect(copy.isCorrect());
        this.text(copy.text());
        this.answerOrder(copy.answerOrder());
      }
    }

    public ContentValues asContentValues() {
      return contentValues;
    }

    public Marshal _ID(int _ID) {
      contentValues.put("_ID", _ID);
      return this;
    }

    public Marshal quizId(int quizId) {
      contentValues.put("quizId", quizId);
      return this;
    }

    /**
     * Stored as 1 or 0 to match the INTEGER column.
     */
    public Marshal isCorrect(boolean isCorrect) {
      contentValues.put("isCorrect", isCorrect ? 1 : 0);
      return this;
    }

    public Marshal text(String text) {
      contentValues.put("text", text);
      return this;
    }

    public Marshal answerOrder(int answerOrder) {
      contentValues.put("answerOrder", answerOrder);
      return this;
    }
  }

  final class Mapper<T extends QuizAnswerDbModel> implements RowMapper<T> {
    private final Factory<T> quizAnswerDbModelFactory;

    public Mapper(Factory<T> quizAnswerDbModelFactory) {
      this.quizAnswerDbModelFactory = quizAnswerDbModelFactory;
    }

    @Override
    public T map(@NonNull Cursor cursor) {
      // `isCorrect` is true only when the stored value equals 1; any other integer reads as false.
      return quizAnswerDbModelFactory.creator.create(
        cursor.getInt(0),
        cursor.getInt(1),
        cursor.getInt(2) == 1,
        cursor.getString(3),
        cursor.getInt(4)
      );
    }
  }

  final class Delete_by_quiz_Id extends SqlDelightCompiledStatement.Delete {
    public Delete_by_quiz_Id(SQLiteDatabase database) {
      super(QuizAnswerDbModel.TABLE_NAME, database.compileStatement(""
          + "DELETE FROM quiz_answer\n"
          + "WHERE quizId = ?"));
    }

    public void bind(int quizId) {
      program.bindLong(1, quizId);
    }
  }

  /**
   * Compiled insert with four fixed slots. `bind` must fill all of them before each execution, and
   * `_ID` is left for SQLite to assign.
   */
  final class Insert_quiz_answer extends SqlDelightCompiledStatement.Insert {
    public Insert_quiz_answer(SQLiteDatabase database) {
      super(QuizAnswerDbModel.TABLE_NAME, database.compileStatement(""
          + "INSERT OR REPLACE INTO quiz_answer(\n"
          + "    quizId,\n"
          + "    isCorrect,\n"
          + "    text,\n"
          + "    answerOrder\n"
          + ")\n"
          + "VALUES (?, ?, ?, ?)"));
    }

    public void bind(int quizId, boolean isCorrect, @NonNull String text, int answerOrder) {
      program.bindLong(1, quizId);
      program.bindLong(2, isCorrect ? 1l : 0l);
      program.bindString(3, text);
      program.bindLong(4, answerOrder);
    }
  }

  /**
   * Slot 1 takes the quiz id and slot 2 the answer position; both must be bound before execution.
   */
  final class Delete_by_answer extends SqlDelightCompiledStatement.Delete {
    public Delete_by_answer(SQLiteDatabase database) {
      super(QuizAnswerDbModel.TABLE_NAME, database.compileStatement(""
          + "DELETE FROM quiz_answer\n"
          + "WHERE quizId = ? AND answerOrder = ?"));
    }

    public void bind(int quizId, int answerOrder) {
      program.bindLong(1, quizId);
      program.bindLong(2, answerOrder);
    }
  }
}
