/*
 * Tells Moxy how to supply the controller's presenter through a single LOCAL field:
 * providePresenter delegates to WordsController.createPresenter, and bind casts the result and
 * assigns it to the lateinit presenter property.
 */
package ru.ralvodex.rulearn.ui.words.words

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Генерируемый класс Мокси, который отвественнен за supply презентера.
 */
class `WordsController$$PresentersBinder` : PresenterBinder<WordsController>() {
  override fun getPresenterFields(): List<PresenterField<WordsController>> {
    val list = ArrayList<PresenterField<WordsController>>()
    list.add(presenterBinder())
    return list
  }

  inner class presenterBinder : PresenterField<WordsController>(null, PresenterType.LOCAL, null, WordsPresenter::class.java) {
    override fun bind(delegate: WordsController, presenter: MvpPresenter<*>) {
      // The cast holds because providePresenter only returns what createPresenter builds, which is
      // a WordsPresenter.
      delegate.presenter = presenter as WordsPresenter
    }

    override fun providePresenter(delegate: WordsController): MvpPresenter<*> {
      return delegate.createPresenter()
    }
  }
}
