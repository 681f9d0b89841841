/*
 * Navigates by handing a LanguageChangeController, created with the flags true and false, to
 * routeToController on the router of the controller passed in.
 */
package ru.ralvodex.rulearn.ui.main.onboarding

import com.bluelinelabs.conductor.Controller
import ru.ralvodex.rulearn.ui.language_change.LanguageChangeController
import ru.ralvodex.rulearn.ui.util.routeToController

class OnboardingRouterImpl(private val controller: Controller) : OnboardingRouter {
    override fun routeToLangChangeView() {
        controller.router.routeToController(LanguageChangeController.create(true, false))
    }
}
