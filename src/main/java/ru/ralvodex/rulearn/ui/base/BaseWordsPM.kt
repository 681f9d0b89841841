/*
 * Flattens every category's words into one list, which the title search and the unlearned-word
 * check are built from.
 */
package ru.ralvodex.rulearn.ui.base

import ru.ralvodex.rulearn.network.models.Word

interface BaseWordsPM {
    val items: List<WordCategoryAllInfo>
    val showSearch: Boolean
    val isContentFocusable: Boolean

    val allAvailableWords: List<Word>
        get() = items.orEmpty().flatMap { it.words }

    /**
     * Matches a substring, ignoring case. Words with a null title never match, and an empty
     * searchTitle matches every titled word.
     */
    fun getFilteredWordsBy(searchTitle: String) =
            allAvailableWords.filter { it.title?.contains(searchTitle, ignoreCase = true) ?: false }

    val hasUnlearnWords: Boolean
        get() = allAvailableWords.any { !it.isLearned }
}
