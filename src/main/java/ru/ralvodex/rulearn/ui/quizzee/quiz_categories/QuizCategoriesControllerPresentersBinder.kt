/*
 * Tells the MVP library how to obtain and inject QuizCategoriesController's single presenter. The
 * controller builds the presenter itself and then receives it through its presenter property.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz_categories

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Registers one LOCAL presenter for QuizCategoriesController.
 */
class `QuizCategoriesController$$PresentersBinder` : PresenterBinder<QuizCategoriesController>() {
  override fun getPresenterFields(): List<PresenterField<QuizCategoriesController>> {
    val list = ArrayList<PresenterField<QuizCategoriesController>>()
    list.add(presenterBinder())
    return list
  }

  /**
   * The presenter is declared with type LOCAL, with null passed for the tag and the presenter id.
   */
  inner class presenterBinder : PresenterField<QuizCategoriesController>(null, PresenterType.LOCAL, null, QuizCategoriesPresenter::class.java) {
    override fun bind(delegate: QuizCategoriesController, presenter: MvpPresenter<*>) {
      // The cast throws ClassCastException if the library hands back any other presenter type.
      delegate.presenter = presenter as QuizCategoriesPresenter
    }

    override fun providePresenter(delegate: QuizCategoriesController): MvpPresenter<*> {
      return delegate.providePresenter()
    }
  }
}
