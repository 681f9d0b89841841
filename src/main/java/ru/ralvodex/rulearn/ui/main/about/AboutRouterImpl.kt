/*
 * Opens a web address from the about screen through the activity that hosts the given Conductor
 * controller.
 */
package ru.ralvodex.rulearn.ui.main.about

import android.app.Activity
import com.bluelinelabs.conductor.Controller
import ru.ralvodex.rulearn.ui.util.openWeb

class AboutRouterImpl(private val controller: Controller) : AboutRouter {

    override fun openWeb(webUrl: String) {
        // This throws if the controller has no activity when the call is made.
        val activity: Activity = controller.activity!!
        openWeb(activity, webUrl)
    }
}
