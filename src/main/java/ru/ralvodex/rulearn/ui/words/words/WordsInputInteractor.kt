/*
 * Loads a word category with its items and maps the result into a WordsPM built from it and the
 * same params. The base interactor supplies the params and uses schedulingTransformer for
 * threading.
 */
package ru.ralvodex.rulearn.ui.words.words

import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer

import rx.Observable

class WordsInputInteractor(
    appTaskScheduler: AppTaskScheduler,
    private val conductor: WordRepositoriesConductor
): BaseRxInteractor<WordsController.Params, WordsPM>(appTaskScheduler) {

    override fun createObservable(params: WordsController.Params): Observable<WordsPM> {
        // The category id comes from wordCategory's id first, then from the word's categoryId. If
        // neither gives one, the exception is thrown right here, before any Observable exists.
        return conductor.getCategoryWithItems(
                params.wordCategory?.id ?: params.word?.categoryId
                ?: throw UnsupportedOperationException("Incorrect params: word or word category shouldn't be null."),
                true
        ).map { WordsPM.fromParams(it, params) }
    }

    override fun <E : Any?> schedulingTransformer(): Observable.Transformer<E, E> =
            getDefaultSchedulingTransformer()
}
