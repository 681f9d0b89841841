/*
 * Contract for screen helpers that attach to a root view, handle back presses and switch among
 * initial, loading, content, error and empty states.
 */
package ru.ralvodex.rulearn.ui.util

import android.view.ViewGroup
import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

interface ViewHelper {

    fun init(rootView: ViewGroup)

    fun handleBack(): Boolean

    fun switchToContentState()

    fun switchToLoadingState()

    fun switchToErrorState(error: ErrorViewConfig)

    fun switchToInitialState()

    fun switchToEmptyState(empty: EmptyViewConfig?)
}
