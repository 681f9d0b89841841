/*
 * Bundles an optional word category with a list of words.
 */
package ru.ralvodex.rulearn.ui.base

import ru.ralvodex.rulearn.network.models.Word
import ru.ralvodex.rulearn.network.models.WordCategory

data class WordCategoryAllInfo(
    val wordCategory: WordCategory?,
    val words: List<Word>
)
