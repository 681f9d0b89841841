/*
 * Dagger module that gives OnboardingPageComponent a plain new OnboardingPagePresenter, cached per
 * component instance by ControllerScope.
 */
package ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page

import dagger.Module
import dagger.Provides

import ru.ralvodex.rulearn.annotations.ControllerScope

/**
 * Module to provide services for [OnboardingPageComponent].
 */
@Module
class OnboardingPageModule {

    @Provides
    @ControllerScope
    fun providePresenter(): OnboardingPagePresenter {
        return OnboardingPagePresenter()
    }
}
