/*
 * Navigation for the all-words screen: open one word's view, or close.
 */
package ru.ralvodex.rulearn.ui.words.all_words

import ru.ralvodex.rulearn.network.models.Word

interface AllWordsRouter {
    fun routeToWordsView(word: Word)

    fun close()
}
