/*
 * Navigation contract the presenter calls to open either a nested category list or a card screen.
 */
package ru.ralvodex.rulearn.ui.cards.card_categories

import ru.ralvodex.rulearn.ui.cards.card.CardController

interface CardCategoriesRouter {

    fun routeToChildCategoriesView(params: CardCategoriesController.Params)

    fun routeToCardView(params: CardController.Params)
}
