/*
 * Supplies the language screen's object graph under ControllerScope. The Conductor router passed
 * in at construction is wrapped into a LanguageChangeRouter. Both interactors are built from the
 * shared AppTaskScheduler and LanguageProvider, and providePresenter combines them.
 */
package ru.ralvodex.rulearn.ui.language_change

import com.bluelinelabs.conductor.Router
import dagger.Module
import dagger.Provides
import ru.ralvodex.rulearn.LanguageProvider
import ru.ralvodex.rulearn.annotations.ControllerScope
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler

@Module
class LanguageChangeModule(private val router: Router) {
    @Provides @ControllerScope
    fun provideRouter(): LanguageChangeRouter {
        return LanguageChangeRouterImpl(router)
    }

    @Provides @ControllerScope
    fun provideInputInteractor(appTaskScheduler: AppTaskScheduler,
                               laguageProvider: LanguageProvider): LanguageChangeInputInteractor {
        return LanguageChangeInputInteractor(appTaskScheduler, laguageProvider)
    }

    @Provides @ControllerScope
    fun provideUpdatenteractor(appTaskScheduler: AppTaskScheduler,
                               laguageProvider: LanguageProvider): LanguageUpdateInteractor {
        return LanguageUpdateInteractor(appTaskScheduler, laguageProvider)
    }

    /**
     * ControllerScope keeps one presenter per subcomponent, so repeated presenter() calls on the
     * same component return the same instance.
     */
    @Provides @ControllerScope
    fun providePresenter(inputInteractor: LanguageChangeInputInteractor,
                         updateInteractor: LanguageUpdateInteractor,
                         router: LanguageChangeRouter
    ) : LanguageChangePresenter {
        return LanguageChangePresenter(inputInteractor, updateInteractor, router)
    }
}
