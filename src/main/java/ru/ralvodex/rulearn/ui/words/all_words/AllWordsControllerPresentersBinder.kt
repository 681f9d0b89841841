/*
 * Binds the presenter for AllWordsController in Moxy. It registers one local field of type
 * AllWordsPresenter. Moxy gets that presenter from the controller's createPresenter and writes it
 * into the controller's presenter property.
 */
package ru.ralvodex.rulearn.ui.words.all_words

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AllWordsController$$PresentersBinder` :
    PresenterBinder<AllWordsController>() {


    inner class presenterBinder : PresenterField<AllWordsController>(
        null,
        PresenterType.LOCAL,
        null,
        AllWordsPresenter::class.java
    ) {

        override fun bind(target: AllWordsController, presenter: MvpPresenter<*>) {
            // The cast holds because Moxy passes back the instance that this field's
            // providePresenter created.
            target.presenter = presenter as AllWordsPresenter
        }

        override fun providePresenter(delegateTarget: AllWordsController): MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<AllWordsController>> {
        return ArrayList<PresenterField<AllWordsController>>().apply {
            add(presenterBinder())
        }
    }
}
