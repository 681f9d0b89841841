/*
 * Defines an abstract Conductor controller that ties a Moxy MvpDelegate to its lifecycle through a
 * listener registered during construction. It drives a helper that switches among content, empty,
 * error and loading views. Each state switch also expands the toolbar through controllerDelegate,
 * and only the content state allows toolbar dragging. Back presses reach the helper first and then
 * onBackPressed. Factory methods build helpers whose progress, error and empty layouts depend on
 * alignment and style flags. Subclasses pick one by overriding elceHelper, which onCreateView
 * initializes with the inflated view.
 */
package ru.ralvodex.rulearn.ui.base.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.MvpDelegate
import com.bluelinelabs.conductor.Controller
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.base.BaseController
import ru.ralvodex.rulearn.ui.base.ElceView
import ru.ralvodex.rulearn.ui.util.BaseElceViewHelper
import ru.ralvodex.rulearn.ui.util.DefinitionElceViewHelper
import ru.ralvodex.rulearn.ui.util.ViewHelper
import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

/**
 *
 * Base controller with controller delegate and various view states
 */
abstract class BaseMvpController<in DATA>(args: Bundle? = null) : BaseController(args), ElceView<DATA> {

    /**
     * Although lazy, it is created during construction, because the init block below reads it
     * through getMvpLifecycleListener.
     */
    private val mvpDelegate: MvpDelegate<Controller> by lazy { MvpDelegate<Controller>(this)}
    /**
     * Subclasses override this with one of the factories below. onCreateView reads it only after
     * construction, so the override's value is in place by then.
     */
    protected open val elceHelper: ViewHelper = baseElceHelper()

    init {
        // Registering in init means the listener is attached before any lifecycle callback.
        addLifecycleListener(getMvpLifecycleListener())
    }

    protected fun getMvpLifecycleListener(): BaseMvpControllerLifecycleListener {
        return BaseMvpControllerLifecycleListener(mvpDelegate)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        // The inflated root must be a ViewGroup, or this cast throws.
        elceHelper.init(view as ViewGroup)
        return view
    }

    /**
     * The base ignores data and only switches to the content state.
     */
    override fun showContent(data: DATA) {
        switchToContentState()
    }

    override fun switchToContentState() {
        elceHelper.switchToContentState()
        // Only the content state forwards the switch to controllerDelegate and turns toolbar
        // dragging on. The other three states turn it off.
        controllerDelegate.apply {
            switchToContentState()
            expandToolbar()
            isToolbarDragging = true
        }
    }

    override fun switchToEmptyState(empty: EmptyViewConfig?) {
        elceHelper.switchToEmptyState(empty)
        controllerDelegate.apply {
            expandToolbar()
            isToolbarDragging = false
        }
    }

    override fun switchToErrorState(error: ErrorViewConfig) {
        elceHelper.switchToErrorState(error)
        controllerDelegate.apply {
            expandToolbar()
            isToolbarDragging = false
        }
    }

    override fun switchToLoadingState() {
        elceHelper.switchToLoadingState()
        controllerDelegate.apply {
            expandToolbar()
            isToolbarDragging = false
        }
    }


    /**
     * The helper gets the first chance. true means it consumed the back press, and onBackPressed
     * is not called.
     */
    override fun handleBack(): Boolean =
            if (elceHelper.handleBack())
                true
            else onBackPressed()


    /**
     * By default this falls back to BaseController's handleBack.
     */
    open fun onBackPressed(): Boolean {
        return super.handleBack()
    }



    protected fun baseElceHelper() =
            BaseElceViewHelper(propertyBinder)


    /**
     * alignTop selects top-aligned layouts instead of centered ones. The empty view is always a
     * black variant.
     */
    protected fun contentElceHelper(alignTop: Boolean = false): BaseElceViewHelper {

        val progressLayout = if (alignTop) R.layout.view_progress_align_top else R.layout.view_progress_align_center
        val errorLayout = if (alignTop) R.layout.view_error_align_top else R.layout.view_error_align_center
        val emptyLayout = if (alignTop) R.layout.view_empty_align_top_black else R.layout.view_empty_align_center_black

        return BaseElceViewHelper(propertyBinder,
                progressBarRes = progressLayout,
                emptyStateViewRes = emptyLayout,
                errorStateViewRes = errorLayout)
    }


    protected fun definitionElceHelper(alignTop: Boolean = false,
                                       useWhiteEmpty: Boolean = false,
                                       hidingViewIds: List<Int>) : DefinitionElceViewHelper {
        val progressLayout = if (alignTop) R.layout.view_progress_align_top else R.layout.view_progress_align_center
        val errorLayout = if (alignTop) R.layout.view_error_align_top else R.layout.view_error_align_center
        // alignTop takes priority: alignTop = true and useWhiteEmpty = true gives
        // view_empty_align_top_black, so the white empty view appears only when centered.
        val emptyLayout = when {
            alignTop -> R.layout.view_empty_align_top_black
            useWhiteEmpty -> R.layout.view_empty_align_center_white
            else -> R.layout.view_empty_align_center_black
        }

        return DefinitionElceViewHelper(propertyBinder,
                hidingViewsIds = hidingViewIds,
                progressBarRes = progressLayout,
                emptyStateViewRes = emptyLayout,
                errorStateViewRes = errorLayout)
    }


    /**
     * useWhiteStyle switches all three layouts to their below-search white variants. Otherwise it
     * uses the default variants, with a black empty view.
     */
    protected fun definitionSearchElceHelper(useWhiteStyle: Boolean = false,
                                             hidingViewIds: List<Int>) : DefinitionElceViewHelper {
        val progressLayout = if (useWhiteStyle) R.layout.view_progress_below_search_white else R.layout.view_progress_below_search
        val errorLayout = if (useWhiteStyle) R.layout.view_error_below_search_white else R.layout.view_error_below_search
        val emptyLayout = if (useWhiteStyle) R.layout.view_empty_below_search_white else R.layout.view_empty_below_search_black

        return DefinitionElceViewHelper(propertyBinder,
                hidingViewsIds = hidingViewIds,
                progressBarRes = progressLayout,
                emptyStateViewRes = emptyLayout,
                errorStateViewRes = errorLayout)
    }
}
