/*
 * Shows a text under a toolbar title, taken from a quiz, a word or text supplied by the caller.
 * The companion factories pack a Params into the arguments Bundle. The constructor reads it back
 * and applies its theme in the controller config. createPresenter passes its fields into
 * ReadMoreModule to build the presenter, whose model then arrives in showContent.
 */
package ru.ralvodex.rulearn.ui.read_more

import android.os.Bundle
import android.support.annotation.StyleRes
import android.widget.TextView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.applicationComponent
import ru.ralvodex.rulearn.ui.base.delegates.BaseContentDelegate
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpController
import ru.ralvodex.rulearn.ui.util.bundleOfParcelable
import ru.ralvodex.rulearn.ui.util.ControllerConfig
import ru.ralvodex.rulearn.ui.util.NavigationIconType

private const val EXTRA_QUIZ_READ_MORE_PARAMS = "ru.ralvodex.rulearn.en.quiz_read_more_params"

class ReadMoreController(args: Bundle) : BaseMvpController<ReadMorePM>(args), ReadMoreView {

	@InjectPresenter lateinit var presenter: ReadMorePresenter

	/**
	 * Throws when the arguments lack Params, so instances must come from create or the factories
	 * built on it.
	 */
	private val passedParams = args.getParcelable<Params>(EXTRA_QUIZ_READ_MORE_PARAMS)!!

	override val controllerDelegate = BaseContentDelegate(
		this,
		ControllerConfig(contentLayoutResId = R.layout.content_quiz_description, navigationIcon = NavigationIconType.Close, themeStyleRes = passedParams.theme)
	)

	private val description: TextView by bindView(R.id.answer_description)

	@ProvidePresenter
	fun createPresenter(): ReadMorePresenter {
		val module = ReadMoreModule(passedParams.modelType, passedParams.selfDefinedText, passedParams.selfDefinedTitle, passedParams.showSelfDefinedContent)
		// Needs the controller to be attached to an activity at the moment the presenter is
		// created.
		val componentPresenter = activity!!.applicationComponent
				.plusQuizDescriptionComponent(module)
				.presenter()
		// The module receives no item id, so itemId reaches the presenter only through these
		// params.
		componentPresenter.params = passedParams
		return componentPresenter
	}

	override fun showContent(data: ReadMorePM) {
		super.showContent(data)
		description.text = data.text
		controllerDelegate.setToolbarTitle(data.title)
	}

	companion object {
		fun create(params: Params): ReadMoreController {
			val args = bundleOfParcelable(EXTRA_QUIZ_READ_MORE_PARAMS, params)
			return ReadMoreController(args)
		}

		/**
		 * The QUIZZEE model type makes ReadMoreModule pick the quiz interactor.
		 */
		fun quizzee(quizId: Int): ReadMoreController {
			return create(Params(
				itemId = quizId,
				modelType = ModelType.QUIZZEE,
				theme = R.style.BarneyTheme
			))
		}
		fun words(wordId: Int): ReadMoreController {
			return create(Params(
				itemId = wordId,
				modelType = ModelType.WORDS,
				theme = R.style.WhiteTheme
			))
		}
		/**
		 * itemId 0 and a null model type leave showSelfDefinedContent as the only branch
		 * ReadMoreModule can take, so it picks the self-defined interactor.
		 */
		fun selfDefined(text: String, title: String, @StyleRes theme: Int = R.style.WhiteTheme): ReadMoreController {
			return create(Params(
				itemId = 0,
				selfDefinedText = text,
				modelType = null,
				theme = theme,
				selfDefinedTitle = title,
				showSelfDefinedContent = true
			))
		}
	}

	@PaperParcel
	data class Params(
		val itemId: Int,
		val modelType: ModelType?,
		@StyleRes val theme: Int,
		val selfDefinedText: String = "",
		val selfDefinedTitle: String = "",
		val showSelfDefinedContent: Boolean = false
	) : PaperParcelable {
		companion object {
			/**
			 * CREATOR lets Android rebuild Params from the Bundle.
			 */
			@JvmField val CREATOR = PaperParcelReadMoreController_Params.CREATOR
		}
	}
}
