/*
 * Interactor meant to supply the AlertPM for the alert; it runs on the AppTaskScheduler that
 * AlertModule passes in.
 */
package ru.ralvodex.rulearn.ui.dialogs.alert

import ru.ralvodex.rulearn.ui.base.BaseRxInteractor0
import ru.ralvodex.rulearn.ui.base.TaskScheduler
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer
import rx.Observable

class AlertInputInteractor(taskScheduler: TaskScheduler) : BaseRxInteractor0<AlertPM>(taskScheduler) {
  override fun createObservable(): Observable<AlertPM> {
    TODO()
  }
  /**
   * Any stream the base class builds is given the app's default threading transformer.
   */
  override fun <T> schedulingTransformer(): Observable.Transformer<T, T> {
    return getDefaultSchedulingTransformer()
  }
}
