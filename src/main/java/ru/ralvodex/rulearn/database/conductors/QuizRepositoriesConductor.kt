/*
 * Declares the quiz conductor contract: the generic RepositoriesConductor operations plus
 * quiz-specific lookups, a single quiz by id, and a category progress update, all exposed as Rx
 * observables.
 */
package ru.ralvodex.rulearn.database.conductors

import kotlin.Unit

import ru.ralvodex.rulearn.database.models.QuizCategoryFullInfoModel
import ru.ralvodex.rulearn.database.models.QuizCategoryProgressModel
import ru.ralvodex.rulearn.network.models.QuestionCategory
import ru.ralvodex.rulearn.network.models.Quiz

import rx.Observable

interface QuizRepositoriesConductor : RepositoriesConductor<QuestionCategory, Quiz> {
    /**
     * A null parentCategoryId is allowed, since the parameter is nullable.
     */
    fun getCategories(parentCategoryId: Int?): Observable<List<QuizCategoryFullInfoModel>>
    fun getItemBy(id: Int): Observable<Quiz>
    fun updateCategoryProgress(quizProgress: QuizCategoryProgressModel): Observable<Unit>
}
