// Stand-in for SQLDelight 0.6's SqlDelightCompiledStatement (library not served here): a compiled
// SQLiteStatement (program) for one table; the generated subclasses bind their values into it and
// the callers execute it.
package com.squareup.sqldelight;

import android.database.sqlite.SQLiteStatement;

public abstract class SqlDelightCompiledStatement {
  public final String table;
  public final SQLiteStatement program;

  protected SqlDelightCompiledStatement(String table, SQLiteStatement program) {
    this.table = table;
    this.program = program;
  }

  public abstract static class Insert extends SqlDelightCompiledStatement {
    protected Insert(String table, SQLiteStatement program) {
      super(table, program);
    }
  }

  public abstract static class Update extends SqlDelightCompiledStatement {
    protected Update(String table, SQLiteStatement program) {
      super(table, program);
    }
  }

  public abstract static class Delete extends SqlDelightCompiledStatement {
    protected Delete(String table, SQLiteStatement program) {
      super(table, program);
    }
  }
}
