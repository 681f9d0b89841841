/*
 * Wraps an app bar around an inflated toolbar and sets it up from a ControllerConfig in init: the
 * title, the status bar colour, an optional custom view inside the toolbar, optional extra views
 * below it, the navigation icon with its click handler, and an options menu whose clicks go to the
 * Controller. The first two children of this layout are fixed. Every child after them counts as an
 * additional view and is removed when those views are replaced or hidden. Touch dragging of the
 * bar inside a CoordinatorLayout is allowed only while isDragging is true.
 */
package ru.ralvodex.rulearn.ui.views

import android.animation.LayoutTransition
import android.content.Context
import android.support.annotation.MenuRes
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v7.widget.Toolbar
import android.util.AttributeSet
import android.view.View
import com.bluelinelabs.conductor.Controller
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.util.ControllerConfig
import ru.ralvodex.rulearn.ui.util.NavigationIconType
import ru.ralvodex.rulearn.ui.util.getThemeColor
import ru.ralvodex.rulearn.ui.util.layoutInflater
import ru.ralvodex.rulearn.ui.util.setStatusBarColorCompat
import ru.ralvodex.rulearn.ui.util.isVisible

class BaseAppBarLayout(context: Context, attrs: AttributeSet?)
    : AppBarLayout(context, attrs) {

    constructor(context: Context): this(context, null)

    /**
     * The drag callback reads this on each drag attempt, so changing it after init takes effect at
     * once.
     */
    var isDragging: Boolean = false

    private val toolbar: Toolbar

    var showTransitions: Boolean = false
        set(value) {
            field = value
            // A LayoutTransition animates child additions and removals, and null makes them
            // instant.
            layoutTransition = if (value) LayoutTransition() else null
        }

    init {
        layoutInflater().inflate(R.layout.view_action_bar, this, true)
        toolbar = findViewById(R.id.toolbar)!!
        // Turned on only after inflation, so the initial toolbar views appear without animation.
        showTransitions = true
    }

    var title: String?
        get() = toolbar.title?.toString()
        set(value) {
            // A new title removes any custom toolbar view, which is why init assigns the title
            // before toolbarViewRes.
            clearInternalView()
            toolbar.title = value
        }

    @MenuRes
    private var menuRes: Int = 0

    var showOptionsMenu: Boolean = true
        set(value) {
            field = value
            // The menu is cleared before inflating so that running the setter again does not add
            // the items twice.
            if (showOptionsMenu && menuRes > 0) {
                toolbar.menu.clear()
                toolbar.inflateMenu(menuRes)
            } else {
                toolbar.menu.clear()
            }
        }

    var navigationIcon: NavigationIconType = NavigationIconType.None
        set(value) {
            field = value
            when(value) {
                NavigationIconType.Menu -> R.drawable.ic_hamburger
                NavigationIconType.Back -> R.drawable.ic_up
                NavigationIconType.Close -> R.drawable.ic_close
                // None maps to -1, which fails the positive check below and removes the icon.
                NavigationIconType.None -> -1
            }.let { resId ->
                if (resId > 0) toolbar.setNavigationIcon(resId)
                else toolbar.navigationIcon = null
            }
        }

    var toolbarViewRes: Int = -1
        set(value) {
            // The same id returns early with no reinflation, and -1 inflates nothing, so the
            // current toolbar view stays.
            if (field == value) return
            field = value
            if (field != -1) {
                // The view is inflated unattached, and the toolbarView setter then adds it to the
                // toolbar instead of this layout.
                toolbarView = context.layoutInflater().inflate(field, this, false)
            }
        }

    var additionalViewRes: Int = -1
        set(value) {
            // While showAdditionalViews is false the id is dropped, not stored, so turning it back
            // on does not restore the view.
            if (field == value || !showAdditionalViews) return
            // Replacing an existing additional view switches layout transitions off, so this swap
            // and later changes are not animated.
            if (field != -1) showTransitions = false
            field = value
            clearAdditionalViews()
            if (field != -1) {
                context.layoutInflater().inflate(field, this, true)
            }
        }

    var showAdditionalViews: Boolean = true
        set(value) {
            field = value
            if (!field) {
                clearAdditionalViews()
            }
        }

    var toolbarView: View?
        get() = toolbar.findViewById(R.id.toolbar_internal_view)
        set(value) {
            clearInternalView()
            if (value != null) {
                // The fixed id lets the getter find this view and lets clearInternalView remove
                // the previous one.
                value.id = R.id.toolbar_internal_view
                toolbar.addView(value)
            }
        }

    fun init(
            config: ControllerConfig,
            controller: Controller,
            menuClickAction: (() -> Unit)? = null,
            closeClickAction: () -> Unit,
            showOptionsMenu: Boolean = true
    ) {
        config.titleConfig?.let {
            title = it.resolveTitle(context)
        }
        if (config.fillStatusBarThemeColor) {
            controller.activity!!.setStatusBarColorCompat(context.getThemeColor(R.attr.colorPrimaryDark))
        }
        toolbarViewRes = config.internalView
        additionalViewRes = config.additionalView
        navigationIcon = config.navigationIcon
        toolbar.setNavigationOnClickListener(
                when (config.navigationIcon) {
                    NavigationIconType.Menu -> View.OnClickListener { menuClickAction?.invoke() }
                    NavigationIconType.Back, NavigationIconType.Close -> View.OnClickListener { closeClickAction() }
                    NavigationIconType.None -> null
                }
        )
        // The id must be stored before showOptionsMenu is assigned, because that setter inflates
        // from it.
        menuRes = config.menu
        toolbar.setOnMenuItemClickListener { menuItem ->
            controller.onOptionsItemSelected(menuItem)
        }
        this.showOptionsMenu = showOptionsMenu
        setExpanded(true, true)
        trySetupDragSettings()
        isVisible = !config.hideAppBar
    }

    /**
     * A new Behavior replaces any earlier one, but only when the parent gives CoordinatorLayout
     * params; otherwise nothing changes.
     */
    private fun trySetupDragSettings() {
        (layoutParams as? CoordinatorLayout.LayoutParams)?.let { params ->
            val behavior = AppBarLayout.Behavior()
            behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return isDragging
                }
            })
            params.behavior = behavior
        }
    }

    private fun clearAdditionalViews() {
        if (childCount <= CHILD_COUNT_WITHOUT_ADDITIONAL) return
        // Index 2 is removed on each pass until two children remain, so four children lose the
        // ones at indices 2 and 3.
        while (childCount > CHILD_COUNT_WITHOUT_ADDITIONAL) {
            removeView(getChildAt(CHILD_COUNT_WITHOUT_ADDITIONAL))
        }
    }

    private fun clearInternalView() {
        toolbarView?.let { toolbar.removeView(it) }
    }
}

// Children beyond this count are additional views
private const val CHILD_COUNT_WITHOUT_ADDITIONAL = 2
