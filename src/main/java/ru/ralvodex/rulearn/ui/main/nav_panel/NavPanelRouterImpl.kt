/*
 * Implements the panel's navigation on top of a Conductor controller. Web links and email go
 * through the controller's activity, and screen changes push new controllers onto its router. The
 * activity must be attached when these methods run, because each use asserts it is non-null.
 */
package ru.ralvodex.rulearn.ui.main.nav_panel

import com.bluelinelabs.conductor.Controller
import ru.ralvodex.rulearn.DeviceInfo
import ru.ralvodex.rulearn.LanguageProvider
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.language_change.LanguageChangeController
import ru.ralvodex.rulearn.ui.main.about.AboutController
import ru.ralvodex.rulearn.ui.util.openWeb
import ru.ralvodex.rulearn.ui.util.routeToController
import ru.ralvodex.rulearn.ui.util.sendEmail

class NavPanelRouterImpl(
    private val controller: Controller,
    private val deviceInfo: DeviceInfo,
    private val languageProvider: LanguageProvider
):
        NavigationPanelRouter {

    override fun openWeb(webUrl: String) {
        openWeb(controller.activity!!, webUrl)
    }

    override fun sendEmailToDevelopers() {
        val context = controller.activity!!
        // Fills the device_info string resource with these format arguments in order: OS and OS
        // version joined by a space, app version, device model, and current language.
        val message = context.getString(R.string.device_info
            , "${deviceInfo.os} ${deviceInfo.osVersion}",
            deviceInfo.appVersion ,deviceInfo.deviceModel, languageProvider.getCurrentLanguage())
        sendEmail(context, "support@mail.example",
            "Вопрос по приложению", message)
    }

    override fun routeToLanguageChangeView() {
        // Passes routeToMainView = false, so the language screen is pushed onto this router's
        // stack rather than leading to the main view.
        controller.router.routeToController(LanguageChangeController.create(routeToMainView = false, showToolbarIcon = true), )
    }

    override fun routeToAboutView() {
        controller.router.routeToController(AboutController())
    }

}
