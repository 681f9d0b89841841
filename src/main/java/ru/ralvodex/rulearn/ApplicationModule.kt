/*
 * Supplies application-wide Dagger bindings built from the MyApplication passed to the
 * constructor. Every provider is @ApplicationScope, so each object is created at most once per
 * component. Both schedulers wrap application.appInitEvent(), and the auth scheduler also receives
 * application.authEvent().
 */
package ru.ralvodex.rulearn

import android.content.Context
import android.os.Build

import dagger.Module
import dagger.Provides

import ru.ralvodex.rulearn.annotations.ApplicationScope
import ru.ralvodex.rulearn.database.DatabaseVersionProvider
import ru.ralvodex.rulearn.database.repositories.VersionRepository
import ru.ralvodex.rulearn.interactors.AuthInteractor
import ru.ralvodex.rulearn.session.AuthSessionManager
import ru.ralvodex.rulearn.session.PreferencesStorage
import ru.ralvodex.rulearn.session.SettingsSessionManager
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler
import ru.ralvodex.rulearn.ui.base.AuthTaskScheduler

@Module
class ApplicationModule(private val application: MyApplication) {

    @Provides @ApplicationScope
    fun provideContext(): Context = application

    @Provides @ApplicationScope
    fun provideAppTaskScheduler(): AppTaskScheduler = AppTaskScheduler(application.appInitEvent())

    @Provides
    @ApplicationScope
    fun provideAuthScheduler(): AuthTaskScheduler = AuthTaskScheduler(application.appInitEvent(), application.authEvent())

    /**
     * Dagger resolves the four arguments from other bindings. The application itself is passed in
     * so that AuthDispatcher can call performAuth on it.
     */
    @Provides @ApplicationScope
    fun provideAuthDispatcher(authInteractor: AuthInteractor,
                              authSessionManager: AuthSessionManager,
                              databaseVersionProvider: DatabaseVersionProvider,
                              versionRepository: VersionRepository
    ): AuthDispatcher = AuthDispatcher(application, authInteractor, authSessionManager, databaseVersionProvider, versionRepository)

    @Provides @ApplicationScope
    fun provideDeviceInfo(): DeviceInfo = run {
        // osVersion is the numeric API level as text, for example "28". deviceModel joins the
        // manufacturer and the model with a single space.
        DeviceInfo(
                os = "android",
                osVersion = Build.VERSION.SDK_INT.toString(),
                appVersion = "2.2.2.05.42990.eng.rel",
                deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}"
        )
    }

    @Provides @ApplicationScope
    fun provideAuthSessionManager(dbVersionProvider: DatabaseVersionProvider): AuthSessionManager {
        // The device id is read lazily, so Settings.Secure is queried only when the manager first
        // uses the value.
        return AuthSessionManager(lazy { getSystemDeviceId(application) },
                PreferencesStorage(application), dbVersionProvider)
    }

    @Provides @ApplicationScope
    fun provideSettingsSessionManager() : SettingsSessionManager{
        // This PreferencesStorage is a separate instance from the one given to AuthSessionManager.
        return SettingsSessionManager(PreferencesStorage(application))
    }
}
