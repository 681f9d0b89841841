/*
 * Drives one quiz session. On first view attach it loads a QuestionPM through inputInteractor.
 * Each answer tap and each choose-button press then replaces pm with a modified copy and pushes
 * that copy to the view. After the explanation dialog closes, it saves progress through
 * updateInteractor, then either moves to the next question or, on the last one, routes to the
 * results dialog. params must be set before the first attach, and pm is non-null only after a
 * successful load; every handler below dereferences both with !!.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz

import com.arellomobile.mvp.InjectViewState
import ru.ralvodex.rulearn.database.models.QuizCategoryProgressModel
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.QuestionsNotFoundException
import ru.ralvodex.rulearn.ui.base.delegates.QuestionPM
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpRxPresenter
import ru.ralvodex.rulearn.ui.dialogs.question_explanation.QuestionExplanationController
import ru.ralvodex.rulearn.ui.dialogs.question_results.QuestionResultsController

@InjectViewState
class QuizPresenter(
    private val router: QuizRouter,
    private val inputInteractor: BaseRxInteractor<QuizController.Params, QuestionPM>,
    private val updateInteractor: BaseRxInteractor<QuizCategoryProgressModel, Unit>
) : BaseMvpRxPresenter<QuizView>() {

    /**
     * Must be assigned before onFirstViewAttach runs; it also supplies categoryId when progress is
     * saved.
     */
    var params: QuizController.Params? = null
    private var passedQuestionsCount = 0
    private var pm: QuestionPM? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Throws if params was never set.
        setupLoadQuiz(params!!)
    }

    private fun setupLoadQuiz(params: QuizController.Params) {
        viewState.switchToLoadingState()
        subscribeP(
            inputInteractor.getObservable(params),
            { quiz ->
                pm = quiz
                if (pm!!.availableQuestions.isNotEmpty()) {
                    viewState.showContent(pm!!)
                    // Seeds the correct-answer counter from the loaded model; this only happens
                    // when there are questions to show.
                    passedQuestionsCount = pm!!.passedQuestionsCount
                } else viewState.switchToEmptyState()
            },
            { error ->
                if (error is QuestionsNotFoundException) viewState.switchToEmptyState()
                else viewState.switchToErrorState(errorViewConfigCreator.createErrorViewConfig(error))
            }
        )
    }

    fun onAnswerChecked(answerPosition: Int, isChecked: Boolean) {
        val checkedAnswersPositions = pm!!.checkedAnswersPositions.toMutableSet()
        // For a single-choice question every earlier check is dropped first: with {1} checked,
        // tapping 2 gives {2}, and unchecking 1 gives {}. Multiple-choice sets keep accumulating.
        if (pm!!.isCurrentQuestionNotMultiple) checkedAnswersPositions.clear()
        if (isChecked) checkedAnswersPositions.add(answerPosition)
        else checkedAnswersPositions.remove(answerPosition)
        // The choose button is enabled only while at least one answer is checked; refreshAnswers
        // is false here, unlike the next-question path, which sets it true.
        pm = pm!!.copy(checkedAnswersPositions = checkedAnswersPositions, chooseButtonEnabled = checkedAnswersPositions.isNotEmpty(), refreshAnswers = false)
        viewState.showContent(pm!!)
    }

    fun onChooseButtonClicked() {
        // Locks answering and the choose button in the model before scoring.
        pm = pm!!.copy(answersClickEnabled = false, chooseButtonEnabled = false)
        val checkedAnswers = pm!!.checkedAnswersPositions
        val correctAnswers = pm!!.correctAnswersPositions
        // Only an exact set match counts. With correct {0,2}: checked {0,2} passes, {0,1,2} fails
        // the size test, and {0} fails containsAll.
        val isCorrectAnswers = checkedAnswers.containsAll(correctAnswers) && checkedAnswers.size == correctAnswers.size
        if (isCorrectAnswers) passedQuestionsCount++
        viewState.showContent(pm!!)

        val solvedQuestionId = pm!!.currentQuestion.id
        // Throws if the current question has no explanation.
        val explanation = pm!!.currentQuestion.explanation!!
        val params = QuestionExplanationController.Params.quizzee(isCorrectAnswers, explanation, solvedQuestionId)
        router.routeToQuizExplanationView(params)
    }

    fun onQuizExplanationCanceled() {
        val currentPos = pm!!.currentQuestionPosition
        // The last question is reached when the position equals the final index, for example
        // position 9 of 10 questions.
        val quizFinished = currentPos == pm!!.availableQuestions.lastIndex
        // On the last question the model is left as it is, so lastItemId records that question;
        // otherwise the model advances first and lastItemId names the next question.
        val actualizedPm = if (quizFinished) pm!! else pm!!.withNextQuestion()
        val progressModel = QuizCategoryProgressModel(
            _ID = params!!.categoryId,
            isCategoryPassed = quizFinished,
            lastItemId = actualizedPm.currentQuestion.id,
            passedQuestionsCount = passedQuestionsCount
        )
        // Progress is saved before the UI moves on. If the save fails, the view shows the error
        // state and pm keeps its pre-advance value.
        subscribeP(
            updateInteractor.getObservable(progressModel),
            {
                if (quizFinished) {
                    // The correct count is passed as a string, next to the total question count.
                    val params = QuestionResultsController.Params
                        .quizzee(passedQuestionsCount.toString(), pm!!.questionsCount)
                    router.routeToQuizResultsView(params)
                } else {
                    // The new question starts with no checks and refreshAnswers set.
                    pm = actualizedPm.copy(answersClickEnabled = true, checkedAnswersPositions = emptySet(), refreshAnswers = true)
                    viewState.showContent(pm!!)
                }
            },
            {
                viewState.switchToErrorState(errorViewConfigCreator.createErrorViewConfig(it))
            }
        )
    }

    fun onQuizResultsCanceled() {
        // Leaving the results dialog closes the whole quiz screen.
        router.close()
    }
}
