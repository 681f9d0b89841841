/*
 * Immutable all-words screen state: word groups plus search-visibility and focus flags, with
 * factories for the plain list and for search results.
 */
package ru.ralvodex.rulearn.ui.words.all_words

import ru.ralvodex.rulearn.network.models.Word
import ru.ralvodex.rulearn.ui.base.BaseWordsPM
import ru.ralvodex.rulearn.ui.base.WordCategoryAllInfo

data class AllWordsPM(
    override val items: List<WordCategoryAllInfo>,
    override val showSearch: Boolean,
    override val isContentFocusable: Boolean
) : BaseWordsPM {

    companion object {
        fun default(items: List<WordCategoryAllInfo>): AllWordsPM = AllWordsPM(items, false, false)

        /**
         * Search results go into a single group with a null category, and both flags are on.
         */
        fun fromSearchedWords(words: List<Word>): AllWordsPM = AllWordsPM(
            listOf(WordCategoryAllInfo(null, words)),
            showSearch = true,
            isContentFocusable = true
        )
    }
}
