/*
 * Retrofit declaration of the quiz content request; returning the raw Response lets the caller
 * read the Date header besides the parsed updates.
 */
package ru.ralvodex.rulearn.network.services

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import ru.ralvodex.rulearn.network.models.QuestionCategory
import ru.ralvodex.rulearn.network.models.Quiz
import ru.ralvodex.rulearn.network.models.Updates
import rx.Observable

interface QuizServiceApi {
    @GET("content/wikiquiz")
    fun getQuizUpdates(@Header("If-Modified-Since") afterDate: String?): Observable<Response<Updates<QuestionCategory, Quiz>>>
}
