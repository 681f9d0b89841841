/*
 * Dagger module that assembles the shared HTTP stack: an OkHttp client that signs and logs
 * requests, a named Moshi with date and icon adapters, and a Retrofit that combines both under the
 * versioned API path with an error-mapping RxJava adapter. Services are built from
 * Retrofit-generated APIs. Every provider is application-scoped, so each instance is created once
 * and shared.
 */
package ru.ralvodex.rulearn.network

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

import ru.ralvodex.rulearn.ANDROID_PLATFORM
import ru.ralvodex.rulearn.LanguageProvider
import ru.ralvodex.rulearn.annotations.ApplicationScope
import ru.ralvodex.rulearn.interactors.UpdateNotificationsInteractor
import ru.ralvodex.rulearn.network.interceptors.SigningInterceptor
import ru.ralvodex.rulearn.network.services.CardService
import ru.ralvodex.rulearn.network.services.CardServiceApi
import ru.ralvodex.rulearn.network.services.MainService
import ru.ralvodex.rulearn.network.services.MainServiceApi
import ru.ralvodex.rulearn.network.services.QuizService
import ru.ralvodex.rulearn.network.services.QuizServiceApi
import ru.ralvodex.rulearn.network.services.TestService
import ru.ralvodex.rulearn.network.services.TestServiceApi
import ru.ralvodex.rulearn.network.services.WordService
import ru.ralvodex.rulearn.network.services.WordServiceApi
import ru.ralvodex.rulearn.session.AuthSessionManager
import ru.ralvodex.rulearn.session.SessionExpirationGuard
import ru.ralvodex.rulearn.session.SettingsSessionManager
import ru.ralvodex.rulearn.session.UpdateNotificationsGuard

import rx.schedulers.Schedulers

@Module
class NetworkModule {

    @Provides
    @ApplicationScope
    fun provideOkHttpClient(sessionManager: AuthSessionManager,
                            languageProvider: LanguageProvider): OkHttpClient {

        // Connect, read and write all use DEFAULT_CONNECT_TIMEOUT, 60000 ms, so a stalled phase
        // fails after 60 seconds.
        val builder = OkHttpClient.Builder()
            .connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
            .writeTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)

        // sign request
        builder.addNetworkInterceptor(SigningInterceptor(sessionManager, languageProvider))

        // Network interceptors run in the order they are added, so Stetho and the logger below see
        // each request after SigningInterceptor has changed it.
        builder.addNetworkInterceptor(StethoInterceptor())

        // HTTP_LOG_LEVEL logs full bodies in non-release builds and only request and response
        // lines in release builds.
        val logging = HttpLoggingInterceptor()
        logging.level = HTTP_LOG_LEVEL

        builder.addNetworkInterceptor(logging)

        return builder.build()
    }

    @Provides
    @ApplicationScope
    @Named("DefaultMoshi")
    fun provideDefaultMoshi(): Moshi {
        // Date fields parse through LocalDateTimeJsonAdapter and UrlWrapper fields through
        // NetworkIconAdapter, while types without a registered adapter use Moshi's defaults.
        val builder = Moshi.Builder()
            .add(LocalDateTimeJsonAdapter())
        builder.add(NetworkIconAdapter())
        return builder.build()
    }

    @Provides
    @ApplicationScope
    fun provideRetrofit(httpClient: OkHttpClient, @Named("DefaultMoshi") moshi: Moshi)
            : Retrofit {

        // Calls from this factory subscribe on the io scheduler, which keeps network work off the
        // caller's thread; the observing thread is left to callers.
        val originalFactory = RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io())
        // This is the only call adapter factory registered, so every service method's return type
        // is resolved through the wrapper.
        val backendRxCallAdapterFactory = BackendRxCallAdapterFactory(originalFactory)

        // BACKEND_HOST has its trailing slash removed, so the base becomes "<host>/api/v2/" with
        // single slashes; the final slash lets relative endpoint paths resolve under v2 instead of
        // replacing it.
        return Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(backendRxCallAdapterFactory)
            .client(httpClient)
            .baseUrl("$BACKEND_HOST/api/$API_VERSION/")
            .build()

    }

    /**
     * MainService and WordService both take this one guard instance from this provider.
     */
    @Provides
    @ApplicationScope
    fun provideSessionExpirationGuard(sessionManager: AuthSessionManager) = SessionExpirationGuard(sessionManager)

    @Provides
    @ApplicationScope
    fun provideUpdateNotificationsGuard(settingsManager: SettingsSessionManager, updateNotificationsInteractor: UpdateNotificationsInteractor)
            = UpdateNotificationsGuard(settingsManager, updateNotificationsInteractor)

    @Provides
    @ApplicationScope
    fun provideRuLearnService(retrofit: Retrofit,
                              sessionManager: AuthSessionManager,
                              guard: SessionExpirationGuard): MainService {
        return MainService(sessionManager, ANDROID_PLATFORM, retrofit.create(MainServiceApi::class.java), guard)
    }

    @Provides
    @ApplicationScope
    fun provideCardService(retrofit: Retrofit): CardService {
        return CardService(retrofit.create(CardServiceApi::class.java))
    }

    /**
     * WordService is the only service that receives both the expiration guard and the
     * update-notifications guard.
     */
    @Provides
    @ApplicationScope
    fun provideWordService(retrofit: Retrofit, transformGuard: SessionExpirationGuard, updateGuard: UpdateNotificationsGuard): WordService {
        return WordService(retrofit.create(WordServiceApi::class.java), transformGuard, updateGuard)
    }

    @Provides
    @ApplicationScope
    fun provideQuizService(retrofit: Retrofit): QuizService {
        return QuizService(retrofit.create(QuizServiceApi::class.java))
    }

    @Provides
    @ApplicationScope
    fun provideTestService(retrofit: Retrofit): TestService {
        return TestService(retrofit.create(TestServiceApi::class.java))
    }
}
