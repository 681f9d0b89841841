/*
 * Dagger subcomponent under ControllerScope that builds the onboarding page presenter from
 * OnboardingPageModule, reached through plusOnboardingPageComponent.
 */
package ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page

import dagger.Subcomponent

import ru.ralvodex.rulearn.annotations.ControllerScope

/**
 * Component that contains services for [OnboardingPageController].
 */
@ControllerScope
@Subcomponent(
    modules = [OnboardingPageModule::class]
)
interface OnboardingPageComponent {
    fun presenter(): OnboardingPagePresenter
}
