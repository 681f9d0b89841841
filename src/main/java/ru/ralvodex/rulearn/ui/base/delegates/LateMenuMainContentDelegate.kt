/*
 * Main-content delegate that sets up the shared app bar with its options menu hidden when the
 * controller enters. The menu appears only once switchToContentState is called.
 */
package ru.ralvodex.rulearn.ui.base.delegates

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType

import ru.ralvodex.rulearn.ui.util.ControllerConfig

class LateMenuMainContentDelegate(controller: Controller, config: ControllerConfig)
    : MainContentDelegate(controller, config) {

    override fun switchToContentState() {
        appBar?.showOptionsMenu = true
    }

    override fun onChangeEnded(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        if (changeType.isEnter) {
            // Replaces the parent's setup rather than calling it: the drawer and back actions are
            // the same, but showOptionsMenu is false.
            appBar?.init(config, controller, { mainController.openNavigationDrawer() },
                    { mainController.handleBack() }, showOptionsMenu = false)
        }
    }
}
