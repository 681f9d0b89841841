/*
 * Exposes database change notifications for one ModelType as a Unit stream, passing the provider's
 * observable through unchanged.
 */
package ru.ralvodex.rulearn.interactors

import ru.ralvodex.rulearn.database.DatabaseChangesProvider
import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.TaskScheduler
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer

import rx.Observable

class DatabaseChangesInteractor(
        private val dbChangesProvider: DatabaseChangesProvider,
        taskScheduler: TaskScheduler
) : BaseRxInteractor<ModelType, Unit>(taskScheduler) {

    /**
     * params picks which model's changes are watched. Unlike CategoriesRefreshInteractor, no
     * language events are merged in.
     */
    override fun createObservable(params: ModelType): Observable<Unit> {
        return dbChangesProvider.getDbChangesByModelType(params)
    }

    override fun <E> schedulingTransformer(): Observable.Transformer<E, E> = getDefaultSchedulingTransformer()
}
