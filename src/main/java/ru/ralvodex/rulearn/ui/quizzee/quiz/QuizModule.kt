/*
 * Dagger bindings for the controller-scoped quiz graph. Both interactors share the app task
 * scheduler and the quiz repositories conductor. The router wraps the controller held by this
 * module. The presenter is built from the router and both interactors, and the scope gives one
 * instance of each per QuizComponent.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz

import dagger.Module
import dagger.Provides
import ru.ralvodex.rulearn.annotations.ControllerScope
import ru.ralvodex.rulearn.database.conductors.QuizRepositoriesConductor
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler

@Module
class QuizModule(private val controller: QuizController) {
    @Provides @ControllerScope
    fun provideQuizInputInteractor(scheduler: AppTaskScheduler, conductor: QuizRepositoriesConductor) : QuizInputInteractor =
            QuizInputInteractor(scheduler, conductor)

    @Provides @ControllerScope
    fun provideQuizUpdateInteractor(scheduler: AppTaskScheduler, conductor: QuizRepositoriesConductor) : QuizUpdateInteractor = QuizUpdateInteractor(
            scheduler, conductor)

    @Provides @ControllerScope
    fun provideQuizRouter() : QuizRouter = QuizRouterImpl(controller)

    @Provides @ControllerScope
    fun provideQuizPresenter(router: QuizRouter,
                             quizInputInteractor: QuizInputInteractor,
                             quizUpdateInteractor: QuizUpdateInteractor) : QuizPresenter = QuizPresenter(
            router,
            quizInputInteractor,
            quizUpdateInteractor
            )
}
