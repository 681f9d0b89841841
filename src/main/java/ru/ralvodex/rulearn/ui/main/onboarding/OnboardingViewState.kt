/*
 * Records every command sent to the onboarding screen's view so it can be replayed on views that
 * attach later. Each interface method wraps its arguments in a command and hands it to the
 * ViewCommands queue. If views are attached, it then runs the command on each one and marks it in
 * that view's current-state set. When a view attaches, restoreState replays the queued commands
 * that view has not yet seen, through each command's apply. Every command uses
 * AddToEndSingleStrategy keyed by its method name, so the queue keeps only the newest call per
 * method.
 */
package ru.ralvodex.rulearn.ui.main.onboarding

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.getCurrentState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.ViewCommands
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

/**
 * Contains view commands that can be applied to the view [OnboardingView].
 */
class `OnboardingView$$State` : MvpViewState<OnboardingView>(), OnboardingView {
    /**
     * Queue of commands kept for replay; beforeApply adds to it even when no view is attached.
     */
    private val mViewCommands = ViewCommands<OnboardingView>()

    /**
     * Called with the commands a view already holds; reapply skips those and runs the rest in
     * queue order, so a returning view only catches up on what it missed.
     */
    public override fun restoreState(view: OnboardingView, currentState: Set<ViewCommand<OnboardingView>>) {
        if (mViewCommands.isEmpty()) {
            return
        }
        mViewCommands.reapply(view, currentState)
    }

    override fun showContent(data: OnboardingPM) {
        val command = ShowContentCommand(data)
        // Runs before the view check, so with no view attached the command still waits in the
        // queue; a second showContent replaces the first, e.g. showContent(a) then showContent(b)
        // leaves only b to replay.
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                // Marked before the call so the next restoreState for this view does not run it
                // twice.
                getCurrentState(view).add(command)
                view.showContent(data)
            }
            // Commands are only committed once at least one view received them
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Tags differ per method, so switchToLoadingState then switchToContentState both stay queued
     * and replay in that order.
     */
    override fun switchToContentState() {
        val command = SwitchToContentStateCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.switchToContentState()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * config may be null and is stored as given in the command.
     */
    override fun switchToEmptyState(config: EmptyViewConfig?) {
        val command = SwitchToEmptyStateCommand(config)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.switchToEmptyState(config)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun switchToErrorState(config: ErrorViewConfig) {
        val command = SwitchToErrorStateCommand(config)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.switchToErrorState(config)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun switchToLoadingState() {
        val command = SwitchToLoadingStateCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.switchToLoadingState()
            }
            mViewCommands.afterApply(command)
        }
    }

    /** View command for calling [OnboardingView.showContent] to a view with state persistence. */
    inner class ShowContentCommand(val data: OnboardingPM): ViewCommand<OnboardingView>("showContent", AddToEndSingleStrategy::class.java) {
        /**
         * Used during replay; adding itself to the view's current state keeps later restores from
         * repeating it.
         */
        override fun apply(t: OnboardingView) {
            t.showContent(data)
            getCurrentState(t).add(this)
        }
    }

    /** View command for calling [OnboardingView.switchToContentState] to a view with state persistence. */
    inner class SwitchToContentStateCommand: ViewCommand<OnboardingView>("switchToContentState", AddToEndSingleStrategy::class.java) {
        override fun apply(t: OnboardingView) {
            t.switchToContentState()
            getCurrentState(t).add(this)
        }
    }

    /** View command for calling [OnboardingView.switchToEmptyState] to a view with state persistence. */
    inner class SwitchToEmptyStateCommand(val empty: EmptyViewConfig?): ViewCommand<OnboardingView>("switchToEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(t: OnboardingView) {
            t.switchToEmptyState(empty)
            getCurrentState(t).add(this)
        }
    }

    /** View command for calling [OnboardingView.switchToErrorState] to a view with state persistence. */
    inner class SwitchToErrorStateCommand(val error: ErrorViewConfig): ViewCommand<OnboardingView>("switchToErrorState", AddToEndSingleStrategy::class.java) {
        override fun apply(t: OnboardingView) {
            t.switchToErrorState(error)
            getCurrentState(t).add(this)
        }
    }

    /** View command for calling [OnboardingView.switchToLoadingState] to a view with state persistence. */
    inner class SwitchToLoadingStateCommand: ViewCommand<OnboardingView>("switchToLoadingState", AddToEndSingleStrategy::class.java) {
        override fun apply(t: OnboardingView) {
            t.switchToLoadingState()
            getCurrentState(t).add(this)
        }
    }
}
