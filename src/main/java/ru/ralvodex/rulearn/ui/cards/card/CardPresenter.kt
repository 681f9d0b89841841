/*
 * Runs a card quiz screen. It loads a question set through inputInteractor and shows it, and on
 * each answer click it waits one second before judging the answer. A correct answer saves category
 * progress through updateInteractor, then moves to the next question or, after the last one,
 * routes to the results dialog. A wrong answer resets the current question for another try and
 * marks the run as mistaken. The pm model is replaced by copies at each step and pushed to the
 * view again, and params must be set before the view first attaches.
 */
package ru.ralvodex.rulearn.ui.cards.card

import com.arellomobile.mvp.InjectViewState
import java.util.concurrent.TimeUnit
import ru.ralvodex.rulearn.database.models.CardCategoryProgressModel
import ru.ralvodex.rulearn.network.models.Card
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.QuestionsNotFoundException
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpRxPresenter
import ru.ralvodex.rulearn.ui.dialogs.question_results.QuestionResultsController
import rx.Observable
import timber.log.Timber

@InjectViewState
class CardPresenter(
    private val inputInteractor: BaseRxInteractor<CardController.Params, CardPM>,
    private val updateInteractor: BaseRxInteractor<CardCategoryProgressModel, Unit>,
    private val router: CardRouter
) : BaseMvpRxPresenter<CardView>() {

    private var pm: CardPM? = null

    private var selectedCard: Card? = null

    var params: CardController.Params? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // params is set from outside, and if it is still null when the view first attaches, the !!
        // throws here.
        setupLoadCards(params!!)
    }

    fun setupLoadCards(params: CardController.Params) {
        viewState.switchToLoadingState()
        val observable = inputInteractor.getObservable(params)
        // An empty question list and a QuestionsNotFoundException both lead to the empty state,
        // while any other error shows the error view.
        subscribeP(observable, onNext = { cardPm ->
            pm = cardPm
            if (!pm!!.availableQuestions.isEmpty()) {
                // The mistaken flag is carried over from the loaded model, so a mistake made
                // before a reload still counts.
                mistaken = pm!!.mistaken

                // This stored count is the base to which this session's net correct answers are
                // added when progress is saved.
                previouslyPassedCount = pm!!.passedQuestionsCount

                passedQuestions.clear()
                viewState.showContent(pm!!)
                playAudio(pm!!)
            } else {
                viewState.switchToEmptyState()
            }
        }, onError = { e ->
            if (e is QuestionsNotFoundException) {
                viewState.switchToEmptyState()
            } else {
                viewState.switchToErrorState(errorViewConfigCreator.createErrorViewConfig(e))
            }
        })
    }

    /**
     * Blocks further answer clicks and highlights the chosen card so the user sees their pick
     * before it is judged.
     */
    fun onQuestionClicked(card: Card) {
        selectedCard = card
        pm = pm!!.copy(answersClickEnabled = false, scrollToTop = false)
        pm!!.currentQuestion.updateHighlightConfig(selectedCard!!, true)
        viewState.showContent(pm!!)

        // After a one-second delay, the chosen card id is compared with the current question's
        // correctAnswerId.
        val checkQuestionCorrectnessObservable = Observable.timer(1, TimeUnit.SECONDS)
        subscribeP(checkQuestionCorrectnessObservable, onNext = {
            if (selectedCard!!.id == pm!!.currentQuestion.correctAnswerId) {
                passedQuestions.add(QuestionWrapper(card, true))
                //show the next question or finish the category
                showNextQuestionOrFinish()
            } else {
                mistakenQuestions.add(QuestionWrapper(card, false))
                repeatCurrentQuestion()
            }
        }, onError = {
            e ->
            Timber.e(e, "error")
        })
    }

    /**
     * Turns answer clicks back on, clears the highlight and sets mistaken in pm, keeping the
     * scroll position so the same question can be tried again.
     */
    private fun repeatCurrentQuestion() {
        pm = (pm!!.copy(answersClickEnabled = true, scrollToTop = false, mistaken = true))
        pm!!.currentQuestion.discardHighlightConfig()
        viewState.showContent(pm!!)
    }

    private fun showNextQuestionOrFinish() {
        // This local hides the mistaken field and reads pm's flag, which repeatCurrentQuestion
        // sets after any wrong answer.
        val mistaken = pm!!.mistaken
        val lastQuestion = pm!!.currentQuestionPosition == pm!!.availableQuestions.lastIndex
        val pmWithNextQuestion =
            if (!lastQuestion) pm!!.withNextQuestion()
            else pm!!

        // The category counts as finished only when the last question is answered with no mistake
        // during the run.
        val finish = lastQuestion && !mistaken
        // For example, 3 previously passed, 5 passed wrappers and 2 mistaken wrappers give 3 + (5
        // - 2) = 6.
        val passed = previouslyPassedCount + (passedQuestions.size - mistakenQuestions.size)

        // The answer id stored is the next question's, or the current one's when this is the last
        // question.
        val progressModel = CardCategoryProgressModel(params!!.categoryId, finish, lastQuestion, pmWithNextQuestion.currentQuestion.correctAnswerId, mistaken, passed)
        subscribeP(updateInteractor.getObservable(progressModel),
            onNext = {
                if (lastQuestion) {//last question
                    val completed = lastQuestion && !mistaken
                     // The results dialog gets the passed count as text, the total questionsCount
                     // and the completed flag.
                     val params = QuestionResultsController.Params.cards(passed.toString(), pm!!.questionsCount, completed)
                    router.routeToTestResultsView(params)
                    // The last question ends here, so no next question is shown and no audio is
                    // played.
                    return@subscribeP
                }
                pm = (pmWithNextQuestion.copy(answersClickEnabled = true, scrollToTop = true))
                pm!!.currentQuestion.discardHighlightConfig()
                viewState.showContent(pm!!)

                playAudio(pm!!)
            }, onError = {
                viewState.switchToErrorState(errorViewConfigCreator.createErrorViewConfig(it))
            })
    }

    fun onCardResultsCanceled() {
        router.close()
    }

    fun onPlayAudioButtonClicked() {
        playAudio(pm!!)
    }

    /**
     * Plays the audio of the current question's correct answer.
     */
    private fun playAudio(pm: CardPM) = viewState.playAudio(pm.currentCorrectAnswer.audio)

    /**
     * Because these are sets, a wrapper equal to one already present adds nothing to the count.
     */
    private val passedQuestions = mutableSetOf<QuestionWrapper>() //correctly answered questions
    private val mistakenQuestions = mutableSetOf<QuestionWrapper>() //mistaken questions

    private var previouslyPassedCount: Int = 0
    private var mistaken = false

    /**
     * Pairs an answered card with whether the answer was correct.
     */
    private data class QuestionWrapper(val card: Card, val isPassed: Boolean)
}
