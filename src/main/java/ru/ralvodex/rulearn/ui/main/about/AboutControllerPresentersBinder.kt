/*
 * Tells Moxy how to create and inject AboutController's presenter. Its single field entry defers
 * creation to the controller's providePresenter and writes the result into the controller's
 * lateinit presenter property.
 */
package ru.ralvodex.rulearn.ui.main.about

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Relative to [AboutController]
 */
class `AboutController$$PresentersBinder` : PresenterBinder<AboutController>() {
    override fun getPresenterFields() = arrayListOf(presenterBinder())

    /**
     * Relative to [AboutController.presenter]
     */
    inner class presenterBinder : PresenterField<AboutController>(
            null,
            /**
             * Local type = presenter is unique for every controller, except retain configuration
             */
            PresenterType.LOCAL, null,
            AboutPresenter::class.java) {

        override fun bind(target: AboutController, presenter: MvpPresenter<*>) {
            // The cast matches the AboutPresenter class declared for this field and the type the
            // controller's factory returns.
            target.presenter = presenter as AboutPresenter
        }

        override fun providePresenter(target: AboutController) = target.providePresenter()

    }
}
