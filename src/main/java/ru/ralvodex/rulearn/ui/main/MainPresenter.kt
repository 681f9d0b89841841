package ru.ralvodex.rulearn.ui.main

import com.arellomobile.mvp.InjectViewState
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpRxPresenter
import timber.log.Timber

/**
 * Position of the "Cards" tab
 */
const val TAB_CARDS_POSITION = 0
/**
 * Position of the "Words" tab
 */
const val TAB_WORDS_POSITION = 1
/**
 * Position of the "Tests" tab
 */
const val TAB_TESTS_POSITION = 2
/**
 * Position of the "Quizzee" tab
 */
const val TAB_QUIZZEE_POSITION = 3

@InjectViewState
class MainPresenter(private val inputInteractor: MainInputInteractor) : BaseMvpRxPresenter<MainView>() {

    /**
     * Starts the anonymous login once per presenter; the category lists wait for it.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeP(inputInteractor.getObservable(),
                { },
                { Timber.e(it, "error") })
    }

    fun onTabSelected(position: Int) {
        when (position) {
            TAB_CARDS_POSITION -> viewState.switchToCards()
            TAB_WORDS_POSITION -> viewState.switchToWords()
            TAB_TESTS_POSITION -> viewState.switchToTests()
            TAB_QUIZZEE_POSITION -> viewState.switchToQuizzee()
        }
    }
}
