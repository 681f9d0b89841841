/*
 * Connects ReadMoreController to its presenter for the MVP library: it declares one local
 * presenter field, obtains the instance from the controller's createPresenter and writes it into
 * the controller's presenter property.
 */
package ru.ralvodex.rulearn.ui.read_more

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ReadMoreController$$PresentersBinder` : PresenterBinder<ReadMoreController>() {
	override fun getPresenterFields(): MutableList<PresenterField<ReadMoreController>> {
		val presenterFields = ArrayList<PresenterField<ReadMoreController>>()

		presenterFields.add(presenterBinder())

		return presenterFields
	}

	inner class presenterBinder : PresenterField<ReadMoreController>(null, PresenterType.LOCAL, null, ReadMorePresenter::class.java) {
		override fun bind(target: ReadMoreController, presenter: MvpPresenter<*>?) {
			// The cast fails for a null or non-ReadMorePresenter argument.
			target.presenter = presenter as ReadMorePresenter
		}

		override fun providePresenter(target: ReadMoreController): MvpPresenter<*> {
			return target.createPresenter()
		}
	}
}
