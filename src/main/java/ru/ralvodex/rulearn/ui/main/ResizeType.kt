/*
 * Two values choosing whether a resize step grows or shrinks.
 */
package ru.ralvodex.rulearn.ui.main

enum class ResizeType {
    INCREASE,
    DECREASE
}
