/*
 * Supplies an Observable transformer that keeps the element type, for composing into streams.
 */
package ru.ralvodex.rulearn.ui.base

import rx.Observable

interface TaskScheduler {
    fun <T> scheduleAfter(): Observable.Transformer<T, T>
}
