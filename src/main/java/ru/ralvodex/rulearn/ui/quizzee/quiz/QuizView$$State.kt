/*
 * Moxy view state for QuizView. Every view call becomes a command that is recorded in
 * mViewCommands and forwarded to each attached view. restoreState replays the recorded commands
 * onto a view that attaches later, so a recreated screen gets back its last content and state.
 * Every command uses AddToEndSingleStrategy, so a repeated call of the same method replaces the
 * older recorded command instead of piling up.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.getCurrentState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.ViewCommands
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import ru.ralvodex.rulearn.ui.base.delegates.QuestionPM
import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

class `QuizView$$State` : MvpViewState<QuizView>(), QuizView {
    /**
     * Command log for all views of this state; beforeApply records a command before it is
     * forwarded, and afterApply runs only after it has reached the views.
     */
    private val mViewCommands = ViewCommands<QuizView>()

    override fun restoreState(view: QuizView, currentState: MutableSet<ViewCommand<QuizView>>) {
        // With nothing recorded there is nothing to replay.
        if (mViewCommands.isEmpty()) return
        mViewCommands.reapply(view, currentState)
    }

    /** @see QuizView.showContent */
    override fun showContent(data: QuestionPM) {
        val showContentCommand = ShowContentCommand(data)
        // The command is recorded even when no view is attached, so a view that attaches later
        // still receives it.
        mViewCommands.beforeApply(showContentCommand)
        // With no views the method returns before afterApply, and the command waits in the log for
        // restoreState.
        if (mViews == null || mViews.isEmpty()) return
        for (mView: QuizView in mViews) {
            // The command is marked as current for this view before the view method runs, so a
            // later replay can tell what the view already shows.
            getCurrentState(mView).add(showContentCommand)
            mView.showContent(data)
        }
        mViewCommands.afterApply(showContentCommand)
    }

    /** @see QuizView.switchToContentState */
    override fun switchToContentState() {
        // Uses the same record, forward and afterApply order as showContent; the other state
        // switches below follow it too.
        val switchToContentStateCommand = SwitchToContentStateCommand()
        mViewCommands.beforeApply(switchToContentStateCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (mView: QuizView in mViews) {
            getCurrentState(mView).add(switchToContentStateCommand)
            mView.switchToContentState()
        }
        mViewCommands.afterApply(switchToContentStateCommand)
    }

    /** @see QuizView.switchToEmptyState */
    override fun switchToEmptyState(empty: EmptyViewConfig?) {
        // empty may be null and is stored as it is for replay.
        val switchToEmptyStateCommand = SwitchToEmptyStateCommand(empty)
        mViewCommands.beforeApply(switchToEmptyStateCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (mView: QuizView in mViews) {
            getCurrentState(mView).add(switchToEmptyStateCommand)
            mView.switchToEmptyState(empty)
        }
        mViewCommands.afterApply(switchToEmptyStateCommand)
    }

    /** @see QuizView.switchToErrorState */
    override fun switchToErrorState(error: ErrorViewConfig) {
        // The error config is kept in the command, so a view restored later gets the same error
        // screen.
        val switchToErrorStateCommand = SwitchToErrorStateCommand(error)
        mViewCommands.beforeApply(switchToErrorStateCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (mView: QuizView in mViews) {
            getCurrentState(mView).add(switchToErrorStateCommand)
            mView.switchToErrorState(error)
        }
        mViewCommands.afterApply(switchToErrorStateCommand)
    }

    /** @see QuizView.switchToLoadingState */
    override fun switchToLoadingState() {
        val switchToLoadingStateCommand = SwitchToLoadingStateCommand()
        mViewCommands.beforeApply(switchToLoadingStateCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (mView: QuizView in mViews) {
            getCurrentState(mView).add(switchToLoadingStateCommand)
            mView.switchToLoadingState()
        }
        mViewCommands.afterApply(switchToLoadingStateCommand)
    }

    /**
     * Holds the exact QuestionPM last sent, so a replay shows that model; as an inner class it can
     * reach the outer getCurrentState.
     */
    inner class ShowContentCommand(val data: QuestionPM) : ViewCommand<QuizView>(
        "showContent",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mView: QuizView) {
            mView.showContent(data)
            // On replay, applying a command also marks it current for the view, matching the live
            // path in showContent.
            getCurrentState(mView).add(this)
        }
    }

    /**
     * The state-switch commands carry their config, or nothing, under the same tag-and-strategy
     * setup as ShowContentCommand.
     */
    inner class SwitchToContentStateCommand : ViewCommand<QuizView>(
        "switchToContentState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mView: QuizView) {
            mView.switchToContentState()
            getCurrentState(mView).add(this)
        }
    }

    inner class SwitchToEmptyStateCommand(val empty: EmptyViewConfig?) : ViewCommand<QuizView>(
        "switchToEmptyState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mView: QuizView) {
            mView.switchToEmptyState(empty)
            getCurrentState(mView).add(this)
        }
    }

    inner class SwitchToErrorStateCommand(val error: ErrorViewConfig) : ViewCommand<QuizView>(
        "switchToErrorState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mView: QuizView) {
            mView.switchToErrorState(error)
            getCurrentState(mView).add(this)
        }
    }

    inner class SwitchToLoadingStateCommand : ViewCommand<QuizView>(
        "switchToLoadingState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mView: QuizView) {
            mView.switchToLoadingState()
            getCurrentState(mView).add(this)
        }
    }
}
