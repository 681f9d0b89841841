package ru.ralvodex.rulearn.ui.words.word_categories

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Registers one LOCAL presenter for WordCategoriesController.
 */
class `WordCategoriesController$$PresentersBinder` : PresenterBinder<WordCategoriesController>() {
    override fun getPresenterFields(): MutableList<PresenterField<*, in WordCategoriesController>>? {
        val presenters = ArrayList<PresenterField<*, in WordCategoriesController>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<WordCategoriesPresenter, WordCategoriesController>(null, PresenterType.LOCAL, null, WordCategoriesPresenter::class.java) {
        /**
         * Fills the lateinit presenter field.
         */
        override fun bind(delegated: WordCategoriesController, presenter: WordCategoriesPresenter) {
            delegated.presenter = presenter
        }

        override fun providePresenter(delegated: WordCategoriesController): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
