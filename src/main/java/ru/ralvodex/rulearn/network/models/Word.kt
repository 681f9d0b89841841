/*
 * Holds a word card with its description, examples and learned flag, read from server JSON through
 * Moshi and made Parcelable by the PaperParcel-generated creator.
 */
package ru.ralvodex.rulearn.network.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import java.util.Date
import paperparcel.PaperParcel
import paperparcel.PaperParcelable
import kotlin.jvm.JvmField

@PaperParcel
data class Word(
    val id: Int,
    @Json(name = "word")
    val title: String? = null,
    val description: String? = null,
    @Json(name = "example")
    val examples: String? = null,
    @Json(name = "parent_id")
    val categoryId: Int,
    @Json(name = "is_learned")
    val isLearned: Boolean = false,
    @Json(name = "modified")
    val dateModified: Date? = null,
    val categoryName: String? = null
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Word> = PaperParcelWord.CREATOR

        /**
         * Parses a Word from its JSON representation
         */
        fun fromString(jsonParser: Moshi, stringSource: String): Word =
            jsonParser.adapter(Word::class.java).fromJson(stringSource)
    }
}
