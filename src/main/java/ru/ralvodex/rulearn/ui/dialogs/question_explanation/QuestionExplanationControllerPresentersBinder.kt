/*
 * Tells the MVP library that QuestionExplanationController holds one local presenter, which the
 * controller's providePresenter creates and which is written into its presenter field.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_explanation

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `QuestionExplanationController$$PresentersBinder`: PresenterBinder<QuestionExplanationController>() {
    override fun getPresenterFields(): MutableList<PresenterField<QuestionExplanationController>> {
        val delegates = mutableListOf<PresenterField<QuestionExplanationController>>()
        delegates.add(presenterBinder())
        return delegates
    }

    /**
     * Local presenter field for QuestionExplanationPresenter; bind casts the presenter back to
     * that class before assigning it.
     */
    inner class presenterBinder : PresenterField<QuestionExplanationController>(null, PresenterType.LOCAL, null, QuestionExplanationPresenter::class.java) {
        override fun bind(target: QuestionExplanationController, presenter: MvpPresenter<*>) {
            target.presenter = presenter as QuestionExplanationPresenter
        }

        /**
         * Delegates creation so the library uses the Dagger-built presenter, which already carries
         * params.
         */
        override fun providePresenter(delegated: QuestionExplanationController): MvpPresenter<*>? {
            return delegated.providePresenter()
        }
    }
}
