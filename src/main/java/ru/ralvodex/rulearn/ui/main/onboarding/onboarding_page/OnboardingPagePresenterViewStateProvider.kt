/*
 * Gives the MVP library a fresh OnboardingPageView$$State on each call, used as the viewState
 * through which OnboardingPagePresenter reaches its views.
 */
package ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Helper class that creates [MvpViewState] instances for [OnboardingPagePresenter].
 */
class `OnboardingPagePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnboardingPageView$$State`()
    }
}
