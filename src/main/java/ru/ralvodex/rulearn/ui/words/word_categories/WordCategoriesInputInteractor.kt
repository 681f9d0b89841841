/*
 * Builds the state for the word categories screen as one Rx chain. It first makes sure the word
 * database is initialized, then reads the last stored date and either fetches word updates since
 * that date or wraps the date in an empty update. It writes those updates into the tables and
 * loads the categories under the requested parent. Any error before the categories query is
 * printed and replaced with null, so the list still comes from local data. Scheduling uses the
 * default transformer.
 */
package ru.ralvodex.rulearn.ui.words.word_categories

import ru.ralvodex.rulearn.database.DatabaseDateProvider
import ru.ralvodex.rulearn.database.DatabaseInitializer
import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor
import ru.ralvodex.rulearn.network.models.Updates
import ru.ralvodex.rulearn.network.services.WordService
import ru.ralvodex.rulearn.session.SettingsSessionManager
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.TaskScheduler
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer
import rx.Observable

class WordCategoriesInputInteractor(
        appTaskScheduler: TaskScheduler,
        private val conductor: WordRepositoriesConductor,
        private val dbDateProvider: DatabaseDateProvider,
        private val service: WordService,
        private val dbInitializer: DatabaseInitializer,
        private val sessionManager: SettingsSessionManager
) : BaseRxInteractor<WordCategoriesInputInteractor.Params, WordCategoriesPM>(appTaskScheduler) {

    override fun createObservable(params: Params): Observable<WordCategoriesPM> {
        return dbInitializer.initializeIfNeedBy(ModelType.WORDS, params.languageChanged)
                .flatMap { dbDateProvider.getDbLastDate(ModelType.WORDS) }
                .flatMap {
                    val isMainCategory = (params.parentCategoryId == null)
                    // Fetch only for the top level on a not-yet-updated database, or after a
                    // language change: for example, parent null with dbUpdated false fetches,
                    // while parent 5 with languageChanged false does not.
                    val shouldUpdateWords = (isMainCategory && !params.dbUpdated) || params.languageChanged
                    // The empty update keeps the date, so updateDbTables still receives a value
                    // downstream.
                    if (shouldUpdateWords) service.getWordUpdates(it) else Observable.just(Updates.empty(it))
                }
                .doOnNext(conductor::updateDbTables)
                .onErrorReturn { it.printStackTrace(); null }
                .flatMap { conductor.getCategories(params.parentCategoryId) }
                .map {
                    // The alert needs the header shown, the session flag on and no subscribed
                    // category. An empty list satisfies none, so it then shows the alert.
                    val showSubscribeAlert: Boolean =
                            if (!params.showAllWordsHeader || !sessionManager.showWordCategoriesAlert) false
                            else it.none { it.isCategorySubscribed() }
                    WordCategoriesPM(it, params.showAllWordsHeader, showSubscribeAlert, subscribedCategory = null)
                }
    }

    override fun <E> schedulingTransformer(): Observable.Transformer<E,E> = getDefaultSchedulingTransformer<E>()

    /**
     * Input flags chosen by the caller; a null parentCategoryId means the top-level categories.
     */
    data class Params(
            val languageChanged: Boolean,
            val dbUpdated: Boolean,
            val showAllWordsHeader: Boolean,
            val parentCategoryId: Int?
    )
}
