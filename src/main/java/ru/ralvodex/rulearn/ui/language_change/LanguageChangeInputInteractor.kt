/*
 * Emits a single snapshot of the current and available languages, then completes. Both values are
 * read from LanguageProvider when createObservable runs, not when someone subscribes, because
 * Observable.just takes an already built value. Threading comes from the app's default scheduling
 * transformer.
 */
package ru.ralvodex.rulearn.ui.language_change

import ru.ralvodex.rulearn.LanguageProvider
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor0
import ru.ralvodex.rulearn.ui.base.TaskScheduler
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer
import rx.Observable

class LanguageChangeInputInteractor(taskScheduler: TaskScheduler,
                                    private val languageProvider: LanguageProvider
) : BaseRxInteractor0<LanguageChangePM>(taskScheduler) {

    override fun createObservable(): Observable<LanguageChangePM> {
        return Observable.just(
                LanguageChangePM(languageProvider.getCurrentLanguage(), languageProvider.getAvailableLanguages())
        )
    }

    override fun <E> schedulingTransformer(): Observable.Transformer<E, E> {
        return getDefaultSchedulingTransformer()
    }
}
