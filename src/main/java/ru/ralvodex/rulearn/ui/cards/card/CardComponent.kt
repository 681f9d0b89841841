/*
 * Dagger subcomponent, limited to ControllerScope, that exposes the CardPresenter built from
 * CardModule.
 */
package ru.ralvodex.rulearn.ui.cards.card

import dagger.Subcomponent
import ru.ralvodex.rulearn.annotations.ControllerScope

@Subcomponent(modules = [CardModule::class])
@ControllerScope
interface CardComponent {
    fun presenter(): CardPresenter
}
