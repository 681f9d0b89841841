/*
 * Tells the Moxy presenter framework how to fill LanguageChangeController's presenter field.
 * getPresenterFields returns one LOCAL field. Its providePresenter defers to the controller's own
 * factory method, and its bind writes the result back into the lateinit property.
 */
package ru.ralvodex.rulearn.ui.language_change

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `LanguageChangeController$$PresentersBinder` : PresenterBinder<LanguageChangeController>() {
    override fun getPresenterFields(): List<PresenterField<LanguageChangeController>> {
        val presenters = ArrayList<PresenterField<LanguageChangeController>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<LanguageChangeController>(
            null,
            PresenterType.LOCAL,
            null,
            LanguageChangePresenter::class.java
    ) {
        override fun bind(controller: LanguageChangeController, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of any other type is passed.
            controller.presenter = presenter as LanguageChangePresenter
        }

        override fun providePresenter(controller: LanguageChangeController): MvpPresenter<*> {
            return controller.providePresenter()
        }

    }
}
