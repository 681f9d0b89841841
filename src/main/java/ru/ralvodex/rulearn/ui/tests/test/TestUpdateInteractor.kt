/*
 * Exposes the conductor's category progress update as an Rx interactor. The presenter calls it
 * once per submitted question with a TestCategoryProgressModel and waits for it to emit before
 * moving on.
 */
package ru.ralvodex.rulearn.ui.tests.test

import ru.ralvodex.rulearn.database.conductors.TestRepositoriesConductor
import ru.ralvodex.rulearn.database.models.TestCategoryProgressModel
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.TaskScheduler
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer
import rx.Observable

class TestUpdateInteractor(
        taskScheduler: TaskScheduler,
        private val conductor: TestRepositoriesConductor
) : BaseRxInteractor<TestCategoryProgressModel, Unit>(taskScheduler) {

    override fun createObservable(params: TestCategoryProgressModel): Observable<Unit> =
            conductor.updateCategoryProgress(params)

    /**
     * Applies the app's default scheduling transformer to whatever type the base class passes
     * through.
     */
    override fun <E : Any?> schedulingTransformer(): Observable.Transformer<E, E> = getDefaultSchedulingTransformer<E>()
}
