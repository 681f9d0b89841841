/*
 * Small helpers for sparse array lookup and in-place list shuffling.
 */
package ru.ralvodex.rulearn.ui.util

import android.util.SparseArray
import java.util.Collections

/**
 * Reverse lookup by value; returns null when no entry holds the value.
 */
fun <T> SparseArray<T>.getKey(value: T): Int? {
    val index = indexOfValue(value)

    if (index < 0) {
        return null
    }

    return keyAt(index)
}

private fun <T> emptySparseArray(): SparseArray<T> {
    return SparseArray(0)
}


fun <T> List<T>.randomize(count: Int = 1): List<T> = apply {
    if (count <= 0) throw IllegalStateException("count should be greater then 0")
    // Shuffles the receiver in place, so the list must be mutable at runtime; 0..count runs
    // count+1 passes, e.g. three for count 2.
    for (i in 0..count) {
        Collections.shuffle(this)
    }
}
