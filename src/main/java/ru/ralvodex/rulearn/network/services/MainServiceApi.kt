/*
 * Retrofit declarations for anonymous login and for turning push delivery on or off; login sends a
 * converted request body, while enabling push sends form fields.
 */
package ru.ralvodex.rulearn.network.services

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.ralvodex.rulearn.network.models.AuthAnonymRequest
import ru.ralvodex.rulearn.network.models.AuthAnonymResponse
import ru.ralvodex.rulearn.network.models.SuccessResult
import rx.Observable

interface MainServiceApi {
    @POST("login")
    fun authAnonymous(@Body request: AuthAnonymRequest): Observable<AuthAnonymResponse>

    /**
     * Отключает push-уведомления для устройства.
     */
    @DELETE("push")
    fun disablePushNotifications(): Observable<SuccessResult>

    /**
     * Posts platform, udid and push_token as form-encoded fields; all three are non-null, so
     * callers pass an empty string instead of null.
     */
    @POST("push")
    @FormUrlEncoded
    fun enablePushNotifications(@Field("platform") platform: String,
                                @Field("udid") udid: String,
                                @Field("push_token") pushToken: String): Observable<SuccessResult>
}
