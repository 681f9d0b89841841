/*
 * Saves the chosen language through LanguageProvider as an Rx interactor.
 */
package ru.ralvodex.rulearn.ui.language_change

import ru.ralvodex.rulearn.Language
import ru.ralvodex.rulearn.LanguageProvider
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.TaskScheduler
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer
import rx.Observable

class LanguageUpdateInteractor(
  taskScheduler: TaskScheduler,
  private val languageProvider: LanguageProvider
): BaseRxInteractor<Language, Unit>(taskScheduler) {

  /**
   * changeLanguage runs while the Observable is being built, not on subscription, and the result
   * then just emits Unit once.
   */
  override fun createObservable(params: Language): Observable<Unit> =
    languageProvider.changeLanguage(params.langCode).let { Observable.just(Unit) }

  /**
   * Thread choice comes from the shared default transformer.
   */
  override fun <E : Any?> schedulingTransformer(): Observable.Transformer<E, E> = getDefaultSchedulingTransformer()
}
