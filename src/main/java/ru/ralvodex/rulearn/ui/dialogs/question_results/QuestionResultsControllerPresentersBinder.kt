/*
 * Tells Moxy how to obtain and inject the controller's presenter. Its one `LOCAL` presenter field
 * creates the presenter through the controller's `providePresenter`, and `bind` stores the result
 * in `presenter`.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_results

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `QuestionResultsController$$PresentersBinder` : PresenterBinder<QuestionResultsController>() {
    override fun getPresenterFields(): MutableList<out PresenterField<QuestionResultsController>>
            = mutableListOf(presenterBinder())

    inner class presenterBinder : PresenterField<QuestionResultsController>(null, PresenterType.LOCAL, null, QuestionResultsPresenter::class.java) {
        override fun bind(target: QuestionResultsController, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes any other presenter type.
            target.presenter = presenter as QuestionResultsPresenter
        }

        override fun providePresenter(target: QuestionResultsController): MvpPresenter<*> = target.providePresenter()
    }
}
