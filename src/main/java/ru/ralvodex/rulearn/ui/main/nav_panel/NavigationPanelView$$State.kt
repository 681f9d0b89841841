/*
 * Mirrors each NavigationPanelView call onto the views currently attached and records it as a
 * command, so a view attached later can be brought to the same state. Every interface method
 * follows one pattern. It builds a command holding its arguments and hands it to
 * mViewCommands.beforeApply. If any views are attached, it marks the command as current for each
 * view, calls that view, and finishes with afterApply. The inner command classes replay one call
 * onto a view and mark themselves current for it, and restoreState drives that replay from the
 * shared queue.
 */
package ru.ralvodex.rulearn.ui.main.nav_panel

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.getCurrentState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.ViewCommands
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

class `NavigationPanelView$$State` : MvpViewState<NavigationPanelView>(), NavigationPanelView {
    /**
     * Queue shared by all views. Every command here uses AddToEndSingleStrategy, which keeps one
     * command per command class and moves a repeated one to the end. For example, Loading,
     * Content, ShowContent followed by another loading call becomes Content, ShowContent, Loading.
     */
    private val mViewCommands: ViewCommands<NavigationPanelView> = ViewCommands()
    /**
     * beforeApply runs before the check for attached views. With no view attached the command is
     * still queued, and the data reaches the next view only through restoreState.
     */
    override fun showContent(data: NavigationPanelPM) {
        val showContentCommand: ShowContentCommand =
            ShowContentCommand(data)
        mViewCommands.beforeApply(showContentCommand)
        if(this.mViews != null && !this.mViews.isEmpty()) {
            val iterator = this.mViews.iterator()

            while(iterator.hasNext()) {
                val view: NavigationPanelView = iterator.next()
                // The command is marked current before the view is called, so a later restoreState
                // for this view skips it instead of showing the same data twice.
                this.getCurrentState(view).add(showContentCommand)
                view.showContent(data)
            }

            this.mViewCommands.afterApply(showContentCommand)
        }
    }

    override fun switchToContentState() {
        val switchToContentStateCommand: SwitchToContentStateCommand =
            SwitchToContentStateCommand()
        mViewCommands.beforeApply(switchToContentStateCommand)
        if(this.mViews != null && !this.mViews.isEmpty()) {
            val iterator = this.mViews.iterator()

            while(iterator.hasNext()) {
                val view: NavigationPanelView = iterator.next()
                this.getCurrentState(view).add(switchToContentStateCommand)
                view.switchToContentState()
            }

            this.mViewCommands.afterApply(switchToContentStateCommand)
        }
    }

    /**
     * The empty config is nullable and is stored as given, so a null config is replayed as null.
     */
    override fun switchToEmptyState(empty: EmptyViewConfig?) {
        val switchToEmptyStateCommand: SwitchToEmptyStateCommand =
            SwitchToEmptyStateCommand(empty)
        mViewCommands.beforeApply(switchToEmptyStateCommand)
        if(this.mViews != null && !this.mViews.isEmpty()) {
            val iterator = this.mViews.iterator()

            while(iterator.hasNext()) {
                val view: NavigationPanelView = iterator.next()
                this.getCurrentState(view).add(switchToEmptyStateCommand)
                view.switchToEmptyState(empty)
            }

            this.mViewCommands.afterApply(switchToEmptyStateCommand)
        }
    }

    override fun switchToErrorState(error: ErrorViewConfig) {
        val switchToErrorStateCommand: SwitchToErrorStateCommand =
            SwitchToErrorStateCommand(error)
        mViewCommands.beforeApply(switchToErrorStateCommand)
        if(this.mViews != null && !this.mViews.isEmpty()) {
            val iterator = this.mViews.iterator()

            while(iterator.hasNext()) {
                val view: NavigationPanelView = iterator.next()
                this.getCurrentState(view).add(switchToErrorStateCommand)
                view.switchToErrorState(error)
            }

            this.mViewCommands.afterApply(switchToErrorStateCommand)
        }
    }

    override fun switchToLoadingState() {
        val switchToLoadingStateCommand: SwitchToLoadingStateCommand =
            SwitchToLoadingStateCommand()
        mViewCommands.beforeApply(switchToLoadingStateCommand)
        if(this.mViews != null && !this.mViews.isEmpty()) {
            val iterator = this.mViews.iterator()

            while(iterator.hasNext()) {
                val view: NavigationPanelView = iterator.next()
                this.getCurrentState(view).add(switchToLoadingStateCommand)
                view.switchToLoadingState()
            }

            this.mViewCommands.afterApply(switchToLoadingStateCommand)
        }
    }

    /**
     * Each command keeps the arguments of the original call. apply repeats that call on one view
     * and then adds itself to the view's current state, the same bookkeeping the direct call does.
     */
    inner class ShowContentCommand internal constructor(val data: NavigationPanelPM) :
        ViewCommand<NavigationPanelView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NavigationPanelView) {
            view.showContent(this.data)
            getCurrentState(view).add(this)
        }
    }

    inner class SwitchToContentStateCommand internal constructor() :
        ViewCommand<NavigationPanelView>("switchToContentState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NavigationPanelView) {
            view.switchToContentState()
            getCurrentState(view).add(this)
        }
    }

    inner class SwitchToEmptyStateCommand internal constructor(val empty: EmptyViewConfig?) :
        ViewCommand<NavigationPanelView>("switchToEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NavigationPanelView) {
            view.switchToEmptyState(this.empty)
            getCurrentState(view).add(this)
        }
    }

    inner class SwitchToErrorStateCommand internal constructor(val error: ErrorViewConfig) :
        ViewCommand<NavigationPanelView>("switchToErrorState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NavigationPanelView) {
            view.switchToErrorState(this.error)
            getCurrentState(view).add(this)
        }
    }

    inner class SwitchToLoadingStateCommand internal constructor() :
        ViewCommand<NavigationPanelView>("switchToLoadingState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NavigationPanelView) {
            view.switchToLoadingState()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Replays the queue in order onto a view being attached. reapply receives currentState so
     * commands the view already holds are skipped, and an empty queue leaves the view untouched.
     */
    override fun restoreState(view: NavigationPanelView, currentState: Set<ViewCommand<NavigationPanelView>>) {
        if(!this.mViewCommands.isEmpty()) {
            this.mViewCommands.reapply(view, currentState)
        }
    }
}
