/*
 * Sits between AboutPresenter and any attached AboutView. Each view method becomes a command that
 * is stored in mViewCommands and applied at once to every attached view. All commands use
 * AddToEndSingleStrategy, which removes an earlier command of the same type before adding the new
 * one at the end. A view that attaches later gets the stored commands replayed through
 * restoreState, so it reaches the same state as the others.
 */
package ru.ralvodex.rulearn.ui.main.about

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.getCurrentState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.ViewCommands
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

class `AboutView$$State` : MvpViewState<AboutView>(), AboutView {
    /**
     * All five methods follow the same pattern. beforeApply records the command in the queue even
     * when no view is attached, so a later view can still receive it. Each attached view then gets
     * the command added to its current-state set before the real call. afterApply runs only when
     * there was at least one view.
     */
    override fun showContent(data: AboutPM) {
        val command = ShowContentCommand(data)
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            for (view in mViews) {
                // Recording the command in this view's current state gives a later restoreState,
                // which receives that set, a way to tell what this view already has.
                getCurrentState(view).add(command)
                view.showContent(data)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Replay form of showContent. It holds the data so it can be delivered again to a view that
     * attaches later, and it marks itself in that view's current state.
     */
    inner class ShowContentCommand(val data: AboutPM) : ViewCommand<AboutView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AboutView) {
            view.showContent(data)
            // Adding itself here keeps a replayed command from counting as missing on that view.
            getCurrentState(view).add(this)
        }
    }

    override fun switchToContentState() {
        val command = SwitchToContentStateCommand()
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.switchToContentState()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SwitchToContentStateCommand : ViewCommand<AboutView>("switchToContentState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AboutView) {
            view.switchToContentState()
            getCurrentState(view).add(this)
        }
    }

    /**
     * The empty config may be null. It is passed unchanged to each view and stored as-is in the
     * replay command.
     */
    override fun switchToEmptyState(data: EmptyViewConfig?) {
        val command = SwitchToEmptyStateCommand(data)
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.switchToEmptyState(data)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SwitchToEmptyStateCommand(val empty: EmptyViewConfig?) : ViewCommand<AboutView>("switchToEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AboutView) {
            view.switchToEmptyState(empty)
            getCurrentState(view).add(this)
        }
    }

    /**
     * The error config is required here, unlike the empty-state config.
     */
    override fun switchToErrorState(data: ErrorViewConfig) {
        val command = SwitchToErrorStateCommand(data)
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.switchToErrorState(data)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SwitchToErrorStateCommand(val error: ErrorViewConfig) : ViewCommand<AboutView>("switchToErrorState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AboutView) {
            view.switchToErrorState(error)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Like the other commands, a later loading command replaces an earlier one in the queue.
     */
    override fun switchToLoadingState() {
        val command = SwitchToLoadingStateCommand()
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.switchToLoadingState()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SwitchToLoadingStateCommand : ViewCommand<AboutView>("switchToLoadingState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AboutView) {
            view.switchToLoadingState()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Queue of commands shared by every view that attaches to this view state, kept for as long as
     * this object lives.
     */
    private var mViewCommands = ViewCommands<AboutView>()
    override fun restoreState(view: AboutView, viewCommands: MutableSet<ViewCommand<AboutView>>) {
        // With nothing queued there is nothing to replay, so the view keeps its own initial state.
        // Otherwise the queue is replayed onto the view, together with the set of commands the
        // view already holds.
        if (mViewCommands.isEmpty()) return
        mViewCommands.reapply(view, viewCommands)
    }
}
