/*
 * View contract for the card categories screen, typed on CardCategoriesPM.
 */
package ru.ralvodex.rulearn.ui.cards.card_categories

import ru.ralvodex.rulearn.ui.base.ElceView

interface CardCategoriesView : ElceView<CardCategoriesPM>
