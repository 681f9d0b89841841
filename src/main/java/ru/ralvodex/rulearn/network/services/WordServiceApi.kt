package ru.ralvodex.rulearn.network.services

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

import ru.ralvodex.rulearn.network.models.SubscriptionResult
import ru.ralvodex.rulearn.network.models.Updates
import ru.ralvodex.rulearn.network.models.Word
import ru.ralvodex.rulearn.network.models.WordCategory

import rx.Observable

/**
 * getWordUpdates returns the raw Response so the caller can read the Date header. Subscribe and
 * unsubscribe use the same path and differ only in GET versus DELETE.
 */
interface WordServiceApi {

    /**
     * Get word updates
     * If [afterDate] is null, get all words on server
     */
    @GET("content/wordlearn")
    fun getWordUpdates(@Header("If-Modified-Since") afterDate: String?):
            Observable<Response<Updates<WordCategory, Word>>>

    /**
     * Subscribe for updates on word category
     */
    @GET("subscription/{category_id}")
    fun subscribeWordCategory(@Path("category_id") categoryId: Int):
            Observable<SubscriptionResult>

    /**
     * Unsubscribe from word category updates
     */
    @DELETE("subscription/{category_id}")
    fun unsubscribeWordCategory(@Path("category_id") categoryId: Int):
            Observable<SubscriptionResult>
}
