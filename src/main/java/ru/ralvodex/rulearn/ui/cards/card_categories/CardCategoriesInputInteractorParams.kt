/*
 * Inputs for one category load; a null parentCategoryId means the root list.
 */
package ru.ralvodex.rulearn.ui.cards.card_categories

data class CardCategoriesInputInteractorParams(
    val languageChanged: Boolean,
    val dbUpdated: Boolean,
    val parentCategoryId: Int?
)
