/*
 * Category decoded through Moshi @Json names; parent, icons and modified date are nullable, while
 * isCategoryPassed and implicit_categories default to false and an empty list.
 */
package ru.ralvodex.rulearn.network.models

import com.squareup.moshi.Json
import java.util.Date

data class CardCategory (
      val id: Int,
      @Json(name = "parent") val parentCategoryId: Int?,
      val name: String,
      val icon: UrlWrapper?,
      @Json(name = "icon_alt") val alternativeIcon : UrlWrapper?,
      @Json(name = "modified") val dateModified: Date?,
      val isCategoryPassed: Boolean = false,
      @Json(name = "implicit_categories") val linkedCategories: List<Int> = emptyList()
)
