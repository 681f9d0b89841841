/*
 * Dagger subcomponent in controller scope that builds an OnboardingPresenter from
 * OnboardingModule's bindings.
 */
package ru.ralvodex.rulearn.ui.main.onboarding

import dagger.Subcomponent
import ru.ralvodex.rulearn.annotations.ControllerScope

@ControllerScope
@Subcomponent(modules = arrayOf(OnboardingModule::class))
interface OnboardingComponent {
    fun presenter():OnboardingPresenter
}
