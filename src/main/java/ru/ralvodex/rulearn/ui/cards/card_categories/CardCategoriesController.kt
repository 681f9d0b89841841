/*
 * Shows one level of card categories as a grid, either the root level or the children of the
 * parent category named in Params. The params travel in the controller's Bundle. The presenter is
 * built through the application component and given the same params. Each showContent call
 * rebuilds the adapter's items, and each item's click goes back to the presenter.
 */
package ru.ralvodex.rulearn.ui.cards.card_categories

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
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

/**
 * Bundle key under which create() stores Params and the constructor reads them back.
 */
private const val EXTRA_CARD_CATEGORIES_PARAMS = "ru.ralvodex.rulearn.en.card_categories_params"

class CardCategoriesController(args: Bundle) : BaseMvpController<CardCategoriesPM>(args), CardCategoriesView {

    @InjectPresenter
    lateinit var presenter: CardCategoriesPresenter

    /**
     * The constructor fails if the bundle has no Params, so controllers should be built through
     * create() or createDefault().
     */
    private val passedParams: Params = args.getParcelable<Params>(EXTRA_CARD_CATEGORIES_PARAMS)!!

    @ProvidePresenter
    fun providePresenter(): CardCategoriesPresenter {
        // A nested controller hands its parent to the module, and a top-level controller hands
        // itself. The params are set on the presenter right after it is built, before it is
        // returned to Moxy. The activity must be attached at this point.
        return activity!!.applicationComponent
                .plusCardCategoriesComponent(CardCategoriesModule(parentController ?: this))
                .presenter()
                .apply { params = passedParams }
    }

    /**
     * The adapter is recreated on every initView, so items must not be added before the view
     * exists.
     */
    private var adapter: GroupAdapter by bindProperty()

    override val controllerDelegate: BaseContentDelegate = BaseContentDelegate(this,
            ControllerConfig(
                    contentLayoutResId = R.layout.content_categories,
                    titleConfig = TitleConfig.fromTextOrRes({ passedParams.parentCategoryName }, R.string.main_cards),
                    navigationIcon = when (passedParams.parentCategoryId) {
                        // A null parent id marks the root level, which shows no navigation icon
                        // and hides the app bar. Any non-null id gives a back icon.
                        null -> NavigationIconType.None
                        else -> NavigationIconType.Back
                    },
                    hideAppBar = passedParams.parentCategoryId == null,
                    themeStyleRes = R.style.GreenTheme))
    /**
     * The recycler view is the only id passed as a hiding view.
     */
    override val elceHelper: ViewHelper = definitionElceHelper(hidingViewIds = arrayListOf(R.id.recycler_view))

    override fun initView(view: View) {
        adapter = GroupAdapter()
        (view.findViewById<View>(R.id.recycler_view) as RecyclerView)
                .init(adapter, adapter.spanCount, adapter.spanSizeLookup)
    }

    override fun showContent(data: CardCategoriesPM) {
        super.showContent(data)

        // Items are cleared before the new list is added, so repeated calls replace the list
        // instead of appending to it.
        adapter.clear()
        adapter.addAll(data.categories.map { model ->
            CardCategoriesItem(model) { clickedModel -> presenter.onCardCategoryClicked(clickedModel) }
        })
    }

    @PaperParcel
    data class Params(
            val parentCategoryId: Int? = null,
            val parentCategoryName: String? = null
    ) : PaperParcelable {

        companion object {
            @JvmField
            val CREATOR = PaperParcelCardCategoriesController_Params.CREATOR
        }
    }

    companion object {
        fun create(params: Params) = CardCategoriesController(bundleOfParcelable(EXTRA_CARD_CATEGORIES_PARAMS, params))

        /**
         * Builds the root-level controller, with both params null.
         */
        fun createDefault() = create(Params())
    }
}
