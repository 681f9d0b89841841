/*
 * Exposes RxRecyclerViewAdapter.dataChanges as a Kotlin extension on any RecyclerView adapter.
 */
package com.jakewharton.rxbinding.support.v7.widget

import android.support.v7.widget.RecyclerView
import rx.Observable

fun <T : RecyclerView.Adapter<out RecyclerView.ViewHolder>> T.dataChanges(): Observable<T> = RxRecyclerViewAdapter.dataChanges(this)
