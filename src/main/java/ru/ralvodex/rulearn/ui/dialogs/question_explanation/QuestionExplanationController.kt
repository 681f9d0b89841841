/*
 * Shows an explanation dialog after a quiz answer. The arguments bundle carries a Params parcel,
 * which sets the theme of the content delegate and is handed to the presenter when the presenter
 * is built through the controller's Dagger subcomponent. The presenter turns Params into a
 * QuestionExplanationPM and passes it to showContent, which fills the StyledAlertView. Background
 * taps, back presses and the finish button all go to presenter.onCancelClicked, and read-more goes
 * to onReadMoreClicked. Instances are built through create, which also sets the Conductor target
 * controller.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_explanation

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
import ru.ralvodex.rulearn.ui.base.delegates.BaseContentDelegate
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpController
import ru.ralvodex.rulearn.ui.util.bundleOfParcelable
import ru.ralvodex.rulearn.ui.util.ControllerConfig
import ru.ralvodex.rulearn.ui.util.DummyViewHelper
import ru.ralvodex.rulearn.ui.views.StyledAlertView

/**
 * Bundle key under which create stores Params and the constructor reads them back.
 */
private const val EXTRA_QUESTION_EXPLANATION_PARAMS = "ru.ralvodex.rulearn.en.question_explanation_params"

class QuestionExplanationController(args: Bundle)
    : BaseMvpController<QuestionExplanationPM>(args), QuestionExplanationView {

    @InjectPresenter lateinit var presenter: QuestionExplanationPresenter
    /**
     * Used by the presenter binder to create the presenter; it sets params before the presenter is
     * attached so onFirstViewAttach can read them. It relies on passedParams, which is filled
     * during construction.
     */
    @ProvidePresenter fun providePresenter(): QuestionExplanationPresenter {
        return activity!!
                .applicationComponent
                .plusQuestionDescriptionComponent(QuestionExplanationModule(this))
                .presenter()
                .apply { this.params = passedParams }
    }

    /**
     * Throws if the bundle has no Params under this key, so controllers must be built via create
     * or with the same key.
     */
    private val passedParams = args.getParcelable<Params>(EXTRA_QUESTION_EXPLANATION_PARAMS)!!
    private val finishAlertView by bindView<StyledAlertView>(R.id.finish_alert_view)
    private val backgroundWindow by bindView<View>(R.id.dialog_background)

    override val elceHelper = DummyViewHelper()
    override val controllerDelegate = BaseContentDelegate(
            controller = this,
            config = ControllerConfig(
                    contentLayoutResId = R.layout.content_question_explanation,
                    themeStyleRes = passedParams.themeStyleRes
            )
    )

    override fun initView(view: View) {
        super.initView(view)
        // Tapping outside the alert dismisses the dialog by the same path as the finish button.
        backgroundWindow.setOnClickListener { presenter.onCancelClicked() }
    }

    override fun showContent(data: QuestionExplanationPM) {
        finishAlertView.setTitleText(data.titleTextRes)
        finishAlertView.setTitleColor(data.titleColorRes)
        finishAlertView.setMessage(data.messageText)
        finishAlertView.setTitleIcon(data.titleIconRes)
        finishAlertView.setFinishButtonText(data.finishButtonTextRes)
        finishAlertView.setFinishButtonClickAction { presenter.onCancelClicked() }
        finishAlertView.setReadMoreClickAction { presenter.onReadMoreClicked() }
        finishAlertView.setFinishButtonBgResource(data.bgButtonRes)
    }

    /**
     * Returning true consumes the back press, so closing is left to the router through the
     * presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onCancelClicked()
        return true
    }

    @PaperParcel
    data class Params(
            val isAnsweredCorrectly: Boolean,
            val questionDescription: String,
            val questionId: Int,
            @StyleRes val themeStyleRes: Int,
            @DrawableRes val buttonBgRes: Int
    ): PaperParcelable {

        companion object {
            /**
             * Exposed as a static field so Android's Parcelable lookup can rebuild Params from the
             * bundle.
             */
            @JvmField val CREATOR = PaperParcelQuestionExplanationController_Params.CREATOR

            /**
             * Params preset with the BarneyTheme style and its matching round button background.
             */
            fun quizzee(
                    isAnsweredCorrectly: Boolean,
                    questionDescription: String,
                    questionId: Int) =
                    Params(
                            isAnsweredCorrectly = isAnsweredCorrectly,
                            questionDescription = questionDescription,
                            questionId = questionId,
                            themeStyleRes = R.style.BarneyTheme,
                            buttonBgRes = R.drawable.bg_button_barney_round
                    )
        }
    }

    companion object {
        /**
         * T must be both a Conductor Controller and a QuestionExplanationTarget; it becomes the
         * targetController of the new dialog.
         */
        fun <T> create(params: Params, target: T): QuestionExplanationController where
                T : Controller, T : QuestionExplanationTarget {
            return QuestionExplanationController(args = bundleOfParcelable(EXTRA_QUESTION_EXPLANATION_PARAMS, params))
                    .apply { targetController = target }
        }
    }
}
