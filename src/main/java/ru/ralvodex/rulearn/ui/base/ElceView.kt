package ru.ralvodex.rulearn.ui.base

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

/**
 * A screen with content, loading, error and empty states. Each state command replaces the
 * previous one of its kind in the view state.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ElceView<in DATA> : MvpView {

    fun showContent(data: DATA)

    fun switchToContentState()

    fun switchToLoadingState()

    fun switchToErrorState(error: ErrorViewConfig)

    fun switchToEmptyState(empty: EmptyViewConfig? = null)
}
