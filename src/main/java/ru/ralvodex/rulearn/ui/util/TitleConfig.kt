package ru.ralvodex.rulearn.ui.util

import android.content.Context
import android.support.annotation.StringRes

/**
 * A toolbar title: a text, read when the title is resolved, or a string resource used when that
 * text is null.
 */
class TitleConfig private constructor(
        private val text: () -> String?,
        @StringRes private val textRes: Int
) {

    fun resolveTitle(context: Context): String? =
            text() ?: if (textRes != 0) context.getString(textRes) else null

    companion object {
        fun fromText(text: String?) = TitleConfig({ text }, 0)

        fun fromRes(@StringRes textRes: Int) = TitleConfig({ null }, textRes)

        fun fromTextOrRes(text: () -> String?, @StringRes textRes: Int) = TitleConfig(text, textRes)
    }
}
