/*
 * Shows a list of test categories, either the top level or the children of one parent, and sends
 * taps to its presenter. The parent id and name arrive as parcelable Params in the args Bundle;
 * create writes them and passedParams reads them once. That value decides the screen chrome, and
 * providePresenter hands it to the presenter that Dagger builds. Each showContent call replaces
 * the adapter's items with one TestCategoriesItem per category.
 */
package ru.ralvodex.rulearn.ui.tests.test_categories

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
import ru.ralvodex.rulearn.ui.util.ViewHelper
import ru.ralvodex.rulearn.ui.util.bundleOfParcelable
import ru.ralvodex.rulearn.ui.util.init

private const val EXTRA_TEST_CATEGORIES_PARAMS = "ru.ralvodex.rulearn.en.test_categories_params"

class TestCategoriesController(args: Bundle) :
    BaseMvpController<TestCategoriesPM>(args),
    TestCategoriesView {

    /**
     * The !! throws if the Bundle was built without this key; create always writes it.
     */
    private val passedParams = args.getParcelable<TestCategoriesController.Params>(EXTRA_TEST_CATEGORIES_PARAMS)!!
    /**
     * A null parentCategoryId marks the root list, which gets no navigation icon and a hidden app
     * bar. Otherwise the list gets a Back icon, with the title built from parentCategoryName and
     * the main_tests string resource.
     */
    override val controllerDelegate: BaseContentDelegate = BaseContentDelegate(this, ControllerConfig(
        R.layout.content_categories,
        TitleConfig.fromTextOrRes(
            { passedParams.parentCategoryName },
            R.string.main_tests),
        if (passedParams.parentCategoryId == null) NavigationIconType.None else NavigationIconType.Back,
        themeStyleRes = R.style.TangerinTheme,
        hideAppBar = passedParams.parentCategoryId == null))
    override val elceHelper: ViewHelper = definitionElceHelper(hidingViewIds = arrayListOf(R.id.recycler_view))

    private var adapter: GroupAdapter by bindProperty()
    @InjectPresenter
    lateinit var presenter: TestCategoriesPresenter

    companion object {
        fun create(params: TestCategoriesController.Params): TestCategoriesController {
            return TestCategoriesController(bundleOfParcelable(EXTRA_TEST_CATEGORIES_PARAMS, params))
        }
        /**
         * Root list: both params are null.
         */
        fun createDefault(): TestCategoriesController {
            return create(TestCategoriesController.Params())
        }
    }
    @PaperParcel
    data class Params(
        val parentCategoryId: Int? = null,
        val parentCategoryName: String? = null
    ) : PaperParcelable {
        companion object {
            @JvmField @Suppress("unused")
            val CREATOR = PaperParcelTestCategoriesController_Params.CREATOR
        }
    }

    @ProvidePresenter
    fun providePresenter(): TestCategoriesPresenter {
        val component = this.activity!!.applicationComponent
            .plusTestCategoriesComponent(TestCategoriesModule(parentController ?: this))
        val presenter = component.presenter()
        // The presenter reads the same params this controller was created with.
        presenter.params = passedParams
        return presenter
    }

    override fun initView(view: View) {
        this.adapter = GroupAdapter()
        view.findViewById<RecyclerView>(R.id.recycler_view)!!.init(adapter, adapter.spanCount, adapter.spanSizeLookup)
    }

    override fun showContent(data: TestCategoriesPM) {
        super.showContent(data)
        // Clearing first makes each call a full replacement rather than an append.
        adapter.clear()
        adapter.addAll(data.categories.map { testCategory ->
            TestCategoriesItem(testCategory) {
                presenter.onTestCategoryClicked(it)
            }
        })
    }

}
