/*
 * Shapes a stream of search text. For every value it first reports whether the text is long enough
 * to search. It then emits at most one latest query per two-second window, shortly delayed, and
 * only queries longer than two characters.
 */
@file:JvmName("SearchViewDelegateKt")

package ru.ralvodex.rulearn.ui.base.delegates

import java.util.concurrent.TimeUnit
import rx.Observable

/**
 * doOnNext runs before throttling, so the flag follows typing at once. throttleLast then keeps
 * only the last value of each two-second window: typing "c", "ca", "cat" within one window emits
 * only "cat", 50 ms late. Clearing the text sets the flag false but emits nothing, because of the
 * final filter.
 */
fun Observable<String>.setupSearchEvents(beforeSearchAction: (Boolean) -> Unit): Observable<String> =
        doOnNext {
            // Only three or more characters count: "abc" gives true, "ab" or "" gives false.
            if (it.isNotEmpty() && it.length > 2) {
                beforeSearchAction(true)
            } else {
                beforeSearchAction(false)
            }
        }
                .throttleLast(2, TimeUnit.SECONDS)
                .delay(50, TimeUnit.MILLISECONDS)
                .filter { it.length > 2 }


const val EVENT_SEARCH = "ru.ralvodex.rulearn.en.event_search"
