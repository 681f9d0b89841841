/*
 * Holds back an observable until init and then auth events arrive. Each init emission subscribes
 * to authEvents, and each auth emission subscribes to the source again.
 */
package ru.ralvodex.rulearn.ui.base

import rx.Observable

class AuthTaskScheduler(
        private val appInitEvents: Observable<*>,
        private val authEvents: Observable<*>
) : TaskScheduler {
    override fun <T> scheduleAfter(): Observable.Transformer<T, T> {
        return Observable.Transformer { runAfter(it) }
    }

    private fun <T> runAfter(observable: Observable<T>): Observable<T> {
        return appInitEvents.flatMap { authEvents }.flatMap { observable }
    }
}
