/*
 * Stands between the presenter and its views for MainView calls. Each switch call wraps the action
 * in a command object and hands it to the command queue through beforeApply. It then applies the
 * command to every attached view, records it in that view's current state, and ends with
 * afterApply. restoreState later replays queued commands to a view that attaches, and the
 * SkipStrategy named in each command governs what the queue keeps.
 */
package ru.ralvodex.rulearn.ui.main

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.getCurrentState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.ViewCommands
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `MainView$$State` : MvpViewState<MainView>(), MainView {

    private val mViewCommands = ViewCommands<MainView>()

    /**
     * Replays queued commands onto an attaching view and passes the set of commands that view
     * already shows, so reapply can tell them apart.
     */
    public override fun restoreState(view: MainView, currentState: Set<ViewCommand<MainView>>) {
        if (mViewCommands.isEmpty()) {
            return
        }

        mViewCommands.reapply(view, currentState)
    }

    /**
     * Used only on replay: it calls the view and then marks itself as applied for that view,
     * mirroring what the direct path below does.
     */
    inner class SwitchToCardsCommand : ViewCommand<MainView>("switchToCards", SkipStrategy::class.java) {
        override fun apply(view: MainView) {
            view.switchToCards()
            getCurrentState(view).add(this)
        }
    }

    override fun switchToCards() {
        val command = SwitchToCardsCommand()
        mViewCommands.beforeApply(command)

        // With no attached view the command is only registered through beforeApply, and afterApply
        // and the per-view calls are skipped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            // The command is recorded before the view is called, so the view's state set already
            // contains it if restoreState compares against it later.
            getCurrentState(view).add(command)
            view.switchToCards()
        }

        mViewCommands.afterApply(command)
    }

    inner class SwitchToWordsCommand : ViewCommand<MainView>("switchToWords", SkipStrategy::class.java) {
        override fun apply(view: MainView) {
            view.switchToWords()
            getCurrentState(view).add(this)
        }
    }

    override fun switchToWords() {
        val command = SwitchToWordsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.switchToWords()
        }

        mViewCommands.afterApply(command)
    }

    inner class SwitchToTestsCommand : ViewCommand<MainView>("switchToTests", SkipStrategy::class.java) {
        override fun apply(view: MainView) {
            view.switchToTests()
            getCurrentState(view).add(this)
        }
    }

    override fun switchToTests() {
        val command = SwitchToTestsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.switchToTests()
        }

        mViewCommands.afterApply(command)
    }


    inner class SwitchToQuizzeeCommand : ViewCommand<MainView>("switchToQuizzee", SkipStrategy::class.java) {
        override fun apply(view: MainView) {
            view.switchToQuizzee()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Follows the same register, apply to each view, then afterApply order as the other three
     * switch methods.
     */
    override fun switchToQuizzee() {
        val command = SwitchToQuizzeeCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.switchToQuizzee()
        }

        mViewCommands.afterApply(command)
    }
}
