/*
 * Immutable screen state holding the category list and its header and alert flags; the input
 * interactor always passes a null subscribedCategory.
 */
package ru.ralvodex.rulearn.ui.words.word_categories

import ru.ralvodex.rulearn.database.models.WordCategoryFullInfoModel

data class WordCategoriesPM(
        val categories: List<WordCategoryFullInfoModel>,
        val showAllWordsHeader: Boolean,
        val showSubscribeAlert: Boolean,
        val showSubscribeNotification: Boolean = false,
        val subscribedCategory: WordCategoryFullInfoModel?
)
