/*
 * Tells Moxy how to create and attach OnboardingController's single presenter. The one
 * PresenterField declares a local presenter of type OnboardingPresenter. Its creation is delegated
 * to the controller's providePresenter, and bind casts the result to OnboardingPresenter and
 * stores it in the controller's presenter property.
 */
package ru.ralvodex.rulearn.ui.main.onboarding

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `OnboardingController$$PresentersBinder` : PresenterBinder<OnboardingController>() {
    inner class presenterBinder : PresenterField<OnboardingController>(
        null, PresenterType.LOCAL, null, OnboardingPresenter::class.java) {
        override fun bind(delegated: OnboardingController, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as OnboardingPresenter
        }

        override fun providePresenter(delegated: OnboardingController): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<OnboardingController>> {
        val presenters = ArrayList<PresenterField<OnboardingController>>()
        presenters.add(presenterBinder())
        return presenters
    }
}
