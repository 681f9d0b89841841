/*
 * Loads all questions of the requested category from the conductor and turns them into the first
 * QuestionPM of a quiz. An empty result is turned into a QuestionsNotFoundException error.
 * Otherwise each item is wrapped as a Question, and the progress-restore fields from the params
 * decide the starting state. Threading comes from the app's default scheduling transformer.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz

import ru.ralvodex.rulearn.database.conductors.QuizRepositoriesConductor
import ru.ralvodex.rulearn.network.models.Question
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.QuestionsNotFoundException
import ru.ralvodex.rulearn.ui.base.TaskScheduler
import ru.ralvodex.rulearn.ui.base.delegates.QuestionPM
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer
import rx.Observable

class QuizInputInteractor(
        taskScheduler: TaskScheduler,
        private val conductor: QuizRepositoriesConductor
) : BaseRxInteractor<QuizController.Params, QuestionPM>(taskScheduler) {
    override fun createObservable(params: QuizController.Params): Observable<QuestionPM> =
            conductor.getItemsBy(params.categoryId)
                    .doOnNext { if (it.isEmpty()) throw QuestionsNotFoundException }
                    .map { QuestionPM.tryCreateInitState(
                            availableQuestions = it.map { Question.wrap(it) },
                            lastItemId = params.lastItemId,
                            restoreProgress = params.restoreProgress,
                            passedQuestionsCount = params.passedQuestionsCount
                    ) }

    override fun <E> schedulingTransformer(): Observable.Transformer<E, E> = getDefaultSchedulingTransformer()
}
