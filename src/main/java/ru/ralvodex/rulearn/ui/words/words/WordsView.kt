/*
 * View contract for the words screen; scroll requests use SkipStrategy, so a view attached later
 * never replays them.
 */
package ru.ralvodex.rulearn.ui.words.words

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import ru.ralvodex.rulearn.ui.base.ElceView

interface WordsView : ElceView<WordsPM> {
    fun setCategoryName(name: String)

    @StateStrategyType(SkipStrategy::class)
    fun scrollTo(scrollConfig: WordsPM.ScrollConfig)
}
