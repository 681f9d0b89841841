package ru.ralvodex.rulearn.ui.dialogs.alert

import ru.ralvodex.rulearn.ui.base.BaseRxInteractor0
import ru.ralvodex.rulearn.ui.base.TaskScheduler
import ru.ralvodex.rulearn.ui.defaultSchedulingTransformer
import rx.Observable

class AlertInputInteractor(taskScheduler: TaskScheduler) : BaseRxInteractor0<AlertPM>(taskScheduler) {
  override fun createObservable(): Observable<AlertPM> {
    TODO()
  }
  @Suppress("UNCHECKED_CAST")
  override fun <T : Any> schedulingTransformer(): Observable.Transformer<T, T> {
    // The unchecked cast relies on defaultSchedulingTransformer leaving the item type unchanged.
    return defaultSchedulingTransformer as Observable.Transformer<T, T>
  }
}
