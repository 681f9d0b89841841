/*
 * Delegate for controllers hosted in a MainController. It has no app bar of its own and uses the
 * parent's appBarLayout. Each time the controller finishes entering, it sets up that shared bar
 * with this config, a menu action that opens the drawer and the parent's back handling.
 */
package ru.ralvodex.rulearn.ui.base.delegates

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType

import ru.ralvodex.rulearn.ui.main.MainController
import ru.ralvodex.rulearn.ui.util.ControllerConfig
import ru.ralvodex.rulearn.ui.views.BaseAppBarLayout

open class MainContentDelegate(controller: Controller, config: ControllerConfig)
    : ControllerDelegate(controller, config) {

    /**
     * Throws if the parent controller is missing or is not a MainController.
     */
    protected val mainController get() = controller.parentController as MainController
    /**
     * The getter always returns the parent's current bar, so assignments such as the null in
     * onDestroyView do not change what appBar returns.
     */
    override var appBar: BaseAppBarLayout? = null
        get() = mainController.appBarLayout

    override fun onChangeEnded(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        if (changeType.isEnter) {
            appBar?.init(config, controller, { mainController.openNavigationDrawer() }, { mainController.handleBack() })
        }
    }
}
