/*
 * Republishes LanguageProvider's languageChanges as a parameterless Unit stream. Subscribers learn
 * that the language changed, but not which language is now set.
 */
package ru.ralvodex.rulearn.interactors

import ru.ralvodex.rulearn.LanguageProvider
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor0
import ru.ralvodex.rulearn.ui.base.TaskScheduler
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer

import rx.Observable

class LanguageChangesInteractor(
        private val languageProvider: LanguageProvider,
        taskScheduler: TaskScheduler
) : BaseRxInteractor0<Unit>(taskScheduler) {
    override fun createObservable(): Observable<Unit> {
        return languageProvider.languageChanges
    }

    override fun <E> schedulingTransformer(): Observable.Transformer<E, E> = getDefaultSchedulingTransformer()
}
