/*
 * Shows one quiz question at a time for a category and passes the user's choices to QuizPresenter.
 * Its Params come from the bundle that create fills. createPresenter builds a QuizComponent whose
 * module holds this controller, then gives the presenter those Params. initView wires the
 * QuestionViewDelegate to presenter callbacks, and it must run before showContent, which draws
 * each QuestionPM into that delegate, the image and the step progress bar. When an explanation or
 * results dialog is cancelled, the callback goes straight back to the presenter.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import paperparcel.PaperParcel
import paperparcel.PaperParcelable
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.applicationComponent
import ru.ralvodex.rulearn.ui.base.delegates.BaseContentDelegate
import ru.ralvodex.rulearn.ui.base.delegates.QuestionPM
import ru.ralvodex.rulearn.ui.base.delegates.QuestionViewDelegate
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpController
import ru.ralvodex.rulearn.ui.dialogs.question_explanation.QuestionExplanationTarget
import ru.ralvodex.rulearn.ui.dialogs.question_results.QuestionResultsTarget
import ru.ralvodex.rulearn.ui.util.ControllerConfig
import ru.ralvodex.rulearn.ui.util.NavigationIconType
import ru.ralvodex.rulearn.ui.util.TitleConfig
import ru.ralvodex.rulearn.ui.util.bundleOfParcelable
import ru.ralvodex.rulearn.ui.util.loadCenterCropImage
import ru.ralvodex.rulearn.ui.util.isVisible
import ru.ralvodex.rulearn.ui.views.StepProgressBar

/**
 * Bundle key that create writes and the constructor reads, so the two must match.
 */
private const val EXTRA_QUIZ_PARAMS = "ru.ralvodex.rulearn.en.quiz_params"

class QuizController(args: Bundle) : BaseMvpController<QuestionPM>(args), QuizView,
        QuestionExplanationTarget, QuestionResultsTarget {
    /**
     * Launch arguments for a quiz; lastItemId, restoreProgress and passedQuestionsCount default to
     * null, false and 0 and reach QuestionPM.tryCreateInitState through QuizInputInteractor.
     */
    @PaperParcel
    data class Params(
            val categoryId: Int,
            val categoryName: String,
            val lastItemId: Int? = null,
            val restoreProgress : Boolean = false,
            val passedQuestionsCount : Int = 0
    ) : PaperParcelable {
        companion object {
            /**
             * Exposed as a static field so Android's Parcelable machinery can find the creator
             * when the bundle is read back.
             */
            @JvmField val CREATOR = PaperParcelQuizController_Params.CREATOR
        }
    }

    /**
     * Throws NullPointerException when the bundle has no params under EXTRA_QUIZ_PARAMS, so the
     * controller should be built through create.
     */
    private val passedParams: QuizController.Params = args.getParcelable<QuizController.Params>(EXTRA_QUIZ_PARAMS)!!

    /**
     * The toolbar title is the category name from the params.
     */
    override val controllerDelegate: BaseContentDelegate = BaseContentDelegate(
            controller = this,
            config = ControllerConfig(
                    titleConfig = TitleConfig.fromText(passedParams.categoryName),
                    contentLayoutResId = R.layout.content_quiz,
                    navigationIcon = NavigationIconType.Back,
                    themeStyleRes = R.style.BarneyTheme
            )
    )

    /**
     * Assigned in initView and read in showContent, so content can only be shown after the view is
     * set up.
     */
    private var questionActivityDelegate : QuestionViewDelegate by bindProperty()

    private val answerImage: ImageView by bindView(R.id.question_image)

    private val progress: StepProgressBar by bindView(R.id.progress_bar)

    override fun initView(view: View) {
        super.initView(view)
        questionActivityDelegate = QuestionViewDelegate(view)
        // The choose button and each answer toggle go to the presenter, which gets the answer
        // position and its new checked state.
        questionActivityDelegate.init(
                chooseButtonClickAction = { presenter.onChooseButtonClicked() },
                answerCheckedAction = { position, checked -> presenter.onAnswerChecked(position, checked)}
        )
    }

    @InjectPresenter
    lateinit var presenter: QuizPresenter

    @ProvidePresenter
    fun createPresenter(): QuizPresenter = activity!!.applicationComponent
            .plusQuizComponent(QuizModule(this))
            .presenter()
            .apply {
                params = passedParams
            }

    override fun showContent(data: QuestionPM) {
        super.showContent(data)
        questionActivityDelegate.showContent(
                data = data.currentQuestion,
                checkedAnswersPositions = data.checkedAnswersPositions,
                recreateAnswers = data.refreshAnswers
        )
        // let is called on the possibly null url without a safe call, so a question with no image
        // still calls loadImage(null), which hides the image view.
        data.currentQuestion.image?.url.let { loadImage(it) }
        questionActivityDelegate.isAnswerClickEnabled(data.answersClickEnabled)
        questionActivityDelegate.isChooseButtonEnabled(data.chooseButtonEnabled)
        questionActivityDelegate.showAnswerNumber(
                questionNumberText = R.string.quiz_question_number,
                questionNumber = data.currentQuestionNumber,
                questionsCount = data.questionsCount
        )
        // One dot per available question, so 10 questions give 10 dots, with the current
        // question's position marked active.
        progress.maxNumDots = data.availableQuestions.size
        progress.currentActiveDotIndex = data.currentQuestionPosition
        progress.isVisible = true
    }

    override fun onQuestionExplanationCanceled() {
        presenter.onQuizExplanationCanceled()
    }

    override fun onQuestionResultsCanceled() {
        presenter.onQuizResultsCanceled()
    }

    /**
     * The image view is hidden for a null or empty uri and shown for any other value.
     */
    private fun loadImage(imageUri: String?) {
        answerImage.loadCenterCropImage(
                null,
                imageUri
        )
        if (imageUri.isNullOrEmpty()) answerImage.visibility = View.GONE
        else answerImage.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Packs params into a bundle under EXTRA_QUIZ_PARAMS, which the constructor reads back.
         */
        fun create(params : Params) : QuizController = QuizController(
                bundleOfParcelable(EXTRA_QUIZ_PARAMS, params)
        )
    }
}
