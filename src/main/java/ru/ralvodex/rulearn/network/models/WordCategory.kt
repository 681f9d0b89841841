/*
 * Word category record read from JSON by Moshi, with three properties mapped to other key names,
 * and passed between Android components as a Parcelable through PaperParcel.
 */
package ru.ralvodex.rulearn.network.models

import com.squareup.moshi.Json
import java.util.Date
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class WordCategory(
        val id: Int,
        @Json(name = "parent")
        val parentCategoryId: Int?,
        val name: String,
        val icon: UrlWrapper?,
        @Json(name = "icon_alt")
        val alternativeIcon: UrlWrapper?,
        @Json(name = "modified")
        val dateModified: Date?,
        val isSubscribed: Boolean = false) : PaperParcelable {
    companion object {
        /**
         * Exposed as a static field so Android can find the Parcelable creator.
         */
        @JvmField val CREATOR = PaperParcelWordCategory.CREATOR
    }
}
