/*
 * Dagger subcomponent, scoped to one controller, that builds the categories presenter from
 * CardCategoriesModule.
 */
package ru.ralvodex.rulearn.ui.cards.card_categories

import dagger.Subcomponent
import ru.ralvodex.rulearn.annotations.ControllerScope

@ControllerScope
@Subcomponent(modules = [CardCategoriesModule::class])
interface CardCategoriesComponent {

    fun presenter(): CardCategoriesPresenter

}
