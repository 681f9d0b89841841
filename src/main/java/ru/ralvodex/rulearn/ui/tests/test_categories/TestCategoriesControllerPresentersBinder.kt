/*
 * Lets the MVP library fill TestCategoriesController.presenter. getPresenterFields reports a
 * single field; its providePresenter delegates to the controller's own providePresenter, and its
 * bind casts the result and assigns it.
 */
package ru.ralvodex.rulearn.ui.tests.test_categories

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

public class `TestCategoriesController$$PresentersBinder` : PresenterBinder<TestCategoriesController>() {

  public override fun getPresenterFields(): List<PresenterField<TestCategoriesController>> {
    val presenters = mutableListOf<PresenterField<TestCategoriesController>>()
    presenters += presenterBinder()

    return presenters
  }

  /**
   * LOCAL type with a null tag and id: the presenter is kept per controller instance rather than
   * in the global store.
   */
  inner class presenterBinder : PresenterField<TestCategoriesController>(null, PresenterType.LOCAL, null, TestCategoriesPresenter::class.java) {
    override fun bind(delegated: TestCategoriesController, presenter: MvpPresenter<*>) {
      delegated.presenter = presenter as TestCategoriesPresenter
    }

    override fun providePresenter(delegated: TestCategoriesController): MvpPresenter<*> {
      return delegated.providePresenter()
    }
  }
}
