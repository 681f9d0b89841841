/*
 * Loads one level of card categories as an Rx chain: initialize the card database if needed, read
 * its last date, fetch server updates since that date or an empty set, write them into the tables,
 * then query categories under the given parent and wrap them in a CardCategoriesPM.
 */
package ru.ralvodex.rulearn.ui.cards.card_categories

import ru.ralvodex.rulearn.database.DatabaseDateProvider
import ru.ralvodex.rulearn.database.DatabaseInitializer
import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.database.conductors.CardRepositoriesConductor
import ru.ralvodex.rulearn.network.models.Updates
import ru.ralvodex.rulearn.network.services.CardService
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.TaskScheduler
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer

import rx.Observable

class CardCategoriesInputInteractor(
    appTaskScheduler: TaskScheduler,
    private val conductor: CardRepositoriesConductor,
    private val dbDateProvider: DatabaseDateProvider,
    private val service: CardService,
    private val dbInitializer: DatabaseInitializer
) : BaseRxInteractor<CardCategoriesInputInteractorParams, CardCategoriesPM>(
    appTaskScheduler
) {

    override fun createObservable(params: CardCategoriesInputInteractorParams): Observable<CardCategoriesPM> {
        return dbInitializer.initializeIfNeedBy(ModelType.CARDS, params.languageChanged)
            .flatMap { dbDateProvider.getDbLastDate(ModelType.CARDS) }
            .flatMap {
                // Server updates are requested for the root list before the db is updated, or after a language change
                if (params.parentCategoryId == null && !params.dbUpdated || params.languageChanged) {
                    // && binds tighter than ||, so parentCategoryId 5 with languageChanged true
                    // still fetches, while a null parent with dbUpdated true and no language
                    // change does not.
                    service.getCardUpdates(it)
                } else {
                    // An empty set still carries the date, so updateDbTables below runs on both
                    // branches.
                    Observable.just(Updates.empty(it))
                }
            }
            .doOnNext {
                conductor.updateDbTables(it)
            }
            .onErrorReturn {
                // A failure in any earlier step is printed and turned into a null item, so the
                // local category query below still runs.
                it.printStackTrace()
                null
            }
            .flatMap {
                conductor.getCategories(params.parentCategoryId)
            }
            .map {
                CardCategoriesPM(it)
            }
    }

    override fun <E> schedulingTransformer(): Observable.Transformer<E, E> = getDefaultSchedulingTransformer()
}
