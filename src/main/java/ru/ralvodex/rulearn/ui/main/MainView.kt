package ru.ralvodex.rulearn.ui.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

/**
 * SkipStrategy keeps no switch command for views that attach later, so a switch sent while
 * detached is lost.
 */
@StateStrategyType(SkipStrategy::class)
interface MainView : MvpView {

    /**
     * Signal to change current tab to "Cards" tab
     */
    fun switchToCards()

    /**
     * Signal to change current tab to "Words" tab
     */
    fun switchToWords()

    /**
     * Signal to change current tab to "Tests" tab
     */
    fun switchToTests()

    /**
     * Signal to change current tab to "Quizzee" tab
     */
    fun switchToQuizzee()
}
