/*
 * Pairs an answer's position with whether that answer is correct.
 */
package ru.ralvodex.rulearn.ui.base

data class AnswerMapper (
        val position: Int,
        val isCorrect: Boolean
)
