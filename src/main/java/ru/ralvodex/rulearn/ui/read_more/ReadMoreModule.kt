/*
 * Provides the ReadMore screen's dependencies in controller scope: one interactor per content
 * source, and a presenter that gets exactly one of them. The constructor values come from the
 * controller's Params and decide which interactor the presenter receives.
 */
package ru.ralvodex.rulearn.ui.read_more

import dagger.Module
import dagger.Provides

import ru.ralvodex.rulearn.annotations.ControllerScope
import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.database.conductors.QuizRepositoriesConductor
import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor
import ru.ralvodex.rulearn.ui.base.AppTaskScheduler

@Module
class ReadMoreModule(
    private val modelType: ModelType?,
    val selfDefinedText: String,
    val selfDefinedTitle: String,
    val showSelfDefinedContent: Boolean
) {

	@Provides
	@ControllerScope
	fun inputQuizInteractor(
		scheduler: AppTaskScheduler,
		conductor: QuizRepositoriesConductor
	): ReadMoreQuizInteractor =
		ReadMoreQuizInteractor(
			scheduler,
			conductor
		)

	@Provides
	@ControllerScope
	fun inputWordInteractor(
		scheduler: AppTaskScheduler,
		conductor: WordRepositoriesConductor
	): ReadMoreWordInteractor =
		ReadMoreWordInteractor(
			scheduler,
			conductor
		)

	/**
	 * Text and title come from the module's constructor, not from the dependency graph.
	 */
	@Provides
	@ControllerScope
	fun selfDefinedInteractor(
		scheduler: AppTaskScheduler
	): ReadMoreSelfDefinedInteractor =
			ReadMoreSelfDefinedInteractor(
			scheduler,
			selfDefinedText = selfDefinedText,
			selfDefinedTitle = selfDefinedTitle
		)

	@Provides
	@ControllerScope
	fun presenter(
		inputQuizInteractor: ReadMoreQuizInteractor,
		inputWordInteractor: ReadMoreWordInteractor,
		inputselfDefinedInteractor: ReadMoreSelfDefinedInteractor
	): ReadMorePresenter {
		@Suppress("CodeToNamedArgument")
		val interactor = when {
			modelType == ModelType.QUIZZEE -> inputQuizInteractor
			modelType == ModelType.WORDS -> inputWordInteractor
			showSelfDefinedContent -> inputselfDefinedInteractor
			else -> throw UnsupportedOperationException("$modelType doesn't support")
		}
		return ReadMorePresenter(interactor)
	}
}
