package ru.ralvodex.rulearn.ui.util

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerView
import rx.Observable

/**
 * Emits the last visible item position in the RecyclerView on every scroll event.
 */
fun RecyclerView.nextPortionEvents(): Observable<Int> {
  // Throws if the layout manager is not a LinearLayoutManager. Emitted positions can be
  // NO_POSITION (-1) when nothing is visible.
  val lm = layoutManager as LinearLayoutManager
  return RxRecyclerView.scrollEvents(this).map { lm.findLastVisibleItemPosition() }
}
