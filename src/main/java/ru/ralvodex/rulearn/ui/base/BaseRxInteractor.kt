package ru.ralvodex.rulearn.ui.base

import rx.Observable

// Every interactor's observable is composed with the task scheduler's
// transformer first and then with the scheduling transformer
abstract class BaseRxInteractor<T : Any, R>(
        private val appTaskScheduler: TaskScheduler
) : RxInteractor<T, R> {

    /**
     * Final so no subclass can skip the task scheduler; subclasses supply only the source and the
     * scheduling.
     */
    final override fun getObservable(params: T): Observable<R> {
        return createObservable(params)
                .compose(appTaskScheduler.scheduleAfter())
                .compose(schedulingTransformer())
    }

    protected abstract fun createObservable(params: T): Observable<R>

    /**
     * Applied last, after the task scheduler's transformer.
     */
    protected abstract fun <E> schedulingTransformer(): Observable.Transformer<E, E>
}
