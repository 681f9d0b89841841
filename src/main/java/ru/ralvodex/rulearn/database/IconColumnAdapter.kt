/*
 * Stores a UrlWrapper as its url string, and wraps whatever string is stored, including null, back
 * into a UrlWrapper.
 */
package ru.ralvodex.rulearn.database

import com.squareup.sqldelight.ColumnAdapter
import ru.ralvodex.rulearn.network.models.UrlWrapper

class IconColumnAdapter: ColumnAdapter<UrlWrapper, String> {

    override fun encode(value: UrlWrapper): String? = value.url

    override fun decode(databaseValue: String?): UrlWrapper  = UrlWrapper(databaseValue)
}
