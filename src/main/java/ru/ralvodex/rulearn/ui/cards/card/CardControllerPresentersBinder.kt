/*
 * Hands the MVP library one presenter field for CardController: the library gets a presenter from
 * the controller's own createPresenter, then writes it into the controller's presenter property.
 */
package ru.ralvodex.rulearn.ui.cards.card

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CardController$$PresentersBinder` : PresenterBinder<CardController>() {

  override fun getPresenterFields(): List<PresenterField<CardController>> {
    val result = ArrayList<PresenterField<CardController>>()
    result.add(presenterBinder())
    return result
  }

  inner class presenterBinder : PresenterField<CardController>(null, PresenterType.LOCAL, null, CardPresenter::class.java)  {
    
    override fun bind(view: CardController, presenter: MvpPresenter<*>) {
      // The cast throws ClassCastException if the presenter passed in is not a CardPresenter.
      view.presenter = presenter as CardPresenter
    }

    override fun providePresenter(delegateView: CardController): MvpPresenter<*> {
      return delegateView.createPresenter()
    }
  }

}
