/*
 * Wraps an optional URL that can be parcelled through PaperParcel, and detects or strips the
 * assets path prefix.
 */
package ru.ralvodex.rulearn.network.models

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable
import kotlin.jvm.JvmField
import ru.ralvodex.rulearn.database.ASSETS_PATH

@PaperParcel
data class UrlWrapper(
    val url: String? = null
) : PaperParcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UrlWrapper> = PaperParcelUrlWrapper.CREATOR
    }

    /**
     * The prefix check ignores case, and a null url gives false.
     */
    fun isFromAssets(): Boolean =
        url?.startsWith(ASSETS_PATH, true) ?: false

    /**
     * Removal is case-sensitive, so a prefix in different case stays in place.
     */
    fun getRelativeUrl(): String? =
        url?.removePrefix("$ASSETS_PATH/")
}
