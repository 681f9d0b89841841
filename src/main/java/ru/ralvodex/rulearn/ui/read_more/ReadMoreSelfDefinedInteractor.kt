/*
 * Emits read-more content fixed at construction and ignores the params, so a caller can show
 * arbitrary text without any lookup.
 */
package ru.ralvodex.rulearn.ui.read_more

import ru.ralvodex.rulearn.ui.base.AppTaskScheduler
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer

import rx.Observable

class ReadMoreSelfDefinedInteractor constructor(appTaskScheduler: AppTaskScheduler,
                                                private val selfDefinedText: String,
                                                private val selfDefinedTitle: String)
    : BaseRxInteractor<ReadMoreController.Params, ReadMorePM>(appTaskScheduler) {

    override fun createObservable(params: ReadMoreController.Params): Observable<ReadMorePM> {
        // Emits once and completes; an empty selfDefinedText makes the presenter show the empty
        // state instead of content.
        return Observable.just(ReadMorePM(selfDefinedText, selfDefinedTitle))
    }

    override fun <E: Any?> schedulingTransformer() = getDefaultSchedulingTransformer<E>()
}
