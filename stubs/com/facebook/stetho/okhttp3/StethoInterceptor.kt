// Stand-in for Stetho's okhttp3 StethoInterceptor (library not served here): Stetho only shows
// traffic in a desktop debugger, so this network interceptor passes each request on unchanged.
package com.facebook.stetho.okhttp3

import okhttp3.Interceptor
import okhttp3.Response

class StethoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
