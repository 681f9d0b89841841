/*
 * Sits between the presenter and its attached views. Each view call is wrapped in a command,
 * queued in mViewCommands and then applied to every attached view. When a view attaches later,
 * restoreState replays the queued commands it has not yet received. All five commands use
 * AddToEndSingleStrategy, so the queue keeps at most the latest command of each kind, in call
 * order.
 */
package ru.ralvodex.rulearn.ui.cards.card_categories

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.getCurrentState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.ViewCommands
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

class `CardCategoriesView$$State` : MvpViewState<CardCategoriesView>(), CardCategoriesView {

    /**
     * Command queue shared by all attached views; its contents decide what a newly attached view
     * is shown.
     */
    private val mViewCommands = ViewCommands<CardCategoriesView>()

    override fun restoreState(view: CardCategoriesView?, currentState: MutableSet<ViewCommand<CardCategoriesView>>?) {
        if (mViewCommands.isEmpty) {
            return
        }
        // Commands already in currentState were applied to this view and are skipped; the rest are
        // applied in queue order.
        mViewCommands.reapply(view, currentState)
    }


    /**
     * ShowContent
     */
    inner class ShowContentCommand(val data: CardCategoriesPM) : ViewCommand<CardCategoriesView>("showContent", AddToEndSingleStrategy::class.java) {

        /**
         * Runs during replay; adding itself to the view's current state stops the same command
         * from being applied to that view twice.
         */
        override fun apply(view: CardCategoriesView) {
            view.showContent(data)
            getCurrentState(view)
                    .add(this)
        }
    }

    override fun showContent(pm: CardCategoriesPM) {
        val command = ShowContentCommand(pm)
        // The command is queued before the view check, so it still reaches a view later through
        // restoreState when none is attached now. Example: loading, then content, then loading
        // leaves the queue as content followed by loading, because the older loading command is
        // dropped.
        mViewCommands.beforeApply(command)

        // With no views the call ends here, and the queued command waits for the next attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            // Recording the command as applied to this view means a later restoreState for the
            // same view skips it.
            getCurrentState(view)
                    .add(command)

            view.showContent(pm)
        }
        // Lets the strategy run its post-apply step once every view has received the command.
        mViewCommands.afterApply(command)
    }

    /**
     * SwitchToContentState
     */
    inner class SwitchToContentStateCommand : ViewCommand<CardCategoriesView>("switchToContentState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CardCategoriesView) {
            view.switchToContentState()
            getCurrentState(view)
                    .add(this)
        }
    }

    override fun switchToContentState() {
        val command = SwitchToContentStateCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view)
                    .add(command)

            view.switchToContentState()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * SwitchToEmptyState
     */
    inner class SwitchToEmptyStateCommand(val empty: EmptyViewConfig?) : ViewCommand<CardCategoriesView>("switchToEmptyState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CardCategoriesView) {
            view.switchToEmptyState(empty)
            getCurrentState(view)
                    .add(this)
        }
    }

    override fun switchToEmptyState(config: EmptyViewConfig?) {
        // A null config is stored in the command and passed through unchanged on replay.
        val command = SwitchToEmptyStateCommand(config)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view)
                    .add(command)

            view.switchToEmptyState(config)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * SwitchToErrorState
     */
    inner class SwitchToErrorStateCommand(val error: ErrorViewConfig) : ViewCommand<CardCategoriesView>("switchToErrorState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CardCategoriesView) {
            view.switchToErrorState(error)
            getCurrentState(view)
                    .add(this)
        }
    }

    override fun switchToErrorState(config: ErrorViewConfig) {
        val command = SwitchToErrorStateCommand(config)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view)
                    .add(command)

            view.switchToErrorState(config)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * SwitchToLoadingState
     */
    inner class SwitchToLoadingStateCommand : ViewCommand<CardCategoriesView>("switchToLoadingState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CardCategoriesView) {
            view.switchToLoadingState()
            getCurrentState(view)
                    .add(this)
        }
    }

    override fun switchToLoadingState() {
        val command = SwitchToLoadingStateCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view)
                    .add(command)

            view.switchToLoadingState()
        }
        mViewCommands.afterApply(command)
    }
}
