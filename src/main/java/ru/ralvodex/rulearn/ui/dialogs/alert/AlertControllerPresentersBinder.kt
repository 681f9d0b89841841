/*
 * Tells Moxy which presenter fields AlertController has and how to fill them. getPresenterFields
 * returns a single entry. That entry's providePresenter defers to the controller's own factory,
 * and its bind writes the result into the controller's presenter property. The field uses the
 * LOCAL presenter type with no tag, so the presenter belongs to this controller instance rather
 * than being shared.
 */
package ru.ralvodex.rulearn.ui.dialogs.alert

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `AlertController$$PresentersBinder` : PresenterBinder<AlertController>() {
  override fun getPresenterFields(): MutableList<PresenterField<AlertController>> {
    val presenterBinders = mutableListOf<PresenterField<AlertController>>()
    presenterBinders.add(presenterBinder())
    return presenterBinders
  }
  inner class presenterBinder : PresenterField<AlertController>(null, PresenterType.LOCAL, null, AlertPresenter::class.java) {
    override fun bind(delegate: AlertController, presenter: MvpPresenter<*>) {
      // The cast matches the AlertPresenter class this field declares, which is also what
      // delegate.providePresenter returns.
      delegate.presenter = presenter as AlertPresenter
    }
    override fun providePresenter(delegate: AlertController): MvpPresenter<*> {
      return delegate.providePresenter()
    }
  }
}
