/*
 * Supplies the card screen's Dagger bindings: a router built around the controller, input and
 * update interactors that share the same scheduler and conductor, and a presenter assembled from
 * all three. Every binding is ControllerScope, so within one CardComponent each is created once
 * and the presenter gets those same instances.
 */
package ru.ralvodex.rulearn.ui.cards.card

import dagger.Module
import dagger.Provides
import ru.ralvodex.rulearn.annotations.ControllerScope
import ru.ralvodex.rulearn.database.conductors.CardRepositoriesConductor
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler

@Module
class CardModule(private val controller: CardController) {

    @ControllerScope
    @Provides
    fun provideRouter(): CardRouter {
        return CardRouterImpl(controller)
    }

    @Provides
    @ControllerScope
    fun provideInputInteractor(scheduler: AppTaskScheduler,
                               conductor: CardRepositoriesConductor): CardInputInteractor {
        return CardInputInteractor(scheduler, conductor)
    }

    @Provides
    @ControllerScope
    fun provideUpdaInteractor(scheduler: AppTaskScheduler,
                              conductor: CardRepositoriesConductor): CardUpdateInteractor {
        return CardUpdateInteractor(scheduler, conductor)
    }

    @Provides
    @ControllerScope
    fun providePresenter(
            cardInputInteractor: CardInputInteractor,
            cardUpdateInteractor: CardUpdateInteractor,
            router: CardRouter): CardPresenter {
        return CardPresenter(
            cardInputInteractor,
            cardUpdateInteractor,
            router
        )
    }

}
