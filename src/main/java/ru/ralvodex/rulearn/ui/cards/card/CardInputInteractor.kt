/*
 * Loads the initial state for a card session. The category id and linked category ids go to the
 * conductor's getRandomIn, and each emitted question list becomes a CardPM through
 * tryCreateInitState, together with the resume fields from Params. Threading is left to the app's
 * default scheduling transformer.
 */
package ru.ralvodex.rulearn.ui.cards.card

import ru.ralvodex.rulearn.database.conductors.CardRepositoriesConductor
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import rx.Observable

class CardInputInteractor(appTaskScheduler: AppTaskScheduler,
                          private val conductor: CardRepositoriesConductor)
    : BaseRxInteractor<CardController.Params, CardPM>(appTaskScheduler) {


    /**
     * Each emission from the conductor maps to one new initial state, and the resume flags pass
     * through unchanged.
     */
    override fun createObservable(params: CardController.Params): Observable<CardPM> {
        return conductor
            .getRandomIn(params.categoryId, params.linkedCategories)
            .map { CardPM.tryCreateInitState(
                availableQuestions = it,
                lastItemId = params.lastItemId,
                restoreProgress = params.restoreProgress,
                mistaken = params.mistaken,
                passedQuestionsCount = params.passedQuestionsCount)
            }
    }

    override fun <E> schedulingTransformer(): Observable.Transformer<E, E> {
        return getDefaultSchedulingTransformer()
    }

}
