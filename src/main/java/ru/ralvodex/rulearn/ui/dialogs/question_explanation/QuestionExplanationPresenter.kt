/*
 * Turns the Params set by the controller into a QuestionExplanationPM once, on first view attach,
 * and forwards the dialog's button actions to the router. params must be assigned before the first
 * view attaches; if it is null, onFirstViewAttach and onReadMoreClicked throw.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_explanation

import com.arellomobile.mvp.InjectViewState

import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.base.DialogConfig
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpRxPresenter
import ru.ralvodex.rulearn.ui.dialogs.question_explanation.QuestionExplanationController.Params

@InjectViewState
class QuestionExplanationPresenter(private val router: QuestionExplanationRouter)
    : BaseMvpRxPresenter<QuestionExplanationView>(){

    var params: Params? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val params = this.params!!
        setupLoadContent(params)
    }

    private fun setupLoadContent(params: Params) {
        // Only the answer outcome picks the title, icon and color. For example,
        // isAnsweredCorrectly = true gives the correct-quiz title, the green thumb-up icon and the
        // correctly_answer color.
        val config =
        if (params.isAnsweredCorrectly) DialogConfig(
                titleRes = R.string.correct_quiz_alert_dialog_title,
                iconRes = R.drawable.ic_thumb_up_green,
                colorRes = R.color.correctly_answer)
        else DialogConfig(
                titleRes = R.string.incorrect_quiz_alert_dialog_title,
                iconRes = R.drawable.ic_thumb_down_orange,
                colorRes = R.color.incorrect_answer)

        val pm = QuestionExplanationPM(
                titleTextRes = config.titleRes,
                titleIconRes = config.iconRes,
                titleColorRes = config.colorRes,
                messageText = params.questionDescription,
                alignMessageLeft = true,
                finishButtonTextRes = R.string.alert_dialog_continue_button,
                bgButtonRes = params.buttonBgRes)
        // Sent through viewState, so the MVP library delivers it to the attached view.
        viewState.showContent(pm)
    }

    fun onReadMoreClicked() {
        val params = this.params!!
        router.routeToReadMoreView(params.questionId)
    }

    fun onCancelClicked() = router.close()
}
