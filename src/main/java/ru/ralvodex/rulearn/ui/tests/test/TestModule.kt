/*
 * Dagger module that builds the test screen's router, interactors and presenter inside the
 * controller scope. It carries the controller and the exam flag from its constructor into the
 * providers. The presenter provider receives both interactors and the router from the other
 * providers in this module.
 */
package ru.ralvodex.rulearn.ui.tests.test

import dagger.Module
import dagger.Provides
import ru.ralvodex.rulearn.annotations.ControllerScope
import ru.ralvodex.rulearn.database.conductors.TestRepositoriesConductor
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler

@Module
class TestModule(
        private val controller: TestController,
        private val isExam: Boolean
) {

    @Provides
    @ControllerScope
    fun provideRouter(): TestRouter = TestRouterImpl(controller)

    /**
     * Only the input interactor receives isExam. The update interactor gets no flag, because the
     * presenter picks the category id itself from its params.
     */
    @Provides
    @ControllerScope
    fun provideInputInteractor(
            scheduler: AppTaskScheduler,
            conductor: TestRepositoriesConductor
    ): TestInputInteractor = TestInputInteractor(
            scheduler, conductor, isExam
    )

    @Provides
    @ControllerScope
    fun provideUpdateInteractor(
            scheduler: AppTaskScheduler,
            conductor: TestRepositoriesConductor
    ): TestUpdateInteractor = TestUpdateInteractor(
            scheduler, conductor
    )

    @Provides
    @ControllerScope
    fun provideTestPresenter(
            inputInteractor: TestInputInteractor,
            updateInteractor: TestUpdateInteractor,
            router: TestRouter
    ): TestPresenter = TestPresenter(
            inputInteractor, updateInteractor, router
    )
}
