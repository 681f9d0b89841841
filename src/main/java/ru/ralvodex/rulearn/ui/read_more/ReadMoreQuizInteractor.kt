/*
 * Loads a quiz by item id and turns it into read-more content, with its explanation as text and
 * its correct answers as title.
 */
package ru.ralvodex.rulearn.ui.read_more

import ru.ralvodex.rulearn.database.conductors.QuizRepositoriesConductor
import ru.ralvodex.rulearn.network.models.Quiz
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer

import rx.Observable

class ReadMoreQuizInteractor constructor(appTaskScheduler: AppTaskScheduler,
                                         private val conductor: QuizRepositoriesConductor)
    : BaseRxInteractor<ReadMoreController.Params, ReadMorePM>(appTaskScheduler) {

    override fun createObservable(params: ReadMoreController.Params): Observable<ReadMorePM> {
        // A null quiz or null explanation throws inside map, which Rx delivers as an error, so the
        // presenter shows its error state.
        return conductor.getItemBy(params.itemId)
                .map { ReadMorePM(it!!.explanation!!, getQuizTitle(it)) }
    }

    override fun <E: Any?> schedulingTransformer() = getDefaultSchedulingTransformer<E>()

    private fun getQuizTitle(quiz: Quiz?): String {
        // Joins correct answer texts with ", ", so correct A and C give "A, C". No correct
        // answers, a null quiz or a null answer list give "".
        return quiz?.answers?.filter { it.isCorrect }?.map { it.text }?.joinToString() ?: ""
    }
}
