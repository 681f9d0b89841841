/*
 * Loads a word by item id from the word conductor and maps its description and title into
 * read-more content for the presenter.
 */
package ru.ralvodex.rulearn.ui.read_more

import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer

import rx.Observable

class ReadMoreWordInteractor constructor(appTaskScheduler: AppTaskScheduler,
                                         private val conductor: WordRepositoriesConductor)
    : BaseRxInteractor<ReadMoreController.Params, ReadMorePM>(appTaskScheduler) {

    override fun createObservable(params: ReadMoreController.Params): Observable<ReadMorePM> {
        // A null description or title throws inside map, which Rx delivers as an error, so the
        // presenter shows its error state instead of content.
        return conductor.getItemBy(params.itemId)
                .map { ReadMorePM(it.description!!, it.title!!) }
    }

    override fun <E: Any?> schedulingTransformer() = getDefaultSchedulingTransformer<E>()
}
