/*
 * Rx interactor that builds the AllWordsPM for the screen. It asks the conductor for categories
 * with their items, passing false, and wraps each result with AllWordsPM.default, scheduled by the
 * app-wide default transformer.
 */
package ru.ralvodex.rulearn.ui.words.all_words

import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor0
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer
import rx.Observable

class AllWordsInputInteractor(
    appTaskScheduler: AppTaskScheduler,
    private val conductor: WordRepositoriesConductor
) : BaseRxInteractor0<AllWordsPM>(appTaskScheduler) {
    override fun createObservable(): Observable<AllWordsPM> {
        // Every emission from the conductor becomes a new AllWordsPM, so the screen redraws on
        // each one.
        return conductor.getCategoriesWithItems(false)
            .map { AllWordsPM.default(it) }
    }

    override fun <E> schedulingTransformer(): Observable.Transformer<E, E> = getDefaultSchedulingTransformer()
}
