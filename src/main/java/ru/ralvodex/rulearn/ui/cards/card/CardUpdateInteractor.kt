/*
 * Sends a CardCategoryProgressModel to the conductor's updateCategoryProgress observable, which
 * emits Unit, and adds no logic of its own. It uses the app's default scheduling transformer and
 * hands the task scheduler on to BaseRxInteractor.
 */
package ru.ralvodex.rulearn.ui.cards.card

import kotlin.Unit
import ru.ralvodex.rulearn.database.conductors.CardRepositoriesConductor
import ru.ralvodex.rulearn.database.models.CardCategoryProgressModel
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.TaskScheduler
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer
import rx.Observable

class CardUpdateInteractor(taskScheduler: TaskScheduler,
                           private val conductor: CardRepositoriesConductor) : BaseRxInteractor<CardCategoryProgressModel, Unit>(taskScheduler) {

  override fun createObservable(params: CardCategoryProgressModel): Observable<Unit> =
      conductor.updateCategoryProgress(params)

  override fun <E> schedulingTransformer(): Observable.Transformer<E, E> =
      getDefaultSchedulingTransformer()
}
