package ru.ralvodex.rulearn

import android.app.Application
import ru.ralvodex.rulearn.ui.util.AppConfig
import rx.Observable
import rx.subjects.AsyncSubject
import timber.log.Timber

/**
 * Builds the application component on create and runs the application init with it. Work that
 * needs the init waits on [appInitEvent].
 */
abstract class BaseApplication<C : BaseApplicationComponent>(private val appConfig: AppConfig) : Application() {

    lateinit var appComponent: C
        private set

    /**
     * Emits once the init has finished, then completes; late subscribers get the same emission.
     */
    private val appInitEvents = AsyncSubject.create<Any>()

    override fun onCreate() {
        super.onCreate()
        if (!appConfig.isReleaseBuild) {
            Timber.plant(Timber.DebugTree())
        }
        appComponent = createComponent()
        initializeApplication(appComponent).subscribe(appInitEvents)
    }

    protected abstract fun createComponent(): C

    protected abstract fun initializeApplication(applicationComponent: C): Observable<Any>

    fun appInitEvent(): Observable<Any> = appInitEvents
}
