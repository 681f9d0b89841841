/*
 * A Moxy view state for LanguageChangeView that records every view call and replays it. Each
 * interface method wraps its arguments in a ViewCommand, records it in mViewCommands, then
 * forwards the call to each attached view. Every command uses AddToEndSingleStrategy, so only the
 * latest call of each kind stays queued. restoreState later replays the stored commands onto a
 * view that attaches or reattaches.
 */
package ru.ralvodex.rulearn.ui.language_change

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.getCurrentState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.ViewCommands
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

class `LanguageChangeView$$State`: MvpViewState<LanguageChangeView>(), LanguageChangeView {

  /**
   * Stored command queue that outlives attached views and feeds restoreState.
   */
  private val mViewCommands = ViewCommands<LanguageChangeView>()

  /**
   * currentViewCommands holds what the view already received, so reapply can skip commands it has
   * already seen.
   */
  override fun restoreState(view: LanguageChangeView?, currentViewCommands: MutableSet<ViewCommand<LanguageChangeView>>?) {
    // An empty queue means nothing to restore.
    if (mViewCommands.isEmpty()) {
      return
    }

    mViewCommands.reapply(view, currentViewCommands)
  }

  /**
   * Keeps the model so the same showContent call can be replayed later.
   */
  inner class ShowContentCommand(val data: LanguageChangePM): ViewCommand<LanguageChangeView>("showContent", AddToEndSingleStrategy::class.java) {

    override fun apply(view: LanguageChangeView) {
      view.showContent(data)

      // Marks this command as applied for this view so a later restore does not run it again.
      getCurrentState(view).add(this)
    }
  }

  override fun showContent(data: LanguageChangePM) {
    val command = ShowContentCommand(data)
    // Records the command before any view check, so a call made with no view attached is still
    // replayed on the next attach.
    mViewCommands.beforeApply(command)
    // With no views, afterApply is skipped and the command stays only in the queue.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    val iterator = mViews.iterator();
    while (iterator.hasNext()) {
      val view = iterator.next()
      // Marks the command as delivered before invoking the view, matching what apply does during a
      // replay.
      getCurrentState(view).add(command)
      view.showContent(data)
    }

    // Lets the strategy finish its bookkeeping once every attached view has the call.
    mViewCommands.afterApply(command)
  }

  inner class SwitchToContentStateCommand: ViewCommand<LanguageChangeView>("switchToContentState", AddToEndSingleStrategy::class.java) {

    override fun apply(view: LanguageChangeView) {
      view.switchToContentState()

      getCurrentState(view).add(this)
    }
  }

  override fun switchToContentState() {
    val command = SwitchToContentStateCommand()
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    val iterator = mViews.iterator();
    while (iterator.hasNext()) {
      val view = iterator.next()
      getCurrentState(view).add(command)
      view.switchToContentState()
    }

    mViewCommands.afterApply(command)
  }

  inner class SwitchToEmptyStateCommand(val empty: EmptyViewConfig?): ViewCommand<LanguageChangeView>("switchToEmptyState", AddToEndSingleStrategy::class.java) {

    override fun apply(view: LanguageChangeView) {
      view.switchToEmptyState(empty)

      getCurrentState(view).add(this)
    }
  }

  /**
   * The null config is stored and replayed as is.
   */
  override fun switchToEmptyState(empty: EmptyViewConfig?) {
    val command = SwitchToEmptyStateCommand(empty)
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    val iterator = mViews.iterator();
    while (iterator.hasNext()) {
      val view = iterator.next()
      getCurrentState(view).add(command)
      view.switchToEmptyState(empty)
    }

    mViewCommands.afterApply(command)
  }

  inner class SwitchToErrorStateCommand(val error: ErrorViewConfig): ViewCommand<LanguageChangeView>("switchToErrorState", AddToEndSingleStrategy::class.java) {

    override fun apply(view: LanguageChangeView) {
      view.switchToErrorState(error)

      getCurrentState(view).add(this)
    }
  }

  override fun switchToErrorState(error: ErrorViewConfig) {
    val command = SwitchToErrorStateCommand(error)
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    val iterator = mViews.iterator();
    while (iterator.hasNext()) {
      val view = iterator.next()
      getCurrentState(view).add(command)
      view.switchToErrorState(error)
    }

    mViewCommands.afterApply(command)
  }

  inner class SwitchToLoadingStateCommand: ViewCommand<LanguageChangeView>("switchToLoadingState", AddToEndSingleStrategy::class.java) {

    override fun apply(view: LanguageChangeView) {
      view.switchToLoadingState()

      getCurrentState(view).add(this)
    }
  }

  override fun switchToLoadingState() {
    val command = SwitchToLoadingStateCommand()
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    val iterator = mViews.iterator();
    while (iterator.hasNext()) {
      val view = iterator.next()
      getCurrentState(view).add(command)
      view.switchToLoadingState()
    }

    mViewCommands.afterApply(command)
  }
}
