/*
 * Records every command sent to CardView so that views attaching later, or reattaching, are
 * brought to the same screen state. Each view method builds a command object and lets its strategy
 * update the shared queue. If any views are attached, it marks the command as applied on each view
 * before calling the real method, then lets the strategy finish. Reattached views get back only
 * the commands missing from their applied set. Audio commands are delivered live and never stored,
 * while screen-state commands keep only the latest instance of each kind.
 */
package ru.ralvodex.rulearn.ui.cards.card

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.getCurrentState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.ViewCommands
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.ralvodex.rulearn.network.models.UrlWrapper
import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

class `CardView$$State` : MvpViewState<CardView>(), CardView {

    /**
     * Holds the commands the strategies have kept for replay. This is separate from the per-view
     * applied sets that getCurrentState returns.
     */
    private val mViewCommands = ViewCommands<CardView>()

    /**
     * The set holds the commands this view has already received. reapply sends only the queued
     * commands that are not in it, so a view that kept its state is not redrawn.
     */
    override fun restoreState(view: CardView, set: MutableSet<ViewCommand<CardView>>) {
        if (mViewCommands.isEmpty()) {
            return
        }

        mViewCommands.reapply(view, set)
    }

    inner class PlayAudioCommand internal constructor(@JvmField val audioToPlayWrapper: UrlWrapper?) : ViewCommand<CardView>("playAudio", SkipStrategy::class.java) {

        override fun apply(view: CardView) {
            view.playAudio(audioToPlayWrapper)
            // The command is recorded as applied once it has run, so a later restore does not run
            // it again on this view.
            getCurrentState(view).add(this)
        }
    }

    override fun playAudio(audioToPlayWrapper: UrlWrapper?) {
        val command = PlayAudioCommand(audioToPlayWrapper)
        // With SkipStrategy nothing is queued here, so audio requested while no view is attached
        // is lost rather than saved for later.
        mViewCommands.beforeApply(command)

        // With no views attached, only the queue is updated, and afterApply is skipped because
        // nothing was delivered.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            // The command is added to the view's applied set before the view method runs, so the
            // view counts as up to date even if that call starts another restore.
            getCurrentState(view).add(command)
            view.playAudio(audioToPlayWrapper)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any earlier ShowContentCommand before appending this one. For
     * example, showContent(a) followed by showContent(b) leaves only b in the queue.
     */
    inner class ShowContentCommand internal constructor(@JvmField val data: CardPM) :
            ViewCommand<CardView>("showContent", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CardView) {
            view.showContent(data)
            getCurrentState(view).add(this)
        }
    }

    override fun showContent(data: CardPM) {
        val command = ShowContentCommand(data)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showContent(data)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Switch commands are a different class from content commands, so they sit beside them in the
     * queue. After loading, then content, then loading again, the queue holds ShowContent and then
     * one SwitchToLoading at the end.
     */
    inner class SwitchToContentStateCommand internal constructor() :
            ViewCommand<CardView>("switchToContentState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CardView) {
            view.switchToContentState()
            getCurrentState(view).add(this)
        }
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

    inner class SwitchToEmptyStateCommand internal constructor(@JvmField val empty: EmptyViewConfig?) :
            ViewCommand<CardView>("switchToEmptyState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CardView) {
            view.switchToEmptyState(empty)
            getCurrentState(view).add(this)
        }
    }

    override fun switchToEmptyState(emptyConfig: EmptyViewConfig?) {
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

    inner class SwitchToErrorStateCommand internal constructor(@JvmField val error: ErrorViewConfig) :
            ViewCommand<CardView>("switchToErrorState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CardView) {
            view.switchToErrorState(error)
            getCurrentState(view).add(this)
        }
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

    inner class SwitchToLoadingStateCommand internal constructor() :
            ViewCommand<CardView>("switchToLoadingState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CardView) {
            view.switchToLoadingState()
            getCurrentState(view).add(this)
        }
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
}
