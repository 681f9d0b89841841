package ru.ralvodex.rulearn

import android.support.annotation.DrawableRes

/**
 * Representation of application language
 */

data class Language(
        val langCode: String,
        val langName: String,
        @DrawableRes val langFlag: Int
)
