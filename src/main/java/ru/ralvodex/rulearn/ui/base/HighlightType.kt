/*
 * Highlight colours as colour resources; None carries 0, which is never a valid resource id.
 */
package ru.ralvodex.rulearn.ui.base

import android.support.annotation.ColorRes

import ru.ralvodex.rulearn.R

enum class HighlightType(@ColorRes val colorRes: Int) {
    Green(R.color.mid_green),
    Red(R.color.tomato),
    None(0)
}
