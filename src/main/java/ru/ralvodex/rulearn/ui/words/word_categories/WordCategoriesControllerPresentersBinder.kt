/*
 * Connects WordCategoriesController to its Moxy presenter. getPresenterFields reports a single
 * LOCAL presenter field. Moxy asks that field to create the presenter through the controller's
 * providePresenter, then calls bind to store the presenter in the controller's presenter property.
 */
package ru.ralvodex.rulearn.ui.words.word_categories

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `WordCategoriesController$$PresentersBinder` : PresenterBinder<WordCategoriesController>() {
    override fun getPresenterFields(): MutableList<PresenterField<WordCategoriesController>>? {
        val presenters = ArrayList<PresenterField<WordCategoriesController>>()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * The tag and presenter id are null, and the presenter class is WordCategoriesPresenter.
     */
    inner class presenterBinder : PresenterField<WordCategoriesController>(null, PresenterType.LOCAL, null, WordCategoriesPresenter::class.java) {
        override fun bind(delegated: WordCategoriesController, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy supplies a presenter of any other type.
            delegated.presenter = presenter as WordCategoriesPresenter
        }

        override fun providePresenter(delegated: WordCategoriesController): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
