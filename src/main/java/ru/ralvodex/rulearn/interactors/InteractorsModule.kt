/*
 * Dagger module that builds each interactor of this package from injected collaborators. Every
 * provider carries ApplicationScope, so within that scoped component each interactor is built once
 * and shared by all injection sites. The providers only forward their arguments to constructors.
 * Argument order differs per class: the scheduler comes first for the word interactors but last
 * for DatabaseChangesInteractor.
 */
package ru.ralvodex.rulearn.interactors

import dagger.Module
import dagger.Provides

import ru.ralvodex.rulearn.LanguageProvider
import ru.ralvodex.rulearn.annotations.ApplicationScope
import ru.ralvodex.rulearn.database.DatabaseChangesProvider
import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor
import ru.ralvodex.rulearn.network.services.MainService
import ru.ralvodex.rulearn.network.services.WordService
import ru.ralvodex.rulearn.session.SettingsSessionManager
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler
import ru.ralvodex.rulearn.ui.base.AuthTaskScheduler

@Module
class InteractorsModule {

    /**
     * LanguageChangesInteractor asks for a TaskScheduler, so passing AppTaskScheduler here
     * requires it to be assignable to TaskScheduler.
     */
    @Provides
    @ApplicationScope
    fun provideLanguageChangesInteractor(
            languageProvider: LanguageProvider,
            taskScheduler: AppTaskScheduler
    ): LanguageChangesInteractor = LanguageChangesInteractor(languageProvider, taskScheduler)

    /**
     * Passes the scheduler, then the conductor, then WordService, matching the constructor order.
     */
    @Provides
    @ApplicationScope
    fun provideWordCategoryUpdateAllWordsInteractor(
            taskScheduler: AppTaskScheduler,
            conductor: WordRepositoriesConductor,
            service: WordService
    ): WordCategoryUpdateAllWordsInteractor =
            WordCategoryUpdateAllWordsInteractor(taskScheduler, conductor, service)


    /**
     * Takes the same inputs as the all-words provider plus DatabaseChangesProvider, which goes
     * last.
     */
    @Provides
    @ApplicationScope
    fun provideWordCategoryUpdateWordsInteractor(
            taskScheduler: AppTaskScheduler,
            conductor: WordRepositoriesConductor,
            service: WordService,
            dbChangesProvider: DatabaseChangesProvider
    ): WordCategoryUpdateWordsInteractor =
            WordCategoryUpdateWordsInteractor(taskScheduler, conductor, service, dbChangesProvider)

    @Provides
    @ApplicationScope
    fun provideWordUpdateInteractor(
            taskScheduler: AppTaskScheduler,
            conductor: WordRepositoriesConductor,
            dbChangesProvider: DatabaseChangesProvider
    ): WordUpdateInteractor = WordUpdateInteractor(taskScheduler, conductor, dbChangesProvider)

    /**
     * The method takes the scheduler first, but the constructor wants the provider first, so the
     * arguments are swapped on the call.
     */
    @Provides
    @ApplicationScope
    fun provideDbChangesInteractor(
            taskScheduler: AppTaskScheduler,
            databaseChangesProvider: DatabaseChangesProvider
    ): DatabaseChangesInteractor =
            DatabaseChangesInteractor(databaseChangesProvider, taskScheduler)

    @Provides
    @ApplicationScope
    fun provideCategoriesRefreshInteractor(
            taskScheduler: AppTaskScheduler,
            languageProvider: LanguageProvider,
            databaseChangesProvider: DatabaseChangesProvider
    ): CategoriesRefreshInteractor {
        // The constructor order is provider, language, scheduler, the reverse of this method's
        // parameter order.
        return CategoriesRefreshInteractor(databaseChangesProvider, languageProvider, taskScheduler)
    }

    @Provides
    @ApplicationScope
    fun provideNotificationStateChangesInteractor(
            taskScheduler: AppTaskScheduler,
            sessionManager: SettingsSessionManager
    ): NotificationStateChangesInteractor {
        // The order is reversed here too: session manager first, scheduler second.
        return NotificationStateChangesInteractor(sessionManager, taskScheduler)
    }

    /**
     * This is the only interactor here given AuthTaskScheduler instead of AppTaskScheduler.
     */
    @Provides
    @ApplicationScope
    fun provideUpdateNotificationsInteractor(
            authTaskScheduler: AuthTaskScheduler,
            mainService: MainService,
            settingsSessionManager: SettingsSessionManager): UpdateNotificationsInteractor {
        return UpdateNotificationsInteractor(authTaskScheduler, mainService, settingsSessionManager)
    }

    @Provides
    @ApplicationScope
    fun provideAuthInteractor(appTaskScheduler: AppTaskScheduler, mainService: MainService): AuthInteractor {
        // Unlike most classes here, AuthInteractor takes the scheduler first and types it as
        // AppTaskScheduler, not TaskScheduler.
        return AuthInteractor(appTaskScheduler, mainService)
    }
}
