/*
 * Moxy view state for AlertView. Each view call becomes a command object that is logged in
 * mViewCommands, applied to every attached view, and marked in that view's current-state set.
 * Logging happens in beforeApply, ahead of the attached-view check, so a call made while no view
 * is attached is still stored and replayed later. All five commands use AddToEndSingleStrategy,
 * which keeps only the newest command of each kind at the end of the queue.
 */
package ru.ralvodex.rulearn.ui.dialogs.alert

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.getCurrentState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.ViewCommands
import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

open class `AlertView$$State` : MvpViewState<AlertView>(), AlertView {
  /**
   * Command history for all views; views that attach later are replayed from this queue.
   */
  private val mViewCommands = ViewCommands<AlertView>()
  override fun restoreState(view: AlertView, currentState: MutableSet<ViewCommand<AlertView>>) {
    // No view call has been made yet, so there is nothing to restore.
    if (this.mViewCommands.isEmpty) return
    // reapply skips commands already in currentState, so a view that already holds part of the
    // state receives only what it lacks.
    this.mViewCommands.reapply(view, currentState)
  }
  override fun showContent(data: AlertPM) : kotlin.Unit {
    val showContentCommand = ShowContentCommand(data)
    this.mViewCommands.beforeApply(showContentCommand)
    // With no view attached, the method returns after beforeApply but before afterApply; the
    // command stays queued for replay.
    if (this.mViews == null || this.mViews.isEmpty()) return;
    for(view in this.mViews) {
      // Marks the command as delivered to this view, so a later restoreState does not apply it
      // twice.
      this.getCurrentState(view).add(showContentCommand)
      view.showContent(data)
    }
    // afterApply lets the strategy act once the command has been delivered.
    this.mViewCommands.afterApply(showContentCommand)
  }
  override fun switchToContentState() : kotlin.Unit {
    val switchToContentStateCommand = SwitchToContentStateCommand()
    this.mViewCommands.beforeApply(switchToContentStateCommand)
    if (this.mViews == null || this.mViews.isEmpty()) return;
    for(view in this.mViews) {
      this.getCurrentState(view).add(switchToContentStateCommand)
      view.switchToContentState()
    }
    this.mViewCommands.afterApply(switchToContentStateCommand)
  }
  /**
   * A null empty config is passed to views and replayed unchanged.
   */
  override fun switchToEmptyState(empty: EmptyViewConfig?) : kotlin.Unit {
    val switchToEmptyStateCommand = SwitchToEmptyStateCommand(empty)
    this.mViewCommands.beforeApply(switchToEmptyStateCommand)
    if (this.mViews == null || this.mViews.isEmpty()) return;
    for(view in this.mViews) {
      this.getCurrentState(view).add(switchToEmptyStateCommand)
      view.switchToEmptyState(empty)
    }
    this.mViewCommands.afterApply(switchToEmptyStateCommand)
  }
  override fun switchToErrorState(error: ErrorViewConfig) : kotlin.Unit {
    val switchToErrorStateCommand = SwitchToErrorStateCommand(error)
    this.mViewCommands.beforeApply(switchToErrorStateCommand)
    if (this.mViews == null || this.mViews.isEmpty()) return;
    for(view in this.mViews) {
      this.getCurrentState(view).add(switchToErrorStateCommand)
      view.switchToErrorState(error)
    }
    this.mViewCommands.afterApply(switchToErrorStateCommand)
  }
  override fun switchToLoadingState() : kotlin.Unit {
    val switchToLoadingStateCommand = SwitchToLoadingStateCommand()
    this.mViewCommands.beforeApply(switchToLoadingStateCommand)
    if (this.mViews == null || this.mViews.isEmpty()) return;
    for(view in this.mViews) {
      this.getCurrentState(view).add(switchToLoadingStateCommand)
      view.switchToLoadingState()
    }
    this.mViewCommands.afterApply(switchToLoadingStateCommand)
  }
  /**
   * Each command stores its arguments so that replay repeats the exact call. The name and strategy
   * class tell ViewCommands how to place the command in the queue.
   */
  inner class ShowContentCommand(val data: AlertPM) :
      ViewCommand<AlertView>("showContent", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy::class.java) {
    override fun apply(view: AlertView) {
      view.showContent(data)
      // apply runs during replay, so it marks itself in the view's state set just as the direct
      // call paths do.
      this@`AlertView$$State`.getCurrentState(view).add(this)
    }
  }
  inner class SwitchToContentStateCommand :
      ViewCommand<AlertView>("switchToContentState", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy::class.java) {
    override fun apply(view: AlertView) {
      view.switchToContentState()
      this@`AlertView$$State`.getCurrentState(view).add(this)
    }
  }
  inner class SwitchToEmptyStateCommand(val empty: EmptyViewConfig?) :
      ViewCommand<AlertView>("switchToEmptyState", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy::class.java) {
    override fun apply(view: AlertView) {
      view.switchToEmptyState(empty)
      this@`AlertView$$State`.getCurrentState(view).add(this)
    }
  }
  inner class SwitchToErrorStateCommand(val error: ErrorViewConfig) :
      ViewCommand<AlertView>("switchToErrorState", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy::class.java) {
    override fun apply(view: AlertView) {
      view.switchToErrorState(error)
      this@`AlertView$$State`.getCurrentState(view).add(this)
    }
  }
  inner class SwitchToLoadingStateCommand :
      ViewCommand<AlertView>("switchToLoadingState", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy::class.java) {
    override fun apply(view: AlertView) {
      view.switchToLoadingState()
      this@`AlertView$$State`.getCurrentState(view).add(this)
    }
  }
}
