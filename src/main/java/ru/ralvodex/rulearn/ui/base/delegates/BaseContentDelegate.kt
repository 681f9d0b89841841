/*
 * Gives the controller its own app bar. After the base inflation it finds the app_bar view inside
 * the new layout and initialises it with the config, the optional menu action and a back action
 * that asks the router to handle back.
 */
package ru.ralvodex.rulearn.ui.base.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bluelinelabs.conductor.Controller

import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.util.ControllerConfig
import ru.ralvodex.rulearn.ui.views.BaseAppBarLayout

class BaseContentDelegate(controller: Controller, config: ControllerConfig, private val menuClickAction: (() -> Unit)? = null)
    : ControllerDelegate(controller, config) {

    public override var appBar: BaseAppBarLayout? = null

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        return super.createView(inflater, parent).apply {
            // The safe cast leaves appBar null if the layout has no such view or it has another
            // type, and then every toolbar helper does nothing.
            appBar = findViewById<View>(R.id.app_bar) as? BaseAppBarLayout
            appBar?.init(config, controller, menuClickAction, { controller.router.handleBack() })
        }
    }

}
