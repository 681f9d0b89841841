package ru.ralvodex.rulearn.ui.util

import android.database.sqlite.SQLiteDatabase
import com.squareup.sqldelight.RowMapper
import com.squareup.sqldelight.SqlDelightStatement
import kotlin.io.use

/**
 * Helper extension for [SQLiteDatabase]. Perform [rawQuery] and construct List of domain objects from [Cursor].
 * @param sqlDelightStatement statement created by sqldelight library, it is used to retrieve
 * rawStatement and so on.
 * @param mapper mapping function from Cursor to domain object T
 */
inline fun <T> SQLiteDatabase.typedListQuery(sqlDelightStatement: SqlDelightStatement,
                                             mapper: RowMapper<T>): List<T> {

    // use closes the cursor even if the mapper throws. Rows are mapped in cursor order, and an
    // empty result gives an empty list.
    return ArrayList<T>().also { list ->
        this.rawQuery(sqlDelightStatement.statement, sqlDelightStatement.args)
                .use { cursor ->
                    while (cursor.moveToNext()) {
                        list += mapper.map(cursor)
                    }
                }
    }
}
