/*
 * Sets up a BaseElceViewHelper whose content views are the ones found in the root view under
 * hidingViewsIds, with layout resources for the progress and empty states and an optional error
 * state.
 */
package ru.ralvodex.rulearn.ui.util

import android.support.annotation.LayoutRes
import android.view.View
import android.view.ViewGroup

import ru.ralvodex.rulearn.R

/**
 * Lce view helper whose content views are looked up by the given ids
 */
class DefinitionElceViewHelper(binder: PropertyBinder,
                               private val hidingViewsIds: List<Int>,
                               @LayoutRes private val progressBarRes: Int = R.layout.view_progress_align_center,
                               @LayoutRes private val emptyStateViewRes: Int = R.layout.view_empty_align_center_black,
                               @LayoutRes private val errorStateViewRes: Int? = null
)  : BaseElceViewHelper(binder, progressBarRes, emptyStateViewRes, errorStateViewRes) {

    override fun initContentViews(rootView: ViewGroup) {
        // Keeps the order of hidingViewsIds; any id missing from rootView makes the !! throw a
        // NullPointerException, so every id must exist in the inflated layout.
        val hidingViews = hidingViewsIds.mapTo(ArrayList<View>(hidingViewsIds.size)) {
            rootView.findViewById<View>(it)!!
        }
        contentViews = hidingViews
    }
}
