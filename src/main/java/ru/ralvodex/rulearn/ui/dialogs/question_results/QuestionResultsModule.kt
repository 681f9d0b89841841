/*
 * Dagger module with a per-controller scope. The router wraps the given controller, and the
 * presenter is built from that router.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_results

import com.bluelinelabs.conductor.Controller

import dagger.Module
import dagger.Provides

import ru.ralvodex.rulearn.annotations.ControllerScope

@Module
class QuestionResultsModule(private val controller: Controller) {
    @Provides
    @ControllerScope
    fun provideRouter(): QuestionResultsRouter = QuestionResultsRouterImpl(controller)

    @Provides
    @ControllerScope
    fun providePresenter(router: QuestionResultsRouter) = QuestionResultsPresenter(router)
}
