/*
 * Sets up fonts and leak detection when the application is created, and builds the Dagger
 * component. It then initializes time zone data and the saved locale inside a deferred Observable.
 * performAuth pushes a token into a BehaviorRelay, and authEvent gives a subscriber the latest
 * non-null token, including one that was pushed before it subscribed.
 */
package ru.ralvodex.rulearn

import com.google.firebase.iid.FirebaseInstanceId
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.threetenabp.AndroidThreeTen
import com.squareup.leakcanary.LeakCanary
import com.squareup.leakcanary.RefWatcher

import ru.ralvodex.rulearn.ui.util.AppConfig

import rx.Observable

import timber.log.Timber

import uk.co.chrisjenx.calligraphy.CalligraphyConfig

class MyApplication : BaseApplication<ApplicationComponent>(AppConfig(BuildConfig.RELEASE)) {
    var refWatcher: RefWatcher? = null
    private val authEvents = BehaviorRelay.create<String>()


    override fun onCreate() {
        super.onCreate()
        initCalligraphy()
        initLeakAnalysis()

        val refreshedToken = FirebaseInstanceId.getInstance().token
        Timber.e("Firebase Token: " + refreshedToken)
    }

    private fun initCalligraphy() {
        val builder = CalligraphyConfig.Builder()
        builder.setDefaultFontPath(null).setFontAttrId(R.attr.fontPath)
        val config = builder.build()
        CalligraphyConfig.initDefault(config)
    }

    private fun initLeakAnalysis() {
        refWatcher = LeakCanary.install(this)
    }

    override fun createComponent(): ApplicationComponent {
        return DaggerApplicationComponent
                .builder()
                .applicationModule(ApplicationModule(this))
                .build()
    }

    val applicationComponent: ApplicationComponent
        get() = appComponent

    /**
     * fromCallable runs nothing until it is subscribed to. ThreeTen is initialized before the
     * locale is set, and the value emitted is the Unit returned by initLocale.
     */
    override fun initializeApplication(applicationComponent: ApplicationComponent): Observable<Any> {
        return Observable.fromCallable<Any> {
            AndroidThreeTen.init(this)
            applicationComponent.languageProvider().initLocale()
        }
    }

    /**
     * Completes after one non-null token. A null passed to performAuth is dropped, so the
     * subscriber keeps waiting.
     */
    fun authEvent() = authEvents.filter{ it != null }.take(1)


    fun performAuth(token: String?) {
        authEvents.call(token)
    }
}
