/*
 * Switches a screen among content, error, loading and empty states by setting the visibility of
 * the progress bar, error view, content views and empty view. Hidden views use GONE. Every state
 * except loading also stops the swipe-refresh indicator, if there is one.
 */
package ru.ralvodex.rulearn.ui.util

import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.view.ViewGroup

class ViewHelperDelegate(
        private val contentViews: List<View>,
        private val progressBar: View,
        private val emptyStateView: View,
        private val errorView: ViewGroup,
        private val refreshView: SwipeRefreshLayout?
) {

    fun switchToContentState() {
        refreshView?.isRefreshing = false
        progressBar.isVisible = false
        errorView.isVisible = false
        contentViews.forEach {
            it.isVisible = true
        }
        emptyStateView.isVisible = false
    }

    fun switchToErrorState() {
        refreshView?.isRefreshing = false
        progressBar.isVisible = false
        errorView.isVisible = true
        contentViews.forEach {
            it.isVisible = false
        }
        emptyStateView.isVisible = false
    }

    fun switchToLoadingState() {
        // The progress bar shows when there is no refresh view or it is not refreshing. During a
        // pull-to-refresh the refresh spinner is left running and the progress bar stays hidden.
        progressBar.isVisible = refreshView == null || !refreshView.isRefreshing
        errorView.isVisible = false
        contentViews.forEach {
            it.isVisible = false
        }
        emptyStateView.isVisible = false
    }

    fun switchToEmptyState() {
        refreshView?.isRefreshing = false
        progressBar.isVisible = false
        errorView.isVisible = false
        contentViews.forEach {
            it.isVisible = false
        }
        emptyStateView.isVisible = true
    }
}
