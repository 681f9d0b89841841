/*
 * Loads a test's questions for a category and turns them into the initial QuestionPM screen state.
 * isExam decides whether the questions come from the exam items or the regular items.
 */
package ru.ralvodex.rulearn.ui.tests.test

import ru.ralvodex.rulearn.database.conductors.TestRepositoriesConductor
import ru.ralvodex.rulearn.network.models.Question
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.QuestionsNotFoundException
import ru.ralvodex.rulearn.ui.base.TaskScheduler
import ru.ralvodex.rulearn.ui.base.delegates.QuestionPM
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer
import rx.Observable

class TestInputInteractor(
        taskScheduler: TaskScheduler,
        private val conductor: TestRepositoriesConductor,
        private val isExam: Boolean
) : BaseRxInteractor<TestController.Params, QuestionPM>(taskScheduler) {

    override fun createObservable(params: TestController.Params): Observable<QuestionPM> {
        // Destructuring takes the first five Params components by position, so reordering the
        // properties of Params would change what these names receive.
        val (categoryId, _, lastItemId, restoreProgress, passedQuestionsCount) = params
        val observable = if (isExam) conductor.getExamItemsBy(categoryId)
        else conductor.getItemsBy(categoryId)
        // An empty list becomes QuestionsNotFoundException, which ends the stream with an error
        // before any mapping runs.
        return observable.doOnNext { questions ->
            if (questions.isEmpty()) {
                throw QuestionsNotFoundException
            }
        }
        .map { questions -> questions.map { Question.wrap(it) } }
        .map {
            QuestionPM.tryCreateInitState(it, lastItemId, restoreProgress, passedQuestionsCount)
        }
    }

    override fun <E> schedulingTransformer(): Observable.Transformer<E, E> = getDefaultSchedulingTransformer()
}
