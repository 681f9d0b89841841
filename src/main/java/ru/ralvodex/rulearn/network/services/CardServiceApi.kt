/*
 * Retrofit declaration of the card content request; returning the raw Response lets the caller
 * read the Date header alongside the parsed body.
 */
package ru.ralvodex.rulearn.network.services

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import ru.ralvodex.rulearn.network.models.Card
import ru.ralvodex.rulearn.network.models.CardCategory
import ru.ralvodex.rulearn.network.models.Updates
import rx.Observable

interface CardServiceApi {
    @GET("content/wordpics")
    fun getCardUpdates(@Header("If-Modified-Since") afterDate: String?): Observable<Response<Updates<CardCategory, Card>>>
}
