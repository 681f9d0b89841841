/*
 * Describes how a card is highlighted: the chosen answer, the colour type, and whether the
 * description and icon show.
 */
package ru.ralvodex.rulearn.ui.base

import ru.ralvodex.rulearn.network.models.Card

data class HighlightCardConfig(
    val selectedAnswer: Card? = null,
    val type: HighlightType,
    val showDescription: Boolean,
    val showIcon: Boolean
) {

    companion object {
        /**
         * No selection, no colour, and everything hidden.
         */
        fun default(): HighlightCardConfig =
                HighlightCardConfig(null, HighlightType.None, false, false)
    }
}
