/*
 * Shows one level of quiz categories as a list, nested under the parent category given in Params.
 * Params are packed into the arguments bundle by create, read back in the constructor, and handed
 * to a presenter built through a Dagger subcomponent. Each showContent rebuilds the adapter from
 * the presentation model, and item clicks go back to the presenter.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz_categories

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.xwray.groupie.GroupAdapter
import paperparcel.PaperParcel
import paperparcel.PaperParcelable
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.applicationComponent
import ru.ralvodex.rulearn.ui.base.delegates.BaseContentDelegate
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpController
import ru.ralvodex.rulearn.ui.util.ControllerConfig
import ru.ralvodex.rulearn.ui.util.NavigationIconType
import ru.ralvodex.rulearn.ui.util.TitleConfig
import ru.ralvodex.rulearn.ui.util.bundleOfParcelable
import ru.ralvodex.rulearn.ui.util.init

private const val EXTRA_QUIZ_CATEGORIES_PARAMS = "ru.ralvodex.rulearn.en.quiz_categories_params"

class QuizCategoriesController(args: Bundle) : BaseMvpController<QuizCategoriesPM>(args), QuizCategoriesView {

  /**
   * The !! throws when the bundle has no params under this key, so the controller should be built
   * through create or createDefault.
   */
  private val passedParams: Params = args.getParcelable<Params>(EXTRA_QUIZ_CATEGORIES_PARAMS)!!

  override val elceHelper = definitionElceHelper(hidingViewIds = arrayListOf(R.id.recycler_view))

  /**
   * A null parentCategoryId marks the root list: no navigation icon. Nested lists get Back.
   */
  override val controllerDelegate: BaseContentDelegate = run {
    // The parent name is passed lazily as a lambda, with R.string.main_quizzee as the resource
    // alternative.
    val config = TitleConfig.fromTextOrRes({ passedParams.parentCategoryName }, R.string.main_quizzee)
    // Besides the icon rule above, the root list (null parentCategoryId) also hides the app bar.
    BaseContentDelegate(this,
        ControllerConfig(
            contentLayoutResId = R.layout.content_categories,
            titleConfig = config,
            navigationIcon = if (passedParams.parentCategoryId == null) NavigationIconType.None else NavigationIconType.Back,
            themeStyleRes = R.style.BarneyTheme,
            hideAppBar = passedParams.parentCategoryId == null))
  }

  @InjectPresenter
  lateinit var presenter: QuizCategoriesPresenter

  private var adapter: GroupAdapter by bindProperty()

  /**
   * A nested controller passes its parent controller to the module, otherwise it passes itself;
   * params are set on the presenter before it is returned.
   */
  @ProvidePresenter
  fun providePresenter(): QuizCategoriesPresenter =
      activity!!.applicationComponent
          .plusQuizCategoriesComponent(QuizCategoriesModule(parentController ?: this))
          .presenter()
          .apply { params = passedParams }

  override fun initView(view: View) {
    // The adapter's span count and span size lookup are used to configure the RecyclerView.
    adapter = GroupAdapter()
    (view.findViewById<View>(R.id.recycler_view) as RecyclerView).init(adapter, adapter.spanCount, adapter.spanSizeLookup)
  }

  override fun showContent(data: QuizCategoriesPM) {
    super.showContent(data)
    // Clearing first makes each update replace the whole list instead of appending to it.
    adapter.clear()
    adapter.addAll(data.categories.map {
      QuizCategoriesItem(it) { presenter.onCategoryClicked(it) }
    })
  }

  /**
   * Both fields null means the root list; PaperParcel generates the class whose CREATOR is exposed
   * below.
   */
  @PaperParcel
  data class Params(
      val parentCategoryId: Int? = null,
      val parentCategoryName: String? = null) : PaperParcelable {
    companion object {
      @JvmField val CREATOR = PaperParcelQuizCategoriesController_Params.CREATOR
    }
  }

  companion object {
    fun create(params: Params): QuizCategoriesController {
      val args = bundleOfParcelable(EXTRA_QUIZ_CATEGORIES_PARAMS, params)
      return QuizCategoriesController(args)
    }

    /**
     * Builds the root list: default Params with no parent id or name.
     */
    fun createDefault() = create(QuizCategoriesController.Params())
  }
}
