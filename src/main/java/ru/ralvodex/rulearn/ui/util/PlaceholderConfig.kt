/*
 * Chooses whether image loaders show a drawable placeholder. The plain constructor defaults turn
 * it off, default() uses bg_placeholder, none() turns it off, and a zero resource means no
 * placeholder.
 */
package ru.ralvodex.rulearn.ui.util

import android.support.annotation.DrawableRes

import ru.ralvodex.rulearn.R

/**
 * Used for Picasso image loading extension functions
 */
data class PlaceholderConfig(val showPlaceholder: Boolean = false,
                             @DrawableRes val placeHolderRes: Int = 0) {
    companion object {
        fun default(showPlaceholder: Boolean = true): PlaceholderConfig {
            return PlaceholderConfig(showPlaceholder, R.drawable.bg_placeholder)
        }

        fun none(): PlaceholderConfig {
            return PlaceholderConfig(false, 0)
        }
    }
}
