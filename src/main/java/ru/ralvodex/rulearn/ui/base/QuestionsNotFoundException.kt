/*
 * One shared exception instance signalling that no questions were found.
 */
package ru.ralvodex.rulearn.ui.base

object QuestionsNotFoundException : RuntimeException("QuestionsNotFoundException")
