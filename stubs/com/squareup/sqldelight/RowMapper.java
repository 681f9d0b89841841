// Stand-in for SQLDelight 0.6's RowMapper (library not served here): builds one value from the
// cursor's current row.
package com.squareup.sqldelight;

import android.database.Cursor;

public interface RowMapper<T> {
  T map(Cursor cursor);
}
