/*
 * Enumerates four navigation icon kinds: none, menu, back and close.
 */
package ru.ralvodex.rulearn.ui.util

enum class NavigationIconType {
    None, Menu, Back, Close
}
