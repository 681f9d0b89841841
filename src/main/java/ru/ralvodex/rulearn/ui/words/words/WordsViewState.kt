/*
 * Records each WordsView call as a ViewCommand and forwards it to every attached view, so a view
 * that attaches or reattaches later can be brought up to date. Each interface method builds its
 * command and passes it to mViewCommands.beforeApply, which updates the stored queue according to
 * the command's strategy. Only when views are attached does the method add the command to each
 * view's current-state set, call the view, and then call afterApply. restoreState replays the
 * stored queue onto a view. The screen-state switches and showContent each keep only their latest
 * call, category names accumulate, and scroll requests are never stored.
 */
package ru.ralvodex.rulearn.ui.words.words

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.getCurrentState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.ViewCommands
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

class `WordsView$$State` : MvpViewState<WordsView>(), WordsView {

    /**
     * Queue replayed to a newly attached view; what it keeps is decided by each command's strategy
     * in beforeApply and afterApply.
     */
    private val mViewCommands = ViewCommands<WordsView>()

    public override fun restoreState(view: WordsView, currentState: Set<ViewCommand<WordsView>>) {
        if (mViewCommands.isEmpty()) {
            return
        }
        // Commands already in currentState are skipped, so a view that still holds some commands
        // is not given them twice.
        mViewCommands.reapply(view, currentState)
    }

    override fun setCategoryName(name: String) {

        val command = SetCategoryNameCommand(name)
        // Stored before the view check, so a call made while no view is attached is still replayed
        // on the next attach.
        mViewCommands.beforeApply(command)

        // afterApply is reached only when at least one view received the command.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            // Marks the command as applied to this view, so a later restoreState for the same view
            // skips it.
            getCurrentState(view)
                    .add(command)
            view.setCategoryName(name)
        }

        mViewCommands.afterApply(command)
    }

    override fun scrollTo(scrollConfig: WordsPM.ScrollConfig) {

        val command = ScrollToCommand(scrollConfig)
        // SkipStrategy leaves the queue unchanged, so the scroll reaches only views attached at
        // this moment and is lost otherwise.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view)
                    .add(command)
            view.scrollTo(scrollConfig)
        }

        mViewCommands.afterApply(command)
    }

    override fun showContent(data: WordsPM) {

        val command = ShowContentCommand(data)
        // AddToEndSingleStrategy drops any earlier showContent from the queue: after calls with
        // data A and then B, only B is replayed.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view)
                    .add(command)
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
            getCurrentState(view)
                    .add(command)
            view.switchToContentState()
        }

        mViewCommands.afterApply(command)
    }

    override fun switchToEmptyState(empty: EmptyViewConfig?) {

        val command = SwitchToEmptyStateCommand(empty)
        // empty may be null; the command keeps the null and forwards it unchanged to views and on
        // replay.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view)
                    .add(command)
            view.switchToEmptyState(empty)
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
            getCurrentState(view)
                    .add(command)
            view.switchToErrorState(error)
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
            getCurrentState(view)
                    .add(command)
            view.switchToLoadingState()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replay form of each call: apply invokes the view method and records itself in that view's
     * current state, mirroring the live methods above.
     */
    inner class SwitchToLoadingStateCommand : ViewCommand<WordsView>("switchToLoadingState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WordsView) {
            view.switchToLoadingState()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Each state switch has its own tag, so the queue can hold the latest loading, error, empty
     * and content switch side by side.
     */
    inner class SwitchToErrorStateCommand(val error: ErrorViewConfig) : ViewCommand<WordsView>("switchToErrorState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WordsView) {
            view.switchToErrorState(error)
            getCurrentState(view).add(this)
        }
    }

    inner class SwitchToEmptyStateCommand(val empty: EmptyViewConfig?) : ViewCommand<WordsView>("switchToEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WordsView) {
            view.switchToEmptyState(empty)
            getCurrentState(view).add(this)
        }
    }

    inner class SwitchToContentStateCommand : ViewCommand<WordsView>("switchToContentState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WordsView) {
            view.switchToContentState()
            getCurrentState(view).add(this)
        }
    }

    inner class ShowContentCommand(val data: WordsPM) : ViewCommand<WordsView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WordsView) {
            view.showContent(data)
            getCurrentState(view).add(this)
        }
    }

    inner class ScrollToCommand(val scrollConfig: WordsPM.ScrollConfig) : ViewCommand<WordsView>("scrollTo", SkipStrategy::class.java) {
        override fun apply(view: WordsView) {
            view.scrollTo(scrollConfig)
            getCurrentState(view).add(this)
        }
    }

    /**
     * AddToEndStrategy keeps every call, so several category names are all replayed in the order
     * they were set.
     */
    inner class SetCategoryNameCommand(val name: String) : ViewCommand<WordsView>("setCategoryName", AddToEndStrategy::class.java) {
        override fun apply(view: WordsView) {
            view.setCategoryName(name)
            getCurrentState(view).add(this)
        }
    }
}
