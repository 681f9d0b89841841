// Stand-in for SQLDelight 0.6's EnumColumnAdapter (library not served here): stores an enum
// constant by its name() and reads it back with Enum.valueOf.
package com.squareup.sqldelight;

public final class EnumColumnAdapter<T extends Enum<T>> implements ColumnAdapter<T, String> {
  public static <T extends Enum<T>> EnumColumnAdapter<T> create(Class<T> cls) {
    return new EnumColumnAdapter<>(cls);
  }

  private final Class<T> cls;

  private EnumColumnAdapter(Class<T> cls) {
    this.cls = cls;
  }

  @Override public String encode(T value) {
    return value.name();
  }

  @Override public T decode(String databaseValue) {
    return Enum.valueOf(cls, databaseValue);
  }
}
