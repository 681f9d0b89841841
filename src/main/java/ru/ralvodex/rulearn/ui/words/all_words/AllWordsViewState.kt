/*
 * Records each call made to the all-words view as a command object, so a view that attaches later
 * can be brought to the same state. Each public method builds a command, queues it in
 * mViewCommands through beforeApply, and then runs it on every attached view, marking it in that
 * view's current state, before calling afterApply. AddToEndSingleStrategy keeps only the newest
 * command of each kind in the queue.
 */
package ru.ralvodex.rulearn.ui.words.all_words

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.getCurrentState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.ViewCommands
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

class `AllWordsView$$State` : MvpViewState<AllWordsView>(), AllWordsView {

    /**
     * Holds the command queue that restoreState replays. Its content is shaped by each command's
     * strategy.
     */
    private val mViewCommands = ViewCommands<AllWordsView>()

    /**
     * Replays queued commands on a re-attaching view. currentState holds the commands this view
     * already received, and reapply gets it together with the view.
     */
    override fun restoreState(view: AllWordsView, currentState: Set<ViewCommand<AllWordsView>>) {
        // An empty queue means no view method was called yet, so the view is left as it is.
        if (mViewCommands.isEmpty()) {
            return
        }
        mViewCommands.reapply(view, currentState)
    }

    override fun switchToLoadingState() {
        val command = SwitchToLoadingStateCommand()
        // The command is queued before the view check, so it still reaches views that attach later
        // even when none is attached now.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            // Marking the command in this view's state records that the view already has it,
            // before the call is forwarded.
            getCurrentState(view).add(command)
            view.switchToLoadingState()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * empty may be null. The command stores it unchanged, so a replay also passes null.
     */
    override fun switchToEmptyState(empty: EmptyViewConfig?) {
        val command = SwitchToEmptyStateCommand(empty)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.switchToEmptyState(empty)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * data is kept inside the command, so a later view receives the same AllWordsPM object on
     * replay.
     */
    override fun showContent(data: AllWordsPM) {
        val command = ShowContentCommand(data)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showContent(data)
        }
        mViewCommands.afterApply(command)
    }

    override fun switchToErrorState(error: ErrorViewConfig) {
        val command = SwitchToErrorStateCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.switchToErrorState(error)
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

    inner class SwitchToLoadingStateCommand : ViewCommand<AllWordsView>("switchToLoadingState", AddToEndSingleStrategy::class.java) {

        /**
         * On replay, this calls the view first and then records the command in that view's current
         * state, mirroring the live path above.
         */
        override fun apply(mvpView: AllWordsView) {
            mvpView.switchToLoadingState()
            getCurrentState(mvpView).add(this)
        }
    }

    inner class SwitchToErrorStateCommand(val error: ErrorViewConfig) : ViewCommand<AllWordsView>("switchToErrorState", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AllWordsView) {
            mvpView.switchToErrorState(error)
            getCurrentState(mvpView).add(this)
        }
    }

    inner class SwitchToEmptyStateCommand(val empty: EmptyViewConfig?) : ViewCommand<AllWordsView>("switchToEmptyState", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AllWordsView) {
            mvpView.switchToEmptyState(empty)
            getCurrentState(mvpView).add(this)
        }
    }

    inner class ShowContentCommand(val data: AllWordsPM) : ViewCommand<AllWordsView>("showContent", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AllWordsView) {
            mvpView.showContent(data)
            getCurrentState(mvpView).add(this)
        }
    }

    inner class SwitchToContentStateCommand : ViewCommand<AllWordsView>("switchToContentState", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AllWordsView) {
            mvpView.switchToContentState()
            getCurrentState(mvpView).add(this)
        }
    }
}
