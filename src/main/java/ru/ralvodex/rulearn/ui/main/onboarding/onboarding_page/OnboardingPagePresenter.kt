/*
 * Presenter that pushes its page model to the view once, when the first view attaches; pm must be
 * set before then or pm!! throws.
 */
package ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page

import com.arellomobile.mvp.InjectViewState

import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpRxPresenter

/**
 * Presenter for [OnboardingPageController].
 */
@InjectViewState
class OnboardingPagePresenter: BaseMvpRxPresenter<OnboardingPageView>() {
    var pm: OnboardingPagePM? = null

    override fun onFirstViewAttach() {
        viewState.showContent(pm!!)
    }
}
