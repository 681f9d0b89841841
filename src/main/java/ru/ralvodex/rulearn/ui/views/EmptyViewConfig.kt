package ru.ralvodex.rulearn.ui.views

import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes

/**
 * Saves all content for [EmptyView]
 */
data class EmptyViewConfig(
        @StringRes val titleTextRes: Int,
        @DrawableRes val iconRes: Int = 0,
        @ColorRes val titleColorRes: Int = 0
)
