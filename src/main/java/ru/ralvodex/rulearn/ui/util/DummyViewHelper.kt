/*
 * Implements ViewHelper with empty state switches and a handleBack that always returns false, for
 * screens that need a ViewHelper but no loading, error or empty views.
 */
package ru.ralvodex.rulearn.ui.util

import android.view.ViewGroup

import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

class DummyViewHelper : ViewHelper {

    override fun handleBack(): Boolean {
        return false
    }

    override fun init(rootView: ViewGroup) {
    }

    override fun switchToInitialState() {
    }

    override fun switchToLoadingState() {
    }

    override fun switchToErrorState(error: ErrorViewConfig) {
    }

    override fun switchToContentState() {
    }

    override fun switchToEmptyState(empty: EmptyViewConfig?) {
    }
}
