/*
 * Builds the Rx stream that loads test categories for one screen. It first initializes the local
 * test data if needed and then reads the last stored date. Depending on the params, it either
 * fetches updates since that date or builds an empty Updates. It writes the result through the
 * conductor, reads the categories under the given parent and wraps them in TestCategoriesPM. Each
 * step is chained with flatMap, so no step starts before the previous one emits.
 */
package ru.ralvodex.rulearn.ui.tests.test_categories

import ru.ralvodex.rulearn.database.DatabaseDateProvider
import ru.ralvodex.rulearn.database.DatabaseInitializer
import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.database.conductors.TestRepositoriesConductor
import ru.ralvodex.rulearn.network.models.Updates
import ru.ralvodex.rulearn.network.services.TestService
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.TaskScheduler

import rx.Observable

class TestCategoriesInputInteractor(
        appTaskScheduler: TaskScheduler,
        private val conductor: TestRepositoriesConductor,
        private val dbDateProvider: DatabaseDateProvider,
        private val service: TestService,
        private val dbInitializer: DatabaseInitializer
) : BaseRxInteractor<TestCategoriesInputInteractorParams, TestCategoriesPM>(appTaskScheduler) {

    override fun createObservable(params: TestCategoriesInputInteractorParams): Observable<TestCategoriesPM> {
        // languageChanged goes to the initializer as well as into the fetch decision below, so a
        // language switch affects both steps.
        return dbInitializer.initializeIfNeedBy(ModelType.TESTS, params.languageChanged)
                .flatMap { dbDateProvider.getDbLastDate(ModelType.TESTS) }
                .flatMap { date ->
                    // if we're updating on initial fragment or first run of language content
                    if (params.parentCategoryId == null && !params.dbUpdated || params.languageChanged)
                        // The condition reads as (parentCategoryId == null && !dbUpdated) ||
                        // languageChanged. For example, parent 5, dbUpdated true and
                        // languageChanged false give false, so no network call is made and an
                        // empty Updates with the same date is written instead.
                        service.getTestUpdates(date)
                    else Observable.just(Updates.empty(date))
                }
                .doOnNext { updatesDTO ->
                    conductor.updateDbTables(updatesDTO)
                }.onErrorReturn { err ->
                    err.printStackTrace()
                    // An error from initialization, the date lookup, the fetch or the table update
                    // becomes a null item here. The flatMap below ignores that value, so local
                    // categories are still read and shown.
                    null
                }.flatMap { _ ->
                    conductor.getCategories(params.parentCategoryId)
                }.map { data ->
                    TestCategoriesPM(data)
                }
    }

    /**
     * Scheduling comes from the shared default transformer.
     */
    override fun <E> schedulingTransformer(): Observable.Transformer<E, E> = getDefaultSchedulingTransformer()
}
