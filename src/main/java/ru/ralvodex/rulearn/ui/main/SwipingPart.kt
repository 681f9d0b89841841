/*
 * Two values marking the left or right part for swiping.
 */
package ru.ralvodex.rulearn.ui.main

enum class SwipingPart {
    LEFT,
    RIGHT
}
