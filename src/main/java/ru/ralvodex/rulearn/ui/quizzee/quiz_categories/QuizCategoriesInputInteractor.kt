/*
 * Loads the quiz categories for one parent category as a QuizCategoriesPM. It initializes the quiz
 * database if needed and reads the last stored update date. It then may fetch newer updates from
 * the network and writes them to the database, and finally reads the categories for the parent.
 * The steps are chained with flatMap, so each starts only after the previous one emits, on the
 * default scheduling transformer.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz_categories

import ru.ralvodex.rulearn.database.DatabaseDateProvider
import ru.ralvodex.rulearn.database.DatabaseInitializer
import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.database.conductors.QuizRepositoriesConductor
import ru.ralvodex.rulearn.network.models.Updates
import ru.ralvodex.rulearn.network.services.QuizService
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.TaskScheduler
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer
import rx.Observable

class QuizCategoriesInputInteractor
constructor(
    taskScheduler: TaskScheduler,
    private val conductor: QuizRepositoriesConductor,
    private val dbDateProvider: DatabaseDateProvider,
    private val service: QuizService,
    private val dbInitializer: DatabaseInitializer
) : BaseRxInteractor<QuizCategoriesInputInteractorParams, QuizCategoriesPM>(taskScheduler) {

  override fun <E> schedulingTransformer(): Observable.Transformer<E, E> = getDefaultSchedulingTransformer()

  override fun createObservable(params: QuizCategoriesInputInteractorParams): Observable<QuizCategoriesPM> =
      dbInitializer.initializeIfNeedBy(ModelType.QUIZZEE, params.languageChanged)
          .flatMap { dbDateProvider.getDbLastDate(ModelType.QUIZZEE) }
          .flatMap {
            // Updates are requested only for the root list not yet updated, or after a language change
            if ((params.parentCategoryId == null && !params.dbUpdated) || params.languageChanged) {
              service.getQuizUpdates(afterDate = it)
            } else {
              // Example: a nested list with no language change skips the network, and an empty
              // Updates with the last date still passes through updateDbTables.
              Observable.just(Updates.empty(it))
            }
          }
          .doOnNext { conductor.updateDbTables(it) }
          // A failed update is only logged; categories are still read from the database
          .onErrorReturn {
            it.printStackTrace()
            // This catches errors from initialization, the date lookup, the network request or the
            // database write; the next flatMap ignores the null value and still loads categories,
            // but errors from that load are not caught here.
            null
          }
          .flatMap { conductor.getCategories(params.parentCategoryId) }
          .map(::QuizCategoriesPM)
}
