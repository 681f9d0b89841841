/*
 * Connects CardCategoriesController to Moxy by declaring a single presenter field. Moxy asks the
 * controller to build the presenter through providePresenter, then writes it into the controller's
 * lateinit presenter field through bind.
 */
package ru.ralvodex.rulearn.ui.cards.card_categories

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CardCategoriesController$$PresentersBinder` : PresenterBinder<CardCategoriesController>() {
    override fun getPresenterFields(): List<PresenterField<CardCategoriesController>> {
        val arrayList = ArrayList<PresenterField<CardCategoriesController>>()
        arrayList.add(presenterBinder())
        return arrayList
    }

    /**
     * PresenterType.LOCAL ties the presenter to this controller instance, and the two nulls leave
     * the tag and presenter id unset.
     */
    inner class presenterBinder : PresenterField<CardCategoriesController>(
            null, PresenterType.LOCAL, null, CardCategoriesPresenter::class.java) {

        override fun bind(target: CardCategoriesController, presenter: MvpPresenter<*>?) {
            // The cast throws if any other presenter type is passed in.
            target.presenter = presenter as CardCategoriesPresenter
        }

        override fun providePresenter(target: CardCategoriesController): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
