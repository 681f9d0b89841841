/*
 * Lists three controller event kinds: Refresh, NextPage and Scroll.
 */
package ru.ralvodex.rulearn.ui.base.mvp

enum class BaseControllerEvent {
    Refresh,
    NextPage,
    Scroll
}
