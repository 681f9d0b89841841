/*
 * Presentation model holding the category list that the input interactor emits.
 */
package ru.ralvodex.rulearn.ui.cards.card_categories

import ru.ralvodex.rulearn.database.models.CardCategoryFullInfoModel

data class CardCategoriesPM(
    val categories: List<CardCategoryFullInfoModel>
)
