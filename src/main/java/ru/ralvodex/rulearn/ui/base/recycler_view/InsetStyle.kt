/*
 * Selects the sides on which InsetItemDecoration reserves spacing for marked items.
 */
package ru.ralvodex.rulearn.ui.base.recycler_view

enum class InsetStyle {
    OnlyHorizontal,
    OnlyVertical,
    OnlyVerticalAndBottom,
    InBetween
}
