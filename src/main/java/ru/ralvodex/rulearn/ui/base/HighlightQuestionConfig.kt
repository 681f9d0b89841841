/*
 * Pairs an answer position with the highlight colour for it.
 */
package ru.ralvodex.rulearn.ui.base

data class HighlightQuestionConfig(
    val answerPosition: Int,
    val type: HighlightType
)
