/*
 * Shows the result of a finished set of questions as a dialog, using a Conductor controller with a
 * Moxy presenter. `create` puts `Params` into the bundle and sets the target controller, and the
 * constructor reads them back. `providePresenter` builds the presenter through a Dagger
 * subcomponent and gives it the same params. The presenter's `QuestionResultsPM` reaches
 * `showContent`, which copies it into the alert view. Tapping the background, the finish button
 * and pressing back all go to `presenter.onCancelClicked`.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_results

import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.annotation.StyleRes
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bluelinelabs.conductor.Controller

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.applicationComponent
import ru.ralvodex.rulearn.ui.base.DialogConfig
import ru.ralvodex.rulearn.ui.base.DialogTextConfig
import ru.ralvodex.rulearn.ui.base.delegates.BaseContentDelegate
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpController
import ru.ralvodex.rulearn.ui.util.bundleOfParcelable
import ru.ralvodex.rulearn.ui.util.ControllerConfig
import ru.ralvodex.rulearn.ui.util.DummyViewHelper
import ru.ralvodex.rulearn.ui.views.StyledAlertView

/**
 * The same key both writes the bundle in `create` and reads it in `passedParams`, so changing it
 * in only one place makes the non-null read fail.
 */
private const val EXTRA_QUESTION_RESULTS_PARAMS = "ru.ralvodex.rulearn.en.question_results_params"

class QuestionResultsController(
        args: Bundle
) : BaseMvpController<QuestionResultsPM>(args), QuestionResultsView {

    companion object {
        /**
         * The two bounds on `T` make the compiler reject any target that is not both a
         * `Controller` and a `QuestionResultsTarget`.
         */
        fun <T> create(params: Params, target: T): QuestionResultsController
                where T : Controller, T : QuestionResultsTarget {
            val bundle = bundleOfParcelable(EXTRA_QUESTION_RESULTS_PARAMS, params)
            return QuestionResultsController(bundle).apply { setTargetController(target) }
        }
    }

    @InjectPresenter
    lateinit var presenter: QuestionResultsPresenter
    /**
     * Throws during construction if the bundle lacks this key; `create` is the path that always
     * supplies it. It must stay declared above `controllerDelegate`, which reads `themeStyleRes`
     * while being initialised.
     */
    private val passedParams = args.getParcelable<Params>(EXTRA_QUESTION_RESULTS_PARAMS)!!
    private val finishAlertView: StyledAlertView by bindView(R.id.finish_alert_view)
    private val backgroundWindow: View by bindView(R.id.dialog_background)

    override val elceHelper = DummyViewHelper()

    /**
     * The dialog's theme comes from the chosen `Params` preset, so each preset also decides the
     * styling.
     */
    override val controllerDelegate = BaseContentDelegate(
            this,
            ControllerConfig(contentLayoutResId = R.layout.content_question_results,
                    themeStyleRes = passedParams.themeStyleRes)
    )

    @ProvidePresenter
    fun providePresenter(): QuestionResultsPresenter {
        // `activity!!` throws if the controller is not attached. The params are set on the
        // presenter before it is returned to Moxy.
        return activity!!.applicationComponent.plusQuestionResultsComponent(QuestionResultsModule(this)).presenter()
                .apply { params = passedParams }
    }

    override fun initView(view: View) {
        super.initView(view)

        // Tapping outside the alert is handled the same way as the finish button and back press.
        backgroundWindow.setOnClickListener {
            presenter.onCancelClicked()
        }
    }

    override fun showContent(data: QuestionResultsPM) {

        finishAlertView.setTitleText(data.titleTextRes)
        finishAlertView.setTitleColor(data.titleColorRes)
        // Resolving the message needs a `Context`, so this also throws if called while detached.
        finishAlertView.setMessage(data.resolveMessage(activity!!))
        finishAlertView.setTitleIcon(data.titleIconRes)
        finishAlertView.setFinishButtonText(data.finishButtonTextRes)
        finishAlertView.setFinishButtonClickAction { presenter.onCancelClicked() }
        finishAlertView.setFinishButtonBgResource(data.bgButtonRes)
    }

    /**
     * Returning true consumes the back press, so closing is left entirely to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onCancelClicked()
        return true
    }

    @PaperParcel
    data class Params(
            val dialogTextConfig: DialogTextConfig,
            val isQuestionPassed: Boolean,
            @StyleRes val themeStyleRes: Int,
            val passedDialogConfig: DialogConfig,
            val failedDialogConfig: DialogConfig,
            @DrawableRes val buttonBgRes: Int
    ) : PaperParcelable {
        companion object {
            @JvmField val CREATOR = PaperParcelQuestionResultsController_Params.CREATOR

            /**
             * The quiz preset always marks the result as passed, yet it still supplies a failed
             * config.
             */
            fun quizzee(passedQuestionsCount: String, questionsCount: String): Params {
                return Params(
                        dialogTextConfig = DialogTextConfig.default(passedQuestionsCount, questionsCount),
                        isQuestionPassed = true,
                        themeStyleRes = R.style.BarneyTheme,
                        passedDialogConfig = DialogConfig.passed(R.string.finished_quiz_alert_dialog_title),
                        failedDialogConfig = DialogConfig.failed(iconRes = R.drawable.ic_thumb_down_orange),
                        buttonBgRes = R.drawable.bg_button_barney_round
                )
            }

            /**
             * Unlike `quizzee`, the passed flag comes from the caller.
             */
            fun tests(passedQuestionsCount: String, questionsCount: String, isQuestionPassed: Boolean): Params {
                return Params(
                        dialogTextConfig = DialogTextConfig.default(passedQuestionsCount, questionsCount),
                        isQuestionPassed = isQuestionPassed,
                        themeStyleRes = R.style.TangerinTheme,
                        passedDialogConfig = DialogConfig.passed(R.string.finished_test_alert_dialog_title),
                        failedDialogConfig = DialogConfig.failed(iconRes = R.drawable.ic_thumb_down_orange),
                        buttonBgRes = R.drawable.bg_button_tangerin_round
                )
            }

            /**
             * Same as `tests` except for the green styling and a failed config that sets its own
             * title rather than the orange thumb-down icon.
             */
            fun cards(passedQuestionsCount: String, questionsCount: String, isQuestionPassed: Boolean): Params {
                return Params(
                        dialogTextConfig = DialogTextConfig.default(passedQuestionsCount, questionsCount),
                        isQuestionPassed = isQuestionPassed,
                        themeStyleRes = R.style.GreenTheme,
                        passedDialogConfig = DialogConfig.passed(R.string.finished_test_alert_dialog_title),
                        failedDialogConfig = DialogConfig.failed(R.string.cards_result_dialog_failed_title),
                        buttonBgRes = R.drawable.bg_button_green_round
                )
            }
        }
    }
}
