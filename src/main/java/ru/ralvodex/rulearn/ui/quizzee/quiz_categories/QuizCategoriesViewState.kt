/*
 * Records each view call as a command and forwards it to every attached view, so a view that
 * attaches later can be brought to the latest state. Each override builds a command, hands it to
 * mViewCommands.beforeApply, adds it to each attached view's current-state set, calls that view,
 * and then calls afterApply. When no views are attached, the method returns right after
 * beforeApply, so the command stays queued without reaching any view. restoreState later replays
 * the queue onto a view.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz_categories

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.getCurrentState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.ViewCommands
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

class `QuizCategoriesView$$State` : MvpViewState<QuizCategoriesView>(), QuizCategoriesView {

    /**
     * Queue of commands shared by all five view methods and read by restoreState; under Moxy's
     * AddToEndSingleStrategy it keeps only the latest command of each type.
     */
    private val mViewCommands = ViewCommands<QuizCategoriesView>()

    override fun showContent(data: QuizCategoriesPM) {
        val showContentCommand = ShowContentCommand(data)
        // Queued before the attached-view check, so the call is kept for views that attach later.
        mViewCommands.beforeApply(showContentCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            // Recording the command in the view's current state marks it as already applied to
            // that view, so a later restore does not run it again.
            getCurrentState(view).add(showContentCommand)
            view.showContent(data)
        }

        mViewCommands.afterApply(showContentCommand)
    }

    override fun switchToContentState() {
        val switchToContentStateCommand = SwitchToContentStateCommand()
        mViewCommands.beforeApply(switchToContentStateCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            getCurrentState(view).add(switchToContentStateCommand)
            view.switchToContentState()
        }

        mViewCommands.afterApply(switchToContentStateCommand)
    }

    override fun switchToEmptyState(empty: EmptyViewConfig?) {
        // A null config is passed through unchanged to the command and to each view.
        val switchToEmptyStateCommand = SwitchToEmptyStateCommand(empty)
        mViewCommands.beforeApply(switchToEmptyStateCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            getCurrentState(view).add(switchToEmptyStateCommand)
            view.switchToEmptyState(empty)
        }

        mViewCommands.afterApply(switchToEmptyStateCommand)
    }

    override fun switchToErrorState(error: ErrorViewConfig) {
        val switchToErrorStateCommand = SwitchToErrorStateCommand(error)
        mViewCommands.beforeApply(switchToErrorStateCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            getCurrentState(view).add(switchToErrorStateCommand)
            view.switchToErrorState(error)
        }

        mViewCommands.afterApply(switchToErrorStateCommand)
    }

    override fun switchToLoadingState() {
        val switchToLoadingStateCommand = SwitchToLoadingStateCommand()
        mViewCommands.beforeApply(switchToLoadingStateCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            getCurrentState(view).add(switchToLoadingStateCommand)
            view.switchToLoadingState()
        }

        mViewCommands.afterApply(switchToLoadingStateCommand)
    }

    /**
     * Called with the view and the commands it already holds; returns early when nothing was ever
     * queued, otherwise mViewCommands reapplies the queue against that set.
     */
    public override fun restoreState(view: QuizCategoriesView, currentState: Set<ViewCommand<QuizCategoriesView>>) {
        if (mViewCommands.isEmpty()) return

        mViewCommands.reapply(view, currentState)
    }

    /**
     * Holds the content model so a replay shows the same data; apply calls the view and then
     * records itself in the view's current state, matching the forwarding path above.
     */
    inner class ShowContentCommand internal constructor(val data: QuizCategoriesPM) : ViewCommand<QuizCategoriesView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: QuizCategoriesView) {
            view.showContent(data)
            getCurrentState(view).add(this)
        }
    }

    inner class SwitchToContentStateCommand : ViewCommand<QuizCategoriesView>("switchToContentState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: QuizCategoriesView) {
            view.switchToContentState()
            getCurrentState(view).add(this)
        }
    }

    inner class SwitchToEmptyStateCommand internal constructor(val empty: EmptyViewConfig?) : ViewCommand<QuizCategoriesView>("switchToEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: QuizCategoriesView) {
            view.switchToEmptyState(empty)
            getCurrentState(view).add(this)
        }
    }

    inner class SwitchToErrorStateCommand internal constructor(val error: ErrorViewConfig) : ViewCommand<QuizCategoriesView>("switchToErrorState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: QuizCategoriesView) {
            view.switchToErrorState(error)
            getCurrentState(view).add(this)
        }
    }

    inner class SwitchToLoadingStateCommand : ViewCommand<QuizCategoriesView>("switchToLoadingState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: QuizCategoriesView) {
            view.switchToLoadingState()
            getCurrentState(view).add(this)
        }
    }
}
