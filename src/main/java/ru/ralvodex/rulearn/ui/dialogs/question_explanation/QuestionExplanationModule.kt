/*
 * Dagger module for one controller: it provides a router that wraps that controller and a
 * presenter built on that router, each once per ControllerScope component.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_explanation

import com.bluelinelabs.conductor.Controller

import dagger.Module
import dagger.Provides

import ru.ralvodex.rulearn.annotations.ControllerScope

@Module
class QuestionExplanationModule(private val controller: Controller) {

    @Provides @ControllerScope
    fun provideRouter(): QuestionExplanationRouter {
        return QuestionExplanationRouterImpl(controller)
    }

    @Provides @ControllerScope
    fun providePresenter(router: QuestionExplanationRouter)
            = QuestionExplanationPresenter(router)
}
