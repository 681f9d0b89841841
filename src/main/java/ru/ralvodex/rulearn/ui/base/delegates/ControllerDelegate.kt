/*
 * Base for delegates that inflate a controller's view and work with its app bar. Each subclass
 * decides where appBar comes from, and the toolbar helpers here all act through it. The change and
 * state hooks do nothing here and exist for subclasses to override.
 */
package ru.ralvodex.rulearn.ui.base.delegates

import android.support.annotation.IdRes
import android.support.v7.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType

import ru.ralvodex.rulearn.ui.util.ControllerConfig
import ru.ralvodex.rulearn.ui.views.BaseAppBarLayout

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

abstract class ControllerDelegate(val controller: Controller, val config: ControllerConfig) {

    /**
     * Reads as false, and ignores writes, while appBar is null.
     */
    var isToolbarDragging: Boolean
        get() = appBar?.isDragging ?: false
        set(value) { appBar?.isDragging = value }

    fun setToolbarTitle(value: String?) {
        appBar?.title = value
    }

    fun getToolbarTitle() = appBar?.title

    /**
     * Clones the inflater into a context that applies config.themeStyleRes and is wrapped for
     * Calligraphy, so the inflated layout gets both. attachToRoot is false, so the caller attaches
     * the view.
     */
    open fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater
                .cloneInContext(CalligraphyContextWrapper.wrap(ContextThemeWrapper(parent.context, config.themeStyleRes)))
                .inflate(config.contentLayoutResId, parent, false)
    }

    open fun switchToContentState() {}

    open fun onChangeStarted(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {}

    open fun onChangeEnded(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {}

    /**
     * Clears the reference so the destroyed view is not kept through appBar.
     */
    open fun onDestroyView(view: View) {
        appBar = null
    }

    protected abstract var appBar: BaseAppBarLayout?

    private inline fun <reified T : View> findAppBarViewById(@IdRes id: Int): T? = appBar?.findViewById<View>(id) as? T

    /**
     * Animates by default and returns null without doing anything when there is no app bar.
     */
    fun expandToolbar(isAnimate: Boolean = true) = appBar?.setExpanded(true, isAnimate)

}
