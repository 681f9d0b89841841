/*
 * Saves one word through the repository conductor and, for each item that write emits, tells the
 * changes provider that word data changed, emitting Unit to the caller.
 */
package ru.ralvodex.rulearn.interactors

import kotlin.Unit

import ru.ralvodex.rulearn.database.DatabaseChangesProvider
import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor
import ru.ralvodex.rulearn.network.models.Word
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer

import rx.Observable

class WordUpdateInteractor(
    appTaskScheduler: AppTaskScheduler,
    private val conductor: WordRepositoriesConductor,
    private val dbChangesProvider: DatabaseChangesProvider
) : BaseRxInteractor<Word, Unit>(appTaskScheduler) {

    override fun createObservable(params: Word): Observable<Unit> {
        return conductor.putOrReplaceItem(params)
            .doOnNext {
                // The notification runs only on an emitted item, after the write, so observers of
                // WORDS see the stored word, and a failed write sends no notification.
                dbChangesProvider.checkDbChangesByModelType(ModelType.WORDS)
            }
    }

    override fun <E> schedulingTransformer(): Observable.Transformer<E, E> {
        return getDefaultSchedulingTransformer()
    }
}
