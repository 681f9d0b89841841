/*
 * Moxy binder for MainController. It declares one local presenter field with no tag, creates the
 * presenter through the controller's providePresenter and binds it by assigning the presenter
 * property.
 */
package ru.ralvodex.rulearn.ui.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MainController$$PresentersBinder`: PresenterBinder<MainController>() {
	override fun getPresenterFields(): MutableList<PresenterField<MainController>> {
		val presenters = arrayListOf<PresenterField<MainController>>()
		presenters.add(presenterBinder())
		return presenters
	}

	inner class presenterBinder : PresenterField<MainController>(
		null, 
		PresenterType.LOCAL, 
		null, 
		MainPresenter::class.java) 
	{
		override fun bind(delegated: MainController, presenter: MvpPresenter<*>) {
			 // The cast assumes Moxy passes back the MainPresenter built by providePresenter.
			 delegated.presenter = presenter as MainPresenter
		}

		override fun providePresenter(delegated: MainController): MainPresenter {
			return delegated.providePresenter()
		}

	}

}
