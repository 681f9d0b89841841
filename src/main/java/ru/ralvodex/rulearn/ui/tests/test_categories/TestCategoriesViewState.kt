/*
 * Records each presenter call on the view as a command, so the call can be replayed to views that
 * attach later. Each method wraps its arguments in a command and lets the command queue apply the
 * command's strategy. It then forwards the call to every attached view, marks the command in that
 * view's current state, and runs the queue's after-step. Every command uses
 * AddToEndSingleStrategy, so the queue holds only the newest command of each kind, in the order
 * the calls were made. restoreState replays the queue onto a view and skips commands already in
 * the current state it is given.
 */
package ru.ralvodex.rulearn.ui.tests.test_categories

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.getCurrentState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.ViewCommands
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

class `TestCategoriesView$$State` : MvpViewState<TestCategoriesView>(), TestCategoriesView {

    override fun restoreState(view: TestCategoriesView, currentState: Set<ViewCommand<TestCategoriesView>>) {
        // With an empty queue there is nothing to replay.
        if (mViewCommands.isEmpty()) {
            return
        }
        mViewCommands.reapply(view, currentState)
    }

    /**
     * The queue that restoreState replays; in this class it is filled only through beforeApply.
     */
    private var mViewCommands: ViewCommands<TestCategoriesView> = ViewCommands()

    override fun showContent(data: TestCategoriesPM) {
        val command = ShowContentCommand(data)
        // The strategy removes any earlier ShowContentCommand and appends this one, so a
        // reattached view receives only the newest data.
        mViewCommands.beforeApply(command)

        // With no views attached the command is still queued by beforeApply and reaches the next
        // view on restore; afterApply is skipped in that case.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            // Marking the command before calling the view lets a later restore skip it for this
            // view.
            getCurrentState(view).add(command)
            view.showContent(data)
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

    override fun switchToEmptyState(emptyConfig: EmptyViewConfig?) {
        // emptyConfig may be null; the command keeps it as given and replays it unchanged.
        val command = SwitchToEmptyStateCommand(emptyConfig)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.switchToEmptyState(emptyConfig)
        }

        mViewCommands.afterApply(command)
    }

    override fun switchToErrorState(errorConfig: ErrorViewConfig) {
        val command = SwitchToErrorStateCommand(errorConfig)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.switchToErrorState(errorConfig)
        }

        mViewCommands.afterApply(command)
    }

    override fun switchToLoadingState() {
        val command = SwitchToLoadingStateCommand()
        // Different kinds coexist in the queue: a load then a result leaves [Loading,
        // ShowContent]; the next load makes it [ShowContent, Loading] and its result makes it
        // [Loading, ShowContent] again, so a restore replays loading first and content last.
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
     * Used on replay; like the live methods, it calls the view and then records itself in that
     * view's current state.
     */
    inner class SwitchToLoadingStateCommand : ViewCommand<TestCategoriesView>("switchToLoadingState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TestCategoriesView) {
            view.switchToLoadingState()
            this@`TestCategoriesView$$State`.getCurrentState(view).add(this)
        }
    }

    inner class SwitchToErrorStateCommand(val error: ErrorViewConfig) : ViewCommand<TestCategoriesView>("switchToErrorState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TestCategoriesView) {
            view.switchToErrorState(error)
            this@`TestCategoriesView$$State`.getCurrentState(view).add(this)
        }
    }

    inner class SwitchToEmptyStateCommand(val empty: EmptyViewConfig?) : ViewCommand<TestCategoriesView>("switchToEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TestCategoriesView) {
            view.switchToEmptyState(empty)
            this@`TestCategoriesView$$State`.getCurrentState(view).add(this)
        }
    }

    inner class SwitchToContentStateCommand : ViewCommand<TestCategoriesView>("switchToContentState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TestCategoriesView) {
            view.switchToContentState()
            this@`TestCategoriesView$$State`.getCurrentState(view).add(this)
        }
    }

    inner class ShowContentCommand(val data: TestCategoriesPM) : ViewCommand<TestCategoriesView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TestCategoriesView) {
            view.showContent(data)
            this@`TestCategoriesView$$State`.getCurrentState(view).add(this)
        }
    }
}
