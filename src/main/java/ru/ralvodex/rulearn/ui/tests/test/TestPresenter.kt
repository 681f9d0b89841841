/*
 * Drives a question-by-question test screen. It loads a QuestionPM from the input interactor,
 * replaces it through copy as answers are checked and submitted, and sends each new model to the
 * view. After each submitted answer, a one-second timer leads to saving progress through the
 * update interactor. Then either the next question is shown or the results dialog is opened. The
 * load, answer and timer callbacks all read and overwrite pm and passedQuestionsCount.
 */
package ru.ralvodex.rulearn.ui.tests.test

import com.arellomobile.mvp.InjectViewState
import ru.ralvodex.rulearn.database.models.TestCategoryProgressModel
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.QuestionsNotFoundException
import ru.ralvodex.rulearn.ui.base.delegates.QuestionPM
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpRxPresenter
import ru.ralvodex.rulearn.ui.dialogs.question_results.QuestionResultsController
import rx.Observable
import timber.log.Timber
import java.util.concurrent.TimeUnit

@InjectViewState
class TestPresenter(
        private val inputInteractor: BaseRxInteractor<TestController.Params, QuestionPM>,
        private val updateInteractor: BaseRxInteractor<TestCategoryProgressModel, Unit>,
        private val router: TestRouter
) : BaseMvpRxPresenter<TestView>() {

    /**
     * Must be assigned before the first view attach, because onFirstViewAttach and
     * showNextQuestionOrFinish dereference it with !!.
     */
    var params: TestController.Params? = null

    /**
     * Correct answers so far. It is seeded from the loaded model and increased once per correctly
     * submitted question.
     */
    private var passedQuestionsCount: Int = 0
    /**
     * Assigned in the load onNext, so the answer handlers must not run before a successful load.
     */
    private lateinit var pm: QuestionPM

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setupLoadTest(params!!)
    }

    private fun setupLoadTest(params: TestController.Params) {
        viewState.switchToLoadingState()

        inputInteractor.getObservable(params)
                .subscribeP(
                        onNext = { testPm ->
                            pm = testPm

                            if (pm.availableQuestions.isNotEmpty()) {
                                viewState.showContent(pm)
                                // The counter is only taken from the model when questions exist.
                                // In the empty case it stays unchanged.
                                passedQuestionsCount = pm.passedQuestionsCount
                            } else {
                                viewState.switchToEmptyState()
                            }
                        },
                        onError = { error ->
                            if (error is QuestionsNotFoundException) {
                                viewState.switchToEmptyState()
                            } else {
                                viewState.switchToErrorState(errorViewConfigCreator.createErrorViewConfig(error))
                            }
                        }
                )
    }

    fun onAnswerChecked(answerPosition: Int, isChecked: Boolean) {

        val checkedAnswersPositions = pm.checkedAnswersPositions.toMutableSet()

        // For a single-choice question the old selection is dropped, so checking answer 2 while
        // {1} is checked leaves {2}.
        if (pm.isCurrentQuestionNotMultiple) {
            checkedAnswersPositions.clear()
        }

        if (isChecked) {
            checkedAnswersPositions.add(answerPosition)
        } else {
            checkedAnswersPositions.remove(answerPosition)
        }


        // Choose stays enabled only while at least one answer is checked.
        pm = pm.copy(
                chooseButtonEnabled = !checkedAnswersPositions.isEmpty(),
                checkedAnswersPositions = checkedAnswersPositions,
                refreshAnswers = false
        )

        viewState.showContent(pm)
    }

    fun onChooseButtonClicked() {
        // Answers and the button are disabled first, so the same question cannot be submitted
        // again while the timer runs.
        pm = pm.copy(
                answersClickEnabled = false,
                chooseButtonEnabled = false,
                highlightAnswers = true
        )

        val checkedAnswersPositions = pm.checkedAnswersPositions
        val correctAnswersPositions = pm.correctAnswersPositions

        // The answer counts only on exact set equality. With correct {0,2}, checked {0,2} passes,
        // {0,2,3} fails the size check, and {0} fails containsAll.
        val isQuestionIsAnsweredCorrect = (
                checkedAnswersPositions.containsAll(correctAnswersPositions)
                        && checkedAnswersPositions.size == correctAnswersPositions.size)
        if (isQuestionIsAnsweredCorrect) {
            passedQuestionsCount++
        }

        viewState.showContent(pm)

        // Keep the answer result on screen for a second before moving on
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribeP(
                        onNext = {
                            showNextQuestionOrFinish()
                        },
                        onError = { Timber.e(it, "error") }
                )
    }

    private fun showNextQuestionOrFinish() {
        // The test is passed only if every available question was answered correctly, for example
        // 10 of 10.
        val passedAllQuestions = passedQuestionsCount == pm.availableQuestions.size
        val theLastQuestion = pm.currentQuestionPosition == pm.availableQuestions.lastIndex
        // On the last question the model is kept as is, so lastItemId then points at that last
        // question.
        val pmWithNextQuestion = if (!theLastQuestion) {
            pm.withNextQuestion()
        } else {
            pm
        }

        // In exam mode progress is stored under examCategoryId, which must be non-null whenever
        // isExam is true.
        val categoryId = if (params!!.isExam) {
            params!!.examCategoryId!!
        } else {
            params!!.categoryId
        }
        // Progress is saved after every question, marking the category finished only on the last
        // one.
        updateInteractor.getObservable(
                TestCategoryProgressModel(
                        _ID = categoryId,
                        isCategoryPassed = passedAllQuestions,
                        isCategoryFinished = theLastQuestion,
                        lastItemId = pmWithNextQuestion.currentQuestion.id,
                        passedQuestionsCount = passedQuestionsCount
                )
        ).subscribeP(
                onNext = {
                    if (theLastQuestion) {
                        // The results dialog receives the correct count as a string, the total
                        // question count and the pass flag.
                        router.routeToTestResultsView(QuestionResultsController.Params.tests(
                                passedQuestionsCount.toString(),
                                pm.questionsCount,
                                passedAllQuestions
                        )
                        )
                    } else {
                        // Selection is reset and answers re-enabled only once progress is saved; on
                        // a save error the screen switches to the error state.
                        pm = pmWithNextQuestion.copy(
                                answersClickEnabled = true,
                                checkedAnswersPositions = emptySet(),
                                highlightAnswers = false,
                                refreshAnswers = true
                        )
                        viewState.showContent(pm)
                    }
                },
                onError = { viewState.switchToErrorState(errorViewConfigCreator.createErrorViewConfig(it)) }
        )
    }

    /**
     * Canceling the results dialog pops the whole test controller.
     */
    fun onTestResultsCanceled() {
        router.close()
    }
}
