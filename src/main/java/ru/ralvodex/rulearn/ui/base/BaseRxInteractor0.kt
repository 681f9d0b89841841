/*
 * Adapts BaseRxInteractor to interactors that take no input: getObservable() passes Unit, and
 * subclasses implement only the no-argument createObservable.
 */
package ru.ralvodex.rulearn.ui.base

import rx.Observable

abstract class BaseRxInteractor0<R>(
		appTaskScheduler: TaskScheduler
) : BaseRxInteractor<Unit, R>(appTaskScheduler) {

	fun getObservable(): Observable<R> {
		return getObservable(Unit)
	}

	final override fun createObservable(params: Unit): Observable<R> {
		return createObservable()
	}

	protected abstract fun createObservable(): Observable<R>

}
