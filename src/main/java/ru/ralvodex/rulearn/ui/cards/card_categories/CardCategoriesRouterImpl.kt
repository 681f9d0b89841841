/*
 * Implements navigation on the router of the given controller. It builds either a categories
 * controller for the child categories or a card controller, then pushes it with the
 * routeToControllerHorizontal helper.
 */
package ru.ralvodex.rulearn.ui.cards.card_categories

import com.bluelinelabs.conductor.Controller
import ru.ralvodex.rulearn.ui.cards.card.CardController
import ru.ralvodex.rulearn.ui.util.routeToControllerHorizontal

class CardCategoriesRouterImpl(private val controller: Controller) : CardCategoriesRouter {

    override fun routeToChildCategoriesView(params: CardCategoriesController.Params) {
        controller.router.routeToControllerHorizontal(CardCategoriesController.create(params))
    }

    override fun routeToCardView(params: CardController.Params) {
        controller.router.routeToControllerHorizontal(CardController.create(params))
    }

}
