// Stand-in for SQLDelight 0.6's SqlDelightStatement (library not served here): a SQL string, the
// values bound to its ? placeholders, and the tables it reads or writes.
package com.squareup.sqldelight;

import java.util.Set;

public final class SqlDelightStatement {
  public final String statement;
  public final String[] args;
  public final Set<String> tables;

  public SqlDelightStatement(String statement, String[] args, Set<String> tables) {
    this.statement = statement;
    this.args = args;
    this.tables = tables;
  }
}
