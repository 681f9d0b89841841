/*
 * Sends a subscribe or unsubscribe request for one word category, rebuilds the local subscription
 * flags from the server's reply, and then emits whatever the injected resultAction returns. The
 * flatMap chain runs the steps in a fixed order: the server call, clearing every category's
 * subscribed flag, re-marking only the ids the server reports as remaining, and finally
 * resultAction. Subclasses supply only that final query as a lambda.
 */
package ru.ralvodex.rulearn.interactors

import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor
import ru.ralvodex.rulearn.database.models.WordCategoryModel
import ru.ralvodex.rulearn.network.ServerError
import ru.ralvodex.rulearn.network.models.SubscriptionResult
import ru.ralvodex.rulearn.network.services.WordService
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.TaskScheduler
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer

import rx.Observable

open class WordCategoryUpdateActionInteractor<R>(
    taskScheduler: TaskScheduler,
    val conductor: WordRepositoriesConductor,
    private val service: WordService,
    private val resultAction: (WordCategoryUpdateActionInteractor.Params) -> Observable<R>
) : BaseRxInteractor<WordCategoryUpdateActionInteractor.Params, R>(taskScheduler) {

    data class Params(
        val updatedCategory: WordCategoryModel,
        val parentCategoryId: Int?,
        val isCategorySubscribed: Boolean
    )

    override fun createObservable(params: Params): Observable<R> {
        return (if (params.isCategorySubscribed) service.subscribeWordCategory(params.updatedCategory._ID())
        else service.unsubscribeWordCategory(params.updatedCategory._ID()))
            .onErrorReturn { error ->
                if (error is ServerError.SubscribtionNotFound) {
                    // A missing subscription counts as success with no remaining ids, so the chain
                    // goes on and, after the global reset, no category stays marked; any other
                    // error is rethrown and ends the stream.
                    SubscriptionResult(remainedCategoriesIds = listOf())
                } else {
                    throw error
                }
            }
            .flatMap { result ->
                conductor.updateAllCategoriesSubscriptions(isSubscribed = false)
                    .map { _ -> result }
            }
            .flatMap { result ->
                conductor.updateCategoriesSubscriptions(
                    result.remainedCategoriesIds,
                    isSubscribed = true
                )
            }
            .flatMap {
                resultAction(params)
            }
    }

    override fun <E> schedulingTransformer(): Observable.Transformer<E, E> {
        return getDefaultSchedulingTransformer()
    }
}
