/*
 * Switches a screen between content, loading, empty and error states by adding shared state views
 * to its root. init must run first: it records the existing children as content, inflates the
 * progress, empty and error views, looks up an optional swipe-refresh layout by tag, and hands
 * them all to a ViewHelperDelegate. The later state switches go through that delegate, and the
 * error and empty switches also push a config into their view.
 */
package ru.ralvodex.rulearn.ui.util

import android.support.annotation.LayoutRes
import android.support.design.widget.AppBarLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.views.EmptyView
import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import ru.ralvodex.rulearn.ui.views.ErrorView
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

/**
 * Helper базовый для взаимодействия с общими для большинства экранов элементами.
 * Методы переключения состояний экрана будет эффективны только для таких экранов, где:
 *   - все контенты-вью находятся в одном родителе, переданном в [init];
 *   - вью состояний [contentViews], [progressBar], [emptyStateView], [errorView] находятся внутри того же родителя.
 */
open class BaseElceViewHelper(binder: PropertyBinder,
                              @LayoutRes
                              private val progressBarRes: Int = R.layout.view_progress_align_center,
                              @LayoutRes
                              private val emptyStateViewRes: Int = R.layout.view_empty_align_center_black,
                              @LayoutRes
                              private val errorStateViewRes: Int? = null
) : ViewHelper {

    /**
     * These are assigned in init, so every state method depends on init having run.
     */
    protected var contentViews: List<View> by binder.bindProperty()
    protected var progressBar: View by binder.bindProperty()
    protected var emptyStateView: EmptyView by binder.bindProperty()
    protected var errorView: ErrorView by binder.bindProperty()

    protected var refreshView: SwipeRefreshLayout? by binder.bindPropertyOpt()

    protected var viewHelperDelegate: ViewHelperDelegate by binder.bindProperty()

    /**
     * Content is collected before the state views are added to the root, because otherwise they
     * would be counted as content too; the screen then starts in the content state.
     */
    override fun init(rootView: ViewGroup) {
        initContentViews(rootView)
        initElceViews(rootView)
        switchToContentState()
    }

    protected open fun initContentViews(rootView: ViewGroup) {
        // Only direct children are taken, and app bars and toolbars are left out so they are not
        // treated as content.
        val views = List (rootView.childCount) { rootView.getChildAt(it) }
                .filter { it !is AppBarLayout && it !is Toolbar }
        contentViews = views
    }

    protected open fun initElceViews(rootView: ViewGroup) {
        val context = rootView.context
        progressBar = context.layoutInflater().inflate(progressBarRes, rootView, false)

        // The refresh layout is optional: a missing tag or a view of another type leaves
        // refreshView null.
        val taggedView: View? = rootView.findViewWithTag(context.getString(R.string.swipe_refresh_layout_tag))
        refreshView = taggedView as? SwipeRefreshLayout
        refreshView?.setColorSchemeColors(context.getThemeColor(R.attr.colorAccent))

        emptyStateView = rootView.layoutInflater().inflate(emptyStateViewRes, rootView, false) as EmptyView

        // With no layout resource, the error view is built in code; otherwise the inflated view
        // must be an ErrorView or the cast throws.
        errorView = if (errorStateViewRes == null) {
            ErrorView(context)
        } else {
            rootView.layoutInflater().inflate(errorStateViewRes, rootView, false) as ErrorView
        }

        // These are added last, so they come after the content in the root's child order.
        rootView.addView(progressBar)
        rootView.addView(emptyStateView)
        rootView.addView(errorView)

        viewHelperDelegate = ViewHelperDelegate(
                contentViews,
                progressBar,
                emptyStateView,
                errorView,
                refreshView
        )
    }

    /**
     * Hides only the content and leaves the state views as they are.
     */
    override fun switchToInitialState() {
        contentViews.forEach { it.isVisible = false }
    }

    override fun switchToContentState() {
        viewHelperDelegate.switchToContentState()
    }

    override fun switchToErrorState(error: ErrorViewConfig) {
        viewHelperDelegate.switchToErrorState()
        errorView.content = error
    }

    override fun switchToLoadingState() {
        viewHelperDelegate.switchToLoadingState()
    }

    override fun switchToEmptyState(empty: EmptyViewConfig?) {
        viewHelperDelegate.switchToEmptyState()
        // A null config falls back to the default empty text.
        emptyStateView.content = empty ?: EmptyViewConfig(R.string.empty_view_text)
    }

    override fun handleBack(): Boolean {
        // A return action counts only while the error view is visible; returning true tells the
        // caller that back was handled.
        val returnAction = if (errorView.isVisible) {
            errorView.content?.returnAction
        } else null
        if (returnAction != null) {
            returnAction()
            return true
        }
        return false
    }
}
