/*
 * Navigation the word list needs: closing, and opening detail or example screens.
 */
package ru.ralvodex.rulearn.ui.words.words

interface WordsRouter {
    fun close()
    fun showExamples(text: String, title: String)
    fun showReadMoreView(wordId: Int)
}
