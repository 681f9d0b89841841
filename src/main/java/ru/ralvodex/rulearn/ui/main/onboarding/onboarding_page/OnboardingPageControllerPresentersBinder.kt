/*
 * Lets the MVP library create and inject the page controller's presenter: getPresenterFields lists
 * one field, whose providePresenter asks the controller to build the presenter and whose bind
 * stores it in the controller's presenter property.
 */
package ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Helper class that binds and provides the [OnboardingPagePresenter]
 * of [OnboardingPageController].
 */
class `OnboardingPageController$$PresentersBinder` : PresenterBinder<OnboardingPageController>() {
    override fun getPresenterFields(): MutableList<PresenterField<OnboardingPageController>> {
        val list = ArrayList<PresenterField<OnboardingPageController>>()
        list.add(presenterBinder())

        return list
    }

    /**
     * LOCAL type keeps the presenter per controller rather than global.
     */
    inner class presenterBinder :
        PresenterField<OnboardingPageController>(
            null,
            PresenterType.LOCAL,
            null,
            OnboardingPagePresenter::class.java
        ) {

        override fun bind(target: OnboardingPageController, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below returns an OnboardingPagePresenter.
            target.presenter = presenter as OnboardingPagePresenter
        }

        override fun providePresenter(delegated: OnboardingPageController): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
