/*
 * Records each display call made on the explanation view as a command and replays it to views that
 * attach later. Each override builds a command and queues it in viewCommands before checking for
 * views. Then, for every attached view, it adds the command to that view's current state and calls
 * the same method, finishing with afterApply. The inner command classes carry the arguments and
 * repeat the call in apply. restoreState hands the queue to a newly attached view.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_explanation

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.getCurrentState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.ViewCommands
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

open class `QuestionExplanationView$$State` : MvpViewState<QuestionExplanationView>(), QuestionExplanationView {

  override fun showContent(pm: QuestionExplanationPM) {
    val command = ShowContentCommand(pm)
    // Queuing happens before the view check so the command survives with no view attached. Under
    // AddToEndSingleStrategy it replaces the earlier command of the same kind, so showContent(a)
    // then showContent(b) while detached replays only b.
    viewCommands.beforeApply(command)

    // Without views the method returns here, skipping afterApply and leaving the queued command
    // for restoreState.
    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      // Adding to the view's current state records that this view already got the command.
      getCurrentState(view).add(command)
      view.showContent(pm)
    }

    viewCommands.afterApply(command)
  }

  inner class ShowContentCommand(val data: QuestionExplanationPM) :
      ViewCommand<QuestionExplanationView>("showContent", AddToEndSingleStrategy::class.java) {
    /**
     * Replay path: repeats the call with the stored argument and records it for that view, like
     * the live loop.
     */
    override fun apply(view: QuestionExplanationView) {
      view.showContent(data)
      getCurrentState(view).add(this)
    }
  }

  override fun switchToContentState() {
    val command = SwitchToContentStateCommand()
    viewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      getCurrentState(view).add(command)
      view.switchToContentState()
    }

    viewCommands.afterApply(command)
  }

  inner class SwitchToContentStateCommand :
      ViewCommand<QuestionExplanationView>("switchToContentState",
          AddToEndSingleStrategy::class.java) {
    override fun apply(view: QuestionExplanationView) {
      view.switchToContentState()
      getCurrentState(view).add(this)
    }
  }

  override fun switchToEmptyState(config: EmptyViewConfig?) {
    // A null config is stored as is and replayed as null.
    val command = SwitchToEmptyStateCommand(config)
    viewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      getCurrentState(view).add(command)
      view.switchToEmptyState(config)
    }

    viewCommands.afterApply(command)
  }

  inner class SwitchToEmptyStateCommand(val empty: EmptyViewConfig?) :
      ViewCommand<QuestionExplanationView>("switchToEmptyState", AddToEndSingleStrategy::class.java) {
    override fun apply(view: QuestionExplanationView) {
      view.switchToEmptyState(empty)
      getCurrentState(view).add(this)
    }
  }

  override fun switchToErrorState(config: ErrorViewConfig) {
    val command = SwitchToErrorStateCommand(config)
    viewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      getCurrentState(view).add(command)
      view.switchToErrorState(config)
    }

    viewCommands.afterApply(command)
  }

  inner class SwitchToErrorStateCommand(val error: ErrorViewConfig) :
      ViewCommand<QuestionExplanationView>("switchToErrorState",
          AddToEndSingleStrategy::class.java) {
    override fun apply(view: QuestionExplanationView) {
      view.switchToErrorState(error)
      getCurrentState(view).add(this)
    }
  }

  override fun switchToLoadingState() {
    val command = SwitchToLoadingStateCommand()
    viewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      getCurrentState(view).add(command)
      view.switchToLoadingState()
    }

    viewCommands.afterApply(command)
  }

  inner class SwitchToLoadingStateCommand :
      ViewCommand<QuestionExplanationView>("switchToLoadingState",
          AddToEndSingleStrategy::class.java) {
    override fun apply(view: QuestionExplanationView) {
      view.switchToLoadingState()
      getCurrentState(view).add(this)
    }
  }


  private val viewCommands = ViewCommands<QuestionExplanationView>()

  /**
   * An empty queue means no display call was made yet, so the attaching view is left untouched.
   */
  override fun restoreState(view: QuestionExplanationView, diff: Set<ViewCommand<QuestionExplanationView>>) {
    if (viewCommands.isEmpty) {
      return
    }

    viewCommands.reapply(view, diff)
  }
}
