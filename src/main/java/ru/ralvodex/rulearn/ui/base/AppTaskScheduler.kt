/*
 * Holds back any observable it is composed onto until the app init stream emits, and subscribes to
 * the source again on each init emission.
 */
package ru.ralvodex.rulearn.ui.base

import rx.Observable

class AppTaskScheduler(
        private val appInitEvents: Observable<*>
) : TaskScheduler {

    override fun <T> scheduleAfter(): Observable.Transformer<T, T> {
        return Observable.Transformer { runAfter(it) }
    }

    private fun <T> runAfter(observable: Observable<T>): Observable<T> {
        return appInitEvents.flatMap { observable }
    }
}
