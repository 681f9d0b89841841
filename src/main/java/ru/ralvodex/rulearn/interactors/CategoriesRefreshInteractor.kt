/*
 * Turns two sources into one stream of RefreshEvent for a given ModelType: database changes and
 * language switches. Each item says which source fired, so a subscriber can tell why a refresh was
 * asked for.
 */
package ru.ralvodex.rulearn.interactors

import ru.ralvodex.rulearn.LanguageProvider
import ru.ralvodex.rulearn.database.DatabaseChangesProvider
import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.TaskScheduler
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer

import rx.Observable

class CategoriesRefreshInteractor(
        private val dbChangesProvider: DatabaseChangesProvider,
        private val languageProvider: LanguageProvider,
        taskScheduler: TaskScheduler
) : BaseRxInteractor<ModelType, RefreshEvent>(taskScheduler) {
    /**
     * Database items map to dbEvent and language items to languageEvent before merging. They
     * interleave in arrival order, the result completes only after both sources complete, and it
     * fails on the first error from either.
     */
    override fun createObservable(params: ModelType): Observable<RefreshEvent> {
        val languageChangeObservable = languageProvider.languageChanges.map { RefreshEvent.languageEvent() }
        return dbChangesProvider.getDbChangesByModelType(params)
                .map { RefreshEvent.dbEvent() }
                .mergeWith(languageChangeObservable)
    }

    override fun <E> schedulingTransformer(): Observable.Transformer<E, E> = getDefaultSchedulingTransformer()
}
