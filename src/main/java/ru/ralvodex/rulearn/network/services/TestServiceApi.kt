/*
 * Retrofit declaration of the test content request; the header is omitted when afterDate is null,
 * and the raw Response exposes the response headers.
 */
package ru.ralvodex.rulearn.network.services

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import ru.ralvodex.rulearn.network.models.QuestionCategory
import ru.ralvodex.rulearn.network.models.Test
import ru.ralvodex.rulearn.network.models.Updates
import rx.Observable

interface TestServiceApi {
    @GET("content/testing")
    fun getTestUpdates(@Header("If-Modified-Since") afterDate: String?): Observable<Response<Updates<QuestionCategory, Test>>>
}
