/*
 * View contract for the onboarding screen, with OnboardingPM as its content model.
 */
package ru.ralvodex.rulearn.ui.main.onboarding

import ru.ralvodex.rulearn.ui.base.ElceView

interface OnboardingView : ElceView<OnboardingPM>
