/*
 * Decorates Retrofit's RxJava call adapter so that failed calls carry typed backend errors. HTTP
 * errors from each Observable are parsed into ServerError with Retrofit's own body converter, and
 * non-HTTP or unparsable errors pass through unchanged.
 */
package ru.ralvodex.rulearn.network

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.HttpException

import rx.Observable

import timber.log.Timber

internal class RxCallAdapterWrapper(private val retrofit: Retrofit,
                                    private val wrapped: CallAdapter<Any, Any>)
    : CallAdapter<Any, Any> {

    override fun adapt(call: Call<Any>?): Any {
        // This assumes the wrapped adapter yields an Observable; the error is swapped, but the
        // stream still ends with onError.
        return (wrapped.adapt(call) as Observable<Any>)
            .onErrorResumeNext { e ->
                Observable.error(
                    with(e) {
                        if (this is HttpException) {
                            return@with tryExtractServerError(retrofit, this)
                        } else {
                            return@with this
                        }
                    }
                )
            }
    }

    private fun tryExtractServerError(retrofit: Retrofit, httpException: HttpException): Throwable {
        val body = httpException.response().errorBody()
        return with(retrofit.responseBodyConverter<ServerErrorJson>(ServerErrorJson::class.java, arrayOfNulls<Annotation>(0))) {
            val json: ServerErrorJson? = try {
                // A null error body makes `!!` throw inside the try, so it falls back to the
                // original exception just like a malformed body.
                convert(body!!)
            } catch (ex: Throwable) {
                null
            }
            if (json == null) {
                Timber.d("failed to convert http exception to server error, returning an original one")
                httpException
            } else {
                // The backend code string selects a subtype: for example, "3" yields Unauthorized
                // with json.error as the message and the HTTP exception as the cause, and any
                // unrecognised code gives Unknown.
                when (json.code) {
                    "1" -> ServerError.PlatformNotSpecified(json.error, httpException)
                    "2" -> ServerError.ClientTypeNotSpecified(json.error, httpException)
                    "3" -> ServerError.Unauthorized(json.error, httpException)
                    "4" -> ServerError.SubscribtionNotFound(json.error, httpException)
                    else -> ServerError.Unknown(json.error, httpException)
                }
            }
        }
    }

    override fun responseType(): Type {
        return wrapped.responseType()
    }
}
