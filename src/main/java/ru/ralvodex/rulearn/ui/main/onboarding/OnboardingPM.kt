package ru.ralvodex.rulearn.ui.main.onboarding

import ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page.OnboardingPagePM

/**
 * PM for the main onboarding screen
 * @param pagePms List of the page PMs
 */
data class OnboardingPM(val pagePms: List<OnboardingPagePM>)
