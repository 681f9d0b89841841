/*
 * Dagger bindings for the onboarding screen, scoped per controller: a router bound to the given
 * controller, and a presenter built on that router.
 */
package ru.ralvodex.rulearn.ui.main.onboarding

import com.bluelinelabs.conductor.Controller
import dagger.Module
import dagger.Provides
import ru.ralvodex.rulearn.annotations.ControllerScope

@Module
class OnboardingModule(private val controller: Controller) {

    @Provides @ControllerScope
    fun provideRouter(): OnboardingRouter = OnboardingRouterImpl(controller)

    @Provides @ControllerScope
    fun providePresenter(router: OnboardingRouter) = OnboardingPresenter(router)
}
