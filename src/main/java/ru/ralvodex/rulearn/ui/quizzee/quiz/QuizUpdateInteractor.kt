/*
 * Exposes the repository conductor's category-progress update as a BaseRxInteractor. The presenter
 * can then save a QuizCategoryProgressModel as an Observable<Unit>, with threading taken from the
 * project's default scheduling transformer.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz

import ru.ralvodex.rulearn.database.conductors.QuizRepositoriesConductor
import ru.ralvodex.rulearn.database.models.QuizCategoryProgressModel
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.TaskScheduler
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer
import rx.Observable

class QuizUpdateInteractor(
    taskScheduler: TaskScheduler,
    private val conductor: QuizRepositoriesConductor
) : BaseRxInteractor<QuizCategoryProgressModel, Unit>(taskScheduler) {

    /**
     * Delegates straight to the conductor; any threading comes from schedulingTransformer, not
     * from here.
     */
    override fun createObservable(params: QuizCategoryProgressModel): Observable<Unit> {
        return conductor.updateCategoryProgress(params)
    }

    override fun <E> schedulingTransformer() =
        getDefaultSchedulingTransformer<E>()
}
