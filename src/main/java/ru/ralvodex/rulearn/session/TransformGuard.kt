/*
 * Supplies a transformer that keeps the item type, for use with compose.
 */
package ru.ralvodex.rulearn.session

import rx.Observable

interface TransformGuard {
    fun <T> get(): Observable.Transformer<T, T>
}
