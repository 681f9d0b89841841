/*
 * Hooks a wrapping step into Retrofit's call adapter lookup: each adapter the RxJava factory
 * returns is wrapped in RxCallAdapterWrapper, so HTTP error responses can surface as ServerError.
 */
package ru.ralvodex.rulearn.network

import java.lang.reflect.Type

import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

class BackendRxCallAdapterFactory(private val originalFactory: RxJavaCallAdapterFactory) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<Any, Any> {
        val adapter = originalFactory.get(returnType, annotations, retrofit)
        return RxCallAdapterWrapper(retrofit, adapter as CallAdapter<Any, Any>)
    }
}
