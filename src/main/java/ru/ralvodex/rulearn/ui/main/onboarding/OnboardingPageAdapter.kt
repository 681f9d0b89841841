/*
 * Pager adapter that gives each page its own Conductor router, whose root is an
 * OnboardingPageController for the page PM at that position. The page count is the list size and
 * every title is empty.
 */
package ru.ralvodex.rulearn.ui.main.onboarding

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page.OnboardingPageController
import ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page.OnboardingPagePM

class OnboardingPageAdapter(hostController: Controller,
                            private val pageDescriptions: List<OnboardingPagePM>) : RouterPagerAdapter(hostController) {

    override fun configureRouter(router: Router, position: Int) {
        val pagePm = pageDescriptions[position]
        router.setRoot(RouterTransaction.with(OnboardingPageController.create(pagePm)))
    }

    /**
     * An empty list gives a pager with no pages.
     */
    override fun getCount() = pageDescriptions.size
    override fun getPageTitle(position: Int) = ""
}
