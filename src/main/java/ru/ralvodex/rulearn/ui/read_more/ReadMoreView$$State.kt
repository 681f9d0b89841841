/*
 * Records each ReadMoreView call from the presenter as a command, forwards it to every attached
 * view, and replays it to views that attach later, so a recreated screen returns to its last
 * loading, empty, error or content state. Each public method follows the same order: it queues the
 * command, returns if no view is attached, applies the command to each view while marking it in
 * that view's current-state set, and then lets the queue finish the command. All five command
 * types use AddToEndSingleStrategy, so the queue keeps only the newest instance of each type.
 */
package ru.ralvodex.rulearn.ui.read_more

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.getCurrentState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.ViewCommands
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

class `ReadMoreView$$State` : MvpViewState<ReadMoreView>(), ReadMoreView {

    /**
     * Command queue kept across view detach and attach; the order of its commands decides which
     * state a restored view ends on.
     */
    private val mViewCommands = ViewCommands<ReadMoreView>()

    /**
     * Replays the queued commands to a newly attached view, skipping any already in its
     * current-state set.
     */
    override fun restoreState(view: ReadMoreView, currentState: Set<ViewCommand<ReadMoreView>>) {
        if (mViewCommands.isEmpty()) {
            return
        }
        mViewCommands.reapply(view, currentState)
    }

    override fun showContent(pm: ReadMorePM) {
        val command = ShowContentCommand(pm)
        // The command is queued before the view check, so the content is still replayed when a
        // view attaches after the data arrived.
        mViewCommands.beforeApply(command)
        // With no view attached the method returns here, so afterApply runs only when at least one
        // view received the command.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            // Marking the command as applied keeps restoreState from replaying it to this view a
            // second time.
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

    override fun switchToEmptyState(emptyViewConfig: EmptyViewConfig?) {
        val command = SwitchToEmptyStateCommand(emptyViewConfig)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.switchToEmptyState(emptyViewConfig)
        }

        mViewCommands.afterApply(command)
    }

    override fun switchToErrorState(errorViewConfig: ErrorViewConfig) {
        val command = SwitchToErrorStateCommand(errorViewConfig)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.switchToErrorState(errorViewConfig)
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
     * Carries the loaded model so that a replay shows the same content; apply also marks the view
     * as having received it.
     */
    inner class ShowContentCommand internal constructor(val data: ReadMorePM) : ViewCommand<ReadMoreView>("showContent", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReadMoreView) {
            view.showContent(data)
            getCurrentState(view).add(this)
        }
    }

    inner class SwitchToContentStateCommand internal constructor() : ViewCommand<ReadMoreView>("switchToContentState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReadMoreView) {
            view.switchToContentState()
            getCurrentState(view).add(this)
        }
    }

    inner class SwitchToEmptyStateCommand internal constructor(val empty: EmptyViewConfig?) : ViewCommand<ReadMoreView>("switchToEmptyState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReadMoreView) {
            view.switchToEmptyState(empty)
            getCurrentState(view).add(this)
        }
    }

    inner class SwitchToErrorStateCommand internal constructor(val error: ErrorViewConfig) : ViewCommand<ReadMoreView>("switchToErrorState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReadMoreView) {
            view.switchToErrorState(error)
            getCurrentState(view).add(this)
        }
    }

    inner class SwitchToLoadingStateCommand internal constructor() : ViewCommand<ReadMoreView>("switchToLoadingState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReadMoreView) {
            view.switchToLoadingState()
            getCurrentState(view).add(this)
        }
    }

}
