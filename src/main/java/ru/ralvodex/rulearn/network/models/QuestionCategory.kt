/*
 * Holds a question category as read by Moshi, with JSON keys renamed to field names, and is made
 * Parcelable through the CREATOR that PaperParcel generates.
 */
package ru.ralvodex.rulearn.network.models

import android.os.Parcelable

import com.squareup.moshi.Json

import java.util.Date

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class QuestionCategory(
        val id: Int,
        @Json(name = "parent") val parentCategoryId: Int?,
        val name: String,
        val icon: UrlWrapper?,
        @Json(name = "icon_alt") val alternativeIcon: UrlWrapper?,
        @Json(name = "modified") val dateModified: Date?,
        val isCategoryPassed: Boolean = false,
        @Json(name = "implicit_categories") val linkedCategories: List<Int> = emptyList()
) : PaperParcelable {
    companion object {
        /**
         * Android looks up the parcel creator through this static field, so it must stay JvmField.
         */
        @JvmField val CREATOR: Parcelable.Creator<QuestionCategory> = PaperParcelQuestionCategory.CREATOR
    }
}
