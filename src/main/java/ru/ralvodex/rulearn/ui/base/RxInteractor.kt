/*
 * Contract that maps request params to an RxJava Observable of results.
 */
package ru.ralvodex.rulearn.ui.base

import rx.Observable

interface RxInteractor<T, out R> {

    fun getObservable(params: T): Observable<@UnsafeVariance R>
}
