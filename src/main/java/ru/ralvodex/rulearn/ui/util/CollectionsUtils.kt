/*
 * Adds a List check that is true only for exactly one element.
 */
package ru.ralvodex.rulearn.ui.util

fun <T> List<T>.single(): Boolean = size == 1
