// Stand-in for SQLDelight 0.6's ColumnAdapter (library not served here): turns a column's Java
// value into what the database stores and back. Types carry no nullness marks, so the Kotlin
// adapters may override with nullable types.
package com.squareup.sqldelight;

public interface ColumnAdapter<T, S> {
  S encode(T value);

  T decode(S databaseValue);
}
