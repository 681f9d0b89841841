/*
 * Records each TestView call as a command so the screen state survives a view detaching and
 * reattaching. Each override builds a command and hands it to mViewCommands, which queues it under
 * AddToEndSingleStrategy. The override then applies the command to every attached view and marks
 * it in that view's current state. When a view attaches, restoreState replays the queued commands
 * that view has not yet received. Commands are deduplicated by class only, so the queue holds at
 * most one of each of the five kinds, ordered by their latest call.
 */
package ru.ralvodex.rulearn.ui.tests.test

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.getCurrentState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.ViewCommands
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import ru.ralvodex.rulearn.ui.base.delegates.QuestionPM
import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

class `TestView$$State` : MvpViewState<TestView>(), TestView  {
    /**
     * Shared queue that restoreState replays; each public call changes it before any view sees the
     * command.
     */
    private val mViewCommands: ViewCommands<TestView> = ViewCommands()

    /**
     * Replays the queue to a newly attached view; reapply skips commands already in currentState
     * for that view, so nothing is shown twice.
     */
    override fun restoreState(view: TestView, currentState: MutableSet<ViewCommand<TestView>>) {
        if (mViewCommands.isEmpty) {
            return
        }
        this.mViewCommands.reapply(view, currentState)
    }

    override fun showContent(data: QuestionPM) {
        // Example: switchToLoadingState, then showContent(a), then switchToLoadingState leaves the
        // queue as showContent(a) followed by switchToLoadingState, because the older loading
        // command is removed and the new one appended.
        val command: ShowContentCommand = ShowContentCommand(data)
        this.mViewCommands.beforeApply(command)
        // With no view attached the command is still queued, so a view attached later gets it
        // through restoreState.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            // Marking the command before calling the view keeps restoreState from replaying it to
            // a view that already received it.
            this.getCurrentState(view).add(command)
            view.showContent(data)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun switchToContentState() {
        val command: SwitchToContentStateCommand = SwitchToContentStateCommand()
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            this.getCurrentState(view).add(command)
            view.switchToContentState()
        }
        this.mViewCommands.afterApply(command)
    }

    override fun switchToEmptyState(empty: EmptyViewConfig?) {
        val command: SwitchToEmptyStateCommand = SwitchToEmptyStateCommand(empty)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            this.getCurrentState(view).add(command)
            view.switchToEmptyState(empty)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun switchToErrorState(error: ErrorViewConfig) {
        val command: SwitchToErrorStateCommand = SwitchToErrorStateCommand(error)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            this.getCurrentState(view).add(command)
            view.switchToErrorState(error)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun switchToLoadingState() {
        val command: SwitchToLoadingStateCommand = SwitchToLoadingStateCommand()
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            this.getCurrentState(view).add(command)
            view.switchToLoadingState()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Replayed form of showContent; apply records itself in the view's current state, as the live
     * path does.
     */
    inner class ShowContentCommand(@JvmField val data: QuestionPM) : ViewCommand<TestView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TestView) {
            view.showContent(data)
            getCurrentState(view).add(this)
        }
    }

    inner class SwitchToContentStateCommand : ViewCommand<TestView>("switchToContentState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TestView) {
            view.switchToContentState()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Carries a nullable config, which is passed to the view unchanged.
     */
    inner class SwitchToEmptyStateCommand(@JvmField val empty: EmptyViewConfig?) : ViewCommand<TestView>("switchToEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TestView) {
            view.switchToEmptyState(empty)
            getCurrentState(view).add(this)
        }
    }

    inner class SwitchToErrorStateCommand(@JvmField val error: ErrorViewConfig) : ViewCommand<TestView>("switchToErrorState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TestView) {
            view.switchToErrorState(error)
            getCurrentState(view).add(this)
        }
    }

    inner class SwitchToLoadingStateCommand : ViewCommand<TestView>("switchToLoadingState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TestView) {
            view.switchToLoadingState()
            getCurrentState(view).add(this)
        }
    }
}
