/*
 * Records each call on the word categories view as a Moxy command, forwards it to every attached
 * view, and replays the recorded commands when a view attaches again. Each method builds a command
 * and hands it to mViewCommands.beforeApply, which under AddToEndSingleStrategy drops any earlier
 * command of the same kind and queues the new one, and then calls the views. The queue is shared
 * by all attached views, so a reattached view gets only the latest content and the latest call of
 * each state switch, in the order they were queued.
 */
package ru.ralvodex.rulearn.ui.words.word_categories

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.getCurrentState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.ViewCommands
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

open class `WordCategoriesView$$State` :
    MvpViewState<WordCategoriesView>(), WordCategoriesView {
    /**
     * Held by this state object rather than by any view, so it keeps recorded commands across
     * detach and reattach.
     */
    private val mViewCommands = ViewCommands<WordCategoriesView>()

    override fun restoreState(
        view: WordCategoriesView,
        currentState: MutableSet<ViewCommand<WordCategoriesView>>
    ) {
        // Nothing was ever recorded, so a fresh view gets no calls.
        if (mViewCommands.isEmpty()) {
            return
        }
        mViewCommands.reapply(view, currentState)
    }

    override fun showContent(pm: WordCategoriesPM) {
        val command = ShowContentCommand(pm)
        mViewCommands.beforeApply(command)

        // With no attached view, the command still sits in the queue from beforeApply and is
        // replayed later by restoreState; afterApply is skipped in that case.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            // Marks the command as applied to this view before making the call.
            getCurrentState(view).add(command)
            view.showContent(pm)
        }
        mViewCommands.afterApply(command)
    }

    override fun switchToContentState() {
        val command = SwitchToContentStateCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.switchToContentState()
        }
        mViewCommands.afterApply(command)
    }

    override fun switchToEmptyState(config: EmptyViewConfig?) {
        val command = SwitchToEmptyStateCommand(config)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.switchToEmptyState(config)
        }
        mViewCommands.afterApply(command)
    }

    override fun switchToErrorState(config: ErrorViewConfig) {
        val command = SwitchToErrorStateCommand(config)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.switchToErrorState(config)
        }
        mViewCommands.afterApply(command)
    }

    override fun switchToLoadingState() {
        val command = SwitchToLoadingStateCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.switchToLoadingState()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command repeats its call on a view during replay and marks itself as applied there; the
     * name passed to ViewCommand is its tag, and AddToEndSingleStrategy decides how it replaces
     * older commands.
     */
    inner class ShowContentCommand(val data: WordCategoriesPM) :
        ViewCommand<WordCategoriesView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WordCategoriesView) {
            view.showContent(data)
            getCurrentState(view).add(this)
        }
    }

    inner class SwitchToContentStateCommand :
        ViewCommand<WordCategoriesView>("switchToContentState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WordCategoriesView) {
            view.switchToContentState()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Carries the nullable config unchanged, so a replay reproduces a null config too.
     */
    inner class SwitchToEmptyStateCommand(val empty: EmptyViewConfig?) :
        ViewCommand<WordCategoriesView>("switchToEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WordCategoriesView) {
            view.switchToEmptyState(empty)
            getCurrentState(view).add(this)
        }
    }

    inner class SwitchToErrorStateCommand(val error: ErrorViewConfig) :
        ViewCommand<WordCategoriesView>("switchToErrorState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WordCategoriesView) {
            view.switchToErrorState(error)
            getCurrentState(view).add(this)
        }
    }

    inner class SwitchToLoadingStateCommand :
        ViewCommand<WordCategoriesView>("switchToLoadingState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WordCategoriesView) {
            view.switchToLoadingState()
            getCurrentState(view).add(this)
        }
    }
}
