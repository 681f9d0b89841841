/*
 * Registers TestController's presenter field with Moxy. The presenter is created through the
 * controller's createPresenter and then assigned back to its presenter property.
 */
package ru.ralvodex.rulearn.ui.tests.test

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TestController$$PresentersBinder` : PresenterBinder<TestController>() {

    override fun getPresenterFields(): MutableList<PresenterField<TestController>> {
        val presenterFields = ArrayList<PresenterField<TestController>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * The field is declared LOCAL and keyed by TestPresenter's class, which matches the type
     * createPresenter returns.
     */
    inner class presenterBinder : PresenterField<TestController>(null, PresenterType.LOCAL, null, TestPresenter::class.java) {

        /**
         * The cast relies on the presenter being the TestPresenter produced for this field.
         */
        override fun bind(delegated: TestController, presenter: MvpPresenter<*>) { delegated.presenter = presenter as TestPresenter }

        override fun providePresenter(delegated: TestController): MvpPresenter<*> = delegated.createPresenter()
    }
}
