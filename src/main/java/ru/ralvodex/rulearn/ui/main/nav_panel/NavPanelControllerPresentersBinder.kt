/*
 * Tells the MVP library how to fill NavPanelController's presenter field. A single LOCAL presenter
 * field is declared. Its presenter is created by the controller's providePresenter and cast back
 * to NavPanelPresenter when it is bound.
 */
package ru.ralvodex.rulearn.ui.main.nav_panel

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NavPanelController$$PresentersBinder` : PresenterBinder<NavPanelController>() {
    inner class presenterBinder : PresenterField<NavPanelController>(null, PresenterType.LOCAL, null, NavPanelPresenter::class.java) {
        override fun bind(target: NavPanelController, presenter: MvpPresenter<*>) {
            target.presenter = presenter as NavPanelPresenter
        }

        override fun providePresenter(delegated: NavPanelController): MvpPresenter<*> {
            // Creation is delegated to the controller, which builds the presenter through Dagger.
            return delegated.providePresenter()
        }

    }

    /**
     * Returns a fresh list holding the one binder on every call.
     */
    override fun getPresenterFields(): List<PresenterField<NavPanelController>> {
        val list: MutableList<PresenterField<NavPanelController>> = ArrayList()
        list.add(presenterBinder())
        return list
    }

}
