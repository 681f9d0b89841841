/*
 * Presenter for the onboarding screen. On first view attach it builds the four page PMs and sends
 * them to the view state in one showContent call. It turns skip clicks into navigation through the
 * injected OnboardingRouter.
 */
package ru.ralvodex.rulearn.ui.main.onboarding

import com.arellomobile.mvp.InjectViewState
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpRxPresenter
import ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page.OnboardingPagePM

@InjectViewState
class OnboardingPresenter(private val router : OnboardingRouter) : BaseMvpRxPresenter<OnboardingView>() {

    override fun onFirstViewAttach() {
        // Runs once per presenter, so the page list is built a single time.
        super.onFirstViewAttach()
        setupContent()
    }

    private fun setupContent() {
        // Each page pairs a title string, a message string and a drawable, and the pager shows
        // them in this list order.
        val pagePms = listOf(
            OnboardingPagePM(R.string.onboarding_cards_page_title, R.string.onboarding_cards_page_message, R.drawable.ic_onboarding_cards),
            OnboardingPagePM(R.string.onboarding_words_page_title, R.string.onboarding_words_page_message, R.drawable.ic_onboarding_words),
            OnboardingPagePM(R.string.onboarding_tests_page_title, R.string.onboarding_tests_page_message, R.drawable.ic_onboarding_tests),
            OnboardingPagePM(R.string.onboarding_quizzee_page_title, R.string.onboarding_quizzee_page_message, R.drawable.ic_onboarding_quizzee)
        )
        viewState.showContent(OnboardingPM(pagePms))
    }

    fun onSkipButtonClicked() {
        router.routeToLangChangeView()
    }

}
