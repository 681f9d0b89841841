/*
 * Shows a screen listing word categories, set up from a Params value carried in the controller's
 * argument bundle. The presenter is built from the application component with those params and
 * pushes a WordCategoriesPM into showContent. showContent rebuilds the Groupie adapter each time,
 * in a fixed order: an optional "all words" header, an optional subscribe alert, then one item per
 * category, and finally an optional undo snackbar. Every user action goes back to the presenter
 * through callbacks: clicks, swiping the alert away, and the snackbar action.
 */
package ru.ralvodex.rulearn.ui.words.word_categories

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.applicationComponent
import ru.ralvodex.rulearn.database.models.WordCategoryFullInfoModel
import ru.ralvodex.rulearn.ui.base.delegates.BaseContentDelegate
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpController
import ru.ralvodex.rulearn.ui.base.recycler_view.BaseTouchCallback
import ru.ralvodex.rulearn.ui.util.bundleOfParcelable
import ru.ralvodex.rulearn.ui.util.ControllerConfig
import ru.ralvodex.rulearn.ui.util.NavigationIconType
import ru.ralvodex.rulearn.ui.util.makeSnackBar
import ru.ralvodex.rulearn.ui.util.TitleConfig
import ru.ralvodex.rulearn.ui.util.init
import ru.ralvodex.rulearn.ui.util.ViewHelper

/**
 * Bundle key shared by create, which writes the Params, and passedParams, which reads them back.
 */
private const val EXTRA_WORD_CATEGORIES_PARAMS = "ru.ralvodex.rulearn.en.word_categories_params"

class WordCategoriesController(args: Bundle) : BaseMvpController<WordCategoriesPM>(args), WordCategoriesView {

    companion object {
        /**
         * Use this factory rather than the constructor, because passedParams needs the Params
         * stored under EXTRA_WORD_CATEGORIES_PARAMS.
         */
        fun create(params: Params): WordCategoriesController {
            return WordCategoriesController(bundleOfParcelable(EXTRA_WORD_CATEGORIES_PARAMS, params))
        }

        /**
         * Default Params: parentCategoryId is null, so this is the top level, with no navigation
         * icon and a hidden app bar.
         */
        fun createDefault(): WordCategoriesController {
            return create(Params())
        }
    }

    @InjectPresenter
    lateinit var presenter: WordCategoriesPresenter
    /**
     * The !! throws if the bundle holds no Params under the key.
     */
    private val passedParams: Params = args.getParcelable<Params>(EXTRA_WORD_CATEGORIES_PARAMS)!!
    /**
     * Assigned in initView. showContent and showSubscribeNotification read these, so they depend
     * on initView having run first.
     */
    private var adapter: GroupAdapter by bindProperty()
    private var recyclerView: RecyclerView by bindProperty()

    override val elceHelper: ViewHelper = definitionElceHelper(
            hidingViewIds = arrayListOf(R.id.recycler_view)
    )


    /**
     * A null parentCategoryId marks the top level: no navigation icon.
     * Otherwise it shows a back icon. The title text is given as a lambda,
     * with R.string.main_words as the resource alternative.
     */
    override val controllerDelegate = BaseContentDelegate(
            controller = this,
            config = ControllerConfig(
                    contentLayoutResId = R.layout.content_categories,
                    titleConfig = TitleConfig.fromTextOrRes(
                            text = { passedParams.parentCategoryName },
                            textRes = R.string.main_words
                    ),
                    navigationIcon = if (passedParams.parentCategoryId == null) NavigationIconType.None
                                  else NavigationIconType.Back,
                    themeStyleRes = R.style.BlueTheme,
                    hideAppBar = passedParams.parentCategoryId == null
            )
    )

    @ProvidePresenter
    fun providePresenter(): WordCategoriesPresenter {
        // activity!! throws if the controller is not attached. A nested controller passes its
        // parent to the module, otherwise it passes itself.
        return activity!!.applicationComponent
                .plusWordCategoriesComponent(WordCategoriesModule(parentController ?: this))
                .wordPresenter()
                .apply {
                    // The params are set before the presenter is returned, so the presenter has
                    // them from the start.
                    params = passedParams
                }
    }

    override fun initView(view: View) {
        adapter = GroupAdapter()
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The adapter's span count and span lookup are passed in so that the RecyclerView layout
        // spans follow the items.
        recyclerView.init(adapter, adapter.spanCount, adapter.spanSizeLookup)

        // Swiping the subscribe alert away closes it
        ItemTouchHelper(object : BaseTouchCallback() {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The safe casts make a swipe on any item other than the alert resolve to null,
                // and such a swipe is ignored here.
                val alertItem = (viewHolder as? ViewHolder<*>)?.item as? WordCategoriesAlert
                if (alertItem != null) {
                    presenter.onCloseSubscribeAlertClicked()
                }
            }
        }).attachToRecyclerView(recyclerView)
    }

    override fun showContent(data: WordCategoriesPM) {
        super.showContent(data)

        // Clearing first means repeated showContent calls replace the list rather than append to
        // it.
        adapter.clear()

        if (data.showAllWordsHeader) {
            adapter.add(WordCategoriesHeader(R.string.word_categories_all_words,
                    onHeaderClickAction = { presenter.onAllWordsClicked() }))
        }

        if (data.showSubscribeAlert) {
            adapter.add(WordCategoriesAlert(
                    alertMessageRes = R.string.word_categories_alert_message,
                    onCloseAlertClickAction = { presenter.onCloseSubscribeAlertClicked() }
            ))
        }

        // Each category item gets callbacks bound to its own model, so clicks report the exact
        // category.
        adapter.addAll(data.categories.map { WordCategoriesItem(
                categoryInfo = it,
                onCategoryClickAction = {presenter.onCategoryClicked(it)},
                onSubscribeCategoryClickAction = { presenter.onSubscribeCategoryClicked(it)})})

        // Both conditions are needed. A set flag with a null subscribedCategory shows no snackbar.
        if (data.showSubscribeNotification && data.subscribedCategory != null) {
            showSubscribeNotification(data.subscribedCategory)
        }
    }

    private fun showSubscribeNotification(categoryInfo: WordCategoryFullInfoModel) {
        // The message reflects the category's state as it is now. A category that has just been
        // subscribed gets the "subscribed" text, and one that has been unsubscribed gets the
        // "unsubscribed" text.
        val messageRes = if (categoryInfo.isCategorySubscribed()) {
            R.string.notification_message_category_subscribed
        } else {
            R.string.notification_message_category_unsubscribed
        }

        // The snackbar's cancel action hands the same category back to the presenter.
        makeSnackBar(
                destination = recyclerView,
                snackBarTitle = activity!!.getString(messageRes, categoryInfo.category().name()),
                actionTextColor = R.color.azure,
                actionTitle = R.string.notification_cancel_button,
                maxLines = 3,
                action = { presenter.onNotificationCancelClicked(categoryInfo) }
        ).show()
    }

    /**
     * When parentCategoryId is null, the screen is treated as the top level in controllerDelegate.
     */
    @PaperParcel
    data class Params(
            val parentCategoryId: Int? = null,
            val parentCategoryName: String? = null,
            val showAllWords: Boolean = true
    ) : PaperParcelable {
        companion object {
            @JvmField
            val CREATOR = PaperParcelWordCategoriesController_Params.CREATOR
        }
    }
}
