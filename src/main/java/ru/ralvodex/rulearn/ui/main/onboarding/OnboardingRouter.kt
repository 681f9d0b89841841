/*
 * Navigation the onboarding presenter needs: leaving to the language change screen.
 */
package ru.ralvodex.rulearn.ui.main.onboarding

interface OnboardingRouter {
    fun routeToLangChangeView()
}
