/*
 * Rx interactor that starts authorization through AuthDispatcher and emits a single Unit,
 * scheduled with the default transformer.
 */
package ru.ralvodex.rulearn.ui.main

import ru.ralvodex.rulearn.AuthDispatcher
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor0
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer
import rx.Observable

class MainInputInteractor(
	appTaskScheduler: AppTaskScheduler,
	private val authDispatcher: AuthDispatcher
) : BaseRxInteractor0<Unit>(appTaskScheduler) {

	override fun createObservable(): Observable<Unit> {
		// startAuth runs when the observable is built, not when it is subscribed.
		authDispatcher.startAuth()
		return Observable.just(Unit)
	}

	override fun <E> schedulingTransformer(): Observable.Transformer<E, E> {
		return getDefaultSchedulingTransformer()
	}
}
