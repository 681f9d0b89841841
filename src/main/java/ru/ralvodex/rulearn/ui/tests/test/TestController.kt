/*
 * Shows a test or exam question screen with its answers, a choose button, a question counter and
 * step dots. The arguments bundle must hold Params under TEST_PARAMS_EXTRA, and create builds that
 * bundle. The presenter is built through a Dagger subcomponent and receives the same Params. It
 * pushes QuestionPM states to showContent, while answer checks and choose clicks go back to it
 * through QuestionViewDelegate. Cancelling the results dialog is also forwarded to the presenter.
 */
package ru.ralvodex.rulearn.ui.tests.test

import android.content.res.ColorStateList
import android.os.Bundle
import android.support.v4.widget.CompoundButtonCompat
import android.support.v7.widget.AppCompatCheckBox
import android.support.v7.widget.AppCompatRadioButton
import android.view.View
import android.widget.RadioGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.applicationComponent
import ru.ralvodex.rulearn.ui.base.HighlightQuestionConfig
import ru.ralvodex.rulearn.ui.base.delegates.BaseContentDelegate
import ru.ralvodex.rulearn.ui.base.delegates.QuestionPM
import ru.ralvodex.rulearn.ui.base.delegates.QuestionViewDelegate
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpController
import ru.ralvodex.rulearn.ui.dialogs.question_results.QuestionResultsTarget
import ru.ralvodex.rulearn.ui.util.ControllerConfig
import ru.ralvodex.rulearn.ui.util.NavigationIconType
import ru.ralvodex.rulearn.ui.util.TitleConfig
import ru.ralvodex.rulearn.ui.util.bundleOfParcelable
import ru.ralvodex.rulearn.ui.util.getButtonDrawableCompat
import ru.ralvodex.rulearn.ui.util.getColorCompat
import ru.ralvodex.rulearn.ui.util.setTintCompat
import ru.ralvodex.rulearn.ui.util.isVisible
import ru.ralvodex.rulearn.ui.views.StepProgressBar

private const val TEST_PARAMS_EXTRA = "ru.ralvodex.rulearn.en.test_params"

class TestController(
        args: Bundle
) : BaseMvpController<QuestionPM>(args), TestView, QuestionResultsTarget {

    /**
     * Params are read during construction, so a bundle lacking this key fails with a null pointer
     * exception at once.
     */
    private val passedParams = args.getParcelable<Params>(TEST_PARAMS_EXTRA)!!

    /**
     * Exams get a fixed title from resources, and any other test shows the category name passed in
     * Params.
     */
    override val controllerDelegate = BaseContentDelegate(
            this, ControllerConfig(
                contentLayoutResId = R.layout.content_test,
                titleConfig = if (passedParams.isExam) TitleConfig.fromRes(R.string.test_exam_title)
                              else TitleConfig.fromText(passedParams.categoryName),
                navigationIcon = NavigationIconType.Back,
                themeStyleRes = R.style.TangerinTheme))

    @InjectPresenter
    lateinit var presenter: TestPresenter

    private val answersContainer by bindView<RadioGroup>(R.id.radio_answers)
    private val progress by bindView<StepProgressBar>(R.id.progress_bar)
    private var questionActivityDelegate by bindProperty<QuestionViewDelegate>()

    @ProvidePresenter
    fun createPresenter(): TestPresenter {
        // This requires the controller to be attached to an activity. isExam is passed to
        // TestModule, and params is set on the presenter before it is returned to the binder.
        return activity!!
                .applicationComponent.plusTestComponent(TestModule(this, passedParams.isExam))
                .testPresenter().apply { params = passedParams }
    }

    override fun initView(view: View) {
        super.initView(view)
        // The delegate is created for each inflated view, and showContent uses it.
        questionActivityDelegate = QuestionViewDelegate(view)
        questionActivityDelegate.init(chooseButtonClickAction = { presenter.onChooseButtonClicked() },
                answerCheckedAction = { position, isChecked -> presenter.onAnswerChecked(position, isChecked) })
    }

    override fun showContent(data: QuestionPM) {
        super.showContent(data)
        questionActivityDelegate.showContent(
                data.currentQuestion,
                data.checkedAnswersPositions,
                data.refreshAnswers)
        questionActivityDelegate.isAnswerClickEnabled(data.answersClickEnabled)
        questionActivityDelegate.isChooseButtonEnabled(data.chooseButtonEnabled)
        questionActivityDelegate.showAnswerNumber(
                R.string.test_question_number,
                data.currentQuestionNumber,
                data.questionsCount)
        // Colours are applied only when the state's highlightAnswers flag is set.
        if (data.highlightAnswers) highlightAnswers(data.highlightConfigs)
        // Each available question gets one dot. For example, 10 questions with
        // currentQuestionPosition 3 give ten dots with the fourth active, because the index is
        // zero-based.
        progress.maxNumDots = data.availableQuestions.count()
        progress.currentActiveDotIndex = data.currentQuestionPosition
        progress.isVisible = true
    }

    override fun onQuestionResultsCanceled() {
        presenter.onTestResultsCanceled()
    }

    /**
     * Each config's position indexes a child of the answers RadioGroup. A position with no child,
     * or a child of another view type, reaches the else branch and throws IllegalStateException.
     */
    private fun highlightAnswers(configs: List<HighlightQuestionConfig>) {
        configs.forEach { (position, highlightType) ->
            val answerColorStateList = ColorStateList.valueOf(
                    activity!!.getColorCompat(highlightType.colorRes))

            val answer = answersContainer.getChildAt(position)
            when (answer) {
                is AppCompatRadioButton -> {
                    // Radio buttons are tinted through their button drawable with a single colour.
                    // Check boxes get the colour state list through CompoundButtonCompat.
                    answer.getButtonDrawableCompat()?.setTintCompat(
                            activity!!.getColorCompat(highlightType.colorRes))
                    answer.setTextColor(answerColorStateList)
                }
                is AppCompatCheckBox -> {
                    CompoundButtonCompat.setButtonTintList(answer, answerColorStateList)
                    answer.setTextColor(answerColorStateList)
                }
                else -> error("Method supports only AppCompatRadioButton and AppCompatCheckBox views.")
            }
        }
    }

    /**
     * Params travel inside the controller's arguments bundle as a Parcelable generated by
     * PaperParcel. The fields from categoryId through passedQuestionsCount are destructured by
     * position in TestInputInteractor.
     */
    @PaperParcel
    data class Params(
            val categoryId: Int,
            val categoryName: String,
            val lastItemId: Int? = null,
            val restoreProgress: Boolean = false,
            val passedQuestionsCount: Int = 0,
            val isExam: Boolean,
            val examCategoryId: Int?
    ) : PaperParcelable {
        companion object {
            @JvmField val CREATOR = PaperParcelTestController_Params.CREATOR
        }
    }

    companion object {
        /**
         * Params are stored under the same key that the constructor reads back.
         */
        fun create(params: Params) = TestController(
                bundleOfParcelable(TEST_PARAMS_EXTRA, params))
    }
}
