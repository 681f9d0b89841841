/*
 * Links QuizController to Moxy's presenter machinery. It declares one LOCAL presenter field of
 * type QuizPresenter. When Moxy needs an instance it calls the controller's createPresenter, then
 * bind stores the result in the controller's lateinit presenter property.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `QuizController$$PresentersBinder` : PresenterBinder<QuizController>() {
    override fun getPresenterFields(): MutableList<PresenterField<QuizController>> =
            mutableListOf(
                    presenterBinder()
            )

    inner class presenterBinder : PresenterField<QuizController>(
        null,
        PresenterType.LOCAL,
        null,
        QuizPresenter::class.java
    ) {
        override fun bind(target: QuizController, presenter: MvpPresenter<*>) {
            target.presenter = presenter as QuizPresenter
        }
        // The presenter is built by the controller's own factory, so its Dagger wiring and params
        // apply.
        override fun providePresenter(delegateTarget: QuizController): MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }
    }
}
