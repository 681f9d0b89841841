/*
 * Builds the dialog's display model from the controller's Params once, on the first view attach,
 * and pushes it to the view state. When the dialog is canceled, it closes it through the router.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_results

import com.arellomobile.mvp.InjectViewState

import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpRxPresenter

@InjectViewState
class QuestionResultsPresenter(
    private val router: QuestionResultsRouter
) : BaseMvpRxPresenter<QuestionResultsView>() {

  /**
   * Must be set before the first view attaches, because the !! in onFirstViewAttach throws if it
   * is null.
   */
  var params: QuestionResultsController.Params? = null

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    setupLoadContent(params!!)
  }

  private fun setupLoadContent(params: QuestionResultsController.Params) {
    // isQuestionPassed picks the passed or the failed config for each title field.
    val pm = QuestionResultsPM(
        titleTextRes = (if (params.isQuestionPassed) params.passedDialogConfig else params.failedDialogConfig).titleRes,
        titleIconRes = (if (params.isQuestionPassed) params.passedDialogConfig else params.failedDialogConfig).iconRes,
        titleColorRes = (if (params.isQuestionPassed) params.passedDialogConfig else params.failedDialogConfig).colorRes,
        textConfig = params.dialogTextConfig,
        alignMessageLeft = true,
        bgButtonRes = params.buttonBgRes
    )
    viewState.showContent(pm)
  }

  fun onCancelClicked() = router.close()

}
