/*
 * View contract for one onboarding page, with OnboardingPagePM as content.
 */
package ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page

import ru.ralvodex.rulearn.ui.base.ElceView

interface OnboardingPageView : ElceView<OnboardingPagePM>
