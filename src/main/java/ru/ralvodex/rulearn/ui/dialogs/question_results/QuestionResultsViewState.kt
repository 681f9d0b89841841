/*
 * Records each view command so that views attaching later receive the same calls, and forwards it
 * at once to views already attached. Each view method wraps its call in a command and registers it
 * with the command queue. It then applies the command to every attached view, logging it in that
 * view's current state, and finishes the queue update. All five commands use
 * AddToEndSingleStrategy, so a newer command of a given kind replaces the older one before replay.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_results

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.getCurrentState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.ViewCommands
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

class `QuestionResultsView$$State` : MvpViewState<QuestionResultsView>(), QuestionResultsView {
  /**
   * Replay queue shared by attached and future views; beforeApply and afterApply let each
   * command's strategy edit it.
   */
  private val mViewCommands = ViewCommands<QuestionResultsView>()

  /**
   * Called for a view that attaches or reattaches; set is that view's record of the commands it
   * already received, which reapply uses alongside the queue.
   */
  public override fun restoreState(view: QuestionResultsView, set: MutableSet<ViewCommand<QuestionResultsView>>) {
    if (mViewCommands.isEmpty) {
      return
    }
    mViewCommands.reapply(view, set)
  }

  override fun showContent(data: QuestionResultsPM) {
    val mViewCommand = ShowContentCommand(data)
    // beforeApply runs before the attached-view check, so the strategy files the command even when
    // no view is present.
    mViewCommands.beforeApply(mViewCommand)

    // Without attached views the command is only kept for later replay
    if (this.mViews == null || this.mViews.isEmpty()) {
      return
    }

    val iterator = mViews!!.iterator()

    while (iterator.hasNext()) {
      val view = iterator.next()
      // Logging the command in the view's current state lets a later restoreState tell what this
      // view already has.
      this.getCurrentState(view).add(mViewCommand)
      view.showContent(data)
    }

    // Reached only when at least one view was attached, because the early return above skips it.
    mViewCommands.afterApply(mViewCommand)
  }

  /**
   * Same record-then-forward flow as showContent, here for switching to the content state.
   */
  override fun switchToContentState() {
    val mViewCommand = SwitchToContentStateCommand()
    mViewCommands.beforeApply(mViewCommand)

    if (this.mViews == null || this.mViews.isEmpty()) {
      return
    }

    val iterator = mViews!!.iterator()

    while (iterator.hasNext()) {
      val view = iterator.next()
      this.getCurrentState(view).add(mViewCommand)
      view.switchToContentState()
    }

    mViewCommands.afterApply(mViewCommand)
  }

  /**
   * The command keeps the error config, so a view attaching later shows the same error.
   */
  override fun switchToErrorState(error: ErrorViewConfig) {
    val mViewCommand = SwitchToErrorStateCommand(error)
    mViewCommands.beforeApply(mViewCommand)

    if (this.mViews == null || this.mViews.isEmpty()) {
      return
    }

    val iterator = mViews!!.iterator()

    while (iterator.hasNext()) {
      val view = iterator.next()
      this.getCurrentState(view).add(mViewCommand)
      view.switchToErrorState(error)
    }

    mViewCommands.afterApply(mViewCommand)
  }

  /**
   * empty may be null; it is stored and forwarded unchanged.
   */
  override fun switchToEmptyState(empty: EmptyViewConfig?) {
    val mViewCommand = SwitchToEmptyStateCommand(empty)
    mViewCommands.beforeApply(mViewCommand)

    if (this.mViews == null || this.mViews.isEmpty()) {
      return
    }

    val iterator = mViews!!.iterator()

    while (iterator.hasNext()) {
      val view = iterator.next()
      this.getCurrentState(view).add(mViewCommand)
      view.switchToEmptyState(empty)
    }

    mViewCommands.afterApply(mViewCommand)
  }

  override fun switchToLoadingState() {
    val mViewCommand = SwitchToLoadingStateCommand()
    mViewCommands.beforeApply(mViewCommand)

    if (this.mViews == null || this.mViews.isEmpty()) {
      return
    }

    val iterator = mViews!!.iterator()

    while (iterator.hasNext()) {
      val view = iterator.next()
      this.getCurrentState(view).add(mViewCommand)
      view.switchToLoadingState()
    }

    mViewCommands.afterApply(mViewCommand)
  }


  /**
   * Replay commands: each calls the matching view method with its stored argument, then logs
   * itself in that view's current state, just as the live path does.
   */
  inner class SwitchToLoadingStateCommand : ViewCommand<QuestionResultsView>("switchToLoadingState", AddToEndSingleStrategy::class.java) {
    override fun apply(view: QuestionResultsView) {
      view.switchToLoadingState()
      this@`QuestionResultsView$$State`.getCurrentState(view).add(this)
    }
  }

  inner class SwitchToErrorStateCommand(val error: ErrorViewConfig) : ViewCommand<QuestionResultsView>("switchToErrorState", AddToEndSingleStrategy::class.java) {
    override fun apply(view: QuestionResultsView) {
      view.switchToErrorState(error)
      this@`QuestionResultsView$$State`.getCurrentState(view).add(this)
    }
  }

  inner class SwitchToEmptyStateCommand(val empty: EmptyViewConfig?) : ViewCommand<QuestionResultsView>("switchToEmptyState", AddToEndSingleStrategy::class.java) {
    override fun apply(view: QuestionResultsView) {
      view.switchToEmptyState(empty)
      this@`QuestionResultsView$$State`.getCurrentState(view).add(this)
    }
  }

  inner class SwitchToContentStateCommand : ViewCommand<QuestionResultsView>("switchToContentState", AddToEndSingleStrategy::class.java) {
    override fun apply(view: QuestionResultsView) {
      view.switchToContentState()
      this@`QuestionResultsView$$State`.getCurrentState(view).add(this)
    }
  }

  /**
   * Holds the display model so that a recreated view gets the same content on replay.
   */
  inner class ShowContentCommand(val data: QuestionResultsPM) : ViewCommand<QuestionResultsView>("showContent", AddToEndSingleStrategy::class.java) {
    override fun apply(view: QuestionResultsView) {
      view.showContent(data)
      this@`QuestionResultsView$$State`.getCurrentState(view).add(this)
    }
  }
}
