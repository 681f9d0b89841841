/*
 * Drives a list of card categories under one parent category. Data arrives through an input
 * interactor and is shown as a loading, empty, content or error state. The list reloads whenever a
 * refresh interactor reports a change for card data. A tap either opens the child categories or
 * opens the card screen with resume data taken from saved progress. The params field must be set
 * before the first view attaches, because loading reads its parent category id straight away.
 */
package ru.ralvodex.rulearn.ui.cards.card_categories

import com.arellomobile.mvp.InjectViewState
import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.database.models.CardCategoryFullInfoModel
import ru.ralvodex.rulearn.interactors.RefreshEvent
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpRxPresenter
import ru.ralvodex.rulearn.ui.cards.card.CardController
import timber.log.Timber

@InjectViewState
class CardCategoriesPresenter(
        private val router: CardCategoriesRouter,
        private val inputInteractor: BaseRxInteractor<CardCategoriesInputInteractorParams, CardCategoriesPM>,
        private val refreshInteractor: BaseRxInteractor<ModelType, RefreshEvent>
) : BaseMvpRxPresenter<CardCategoriesView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setupLoadCategories()
        setupRefreshCategories()
    }

    private fun setupRefreshCategories() {
        // Each refresh event is split into its language-changed and database-updated flags and
        // triggers a full reload; errors on this stream are only logged.
        subscribeP(refreshInteractor.getObservable(ModelType.CARDS), { (langChanged, dbUpdated) -> setupLoadCategories(langChanged, dbUpdated) }, { Timber.e(it, "error") })
    }

    /**
     * Holds the parent category id and must be non-null before any load, because
     * setupLoadCategories dereferences it with !!.
     */
    @Suppress("MemberVisibilityCanBePrivate", "MemberVisibilityCanBePrivate")
    var params: CardCategoriesController.Params? = null
    /**
     * Keeps the latest loaded model, which is replaced on every successful load.
     */
    private var pm: CardCategoriesPM? = null


    /**
     * Both flags default to false for the first load and are passed to the interactor along with
     * the parent category id. The error state's retry action repeats this call with the same
     * flags.
     */
    fun setupLoadCategories(isLanguageChanged: Boolean = false, dbUpdated: Boolean = false) {
        viewState.switchToLoadingState()
        subscribeP(
                inputInteractor.getObservable(
                        CardCategoriesInputInteractorParams(isLanguageChanged, dbUpdated, params!!.parentCategoryId)), { updatedData ->
            pm = updatedData
            Timber.e("Loaded cards %s", pm!!.categories.size)
            if (pm!!.categories.isEmpty()) {
                viewState.switchToEmptyState()
            } else {
                viewState.showContent(pm!!)
            }
        },
                { error -> viewState.switchToErrorState(errorViewConfigCreator.createErrorViewConfig(error, { setupLoadCategories(isLanguageChanged, dbUpdated) })) }
        )
    }


    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun onCardCategoryClicked(categoryInfo: CardCategoryFullInfoModel) {
        val categoryId = categoryInfo.category()._ID()
        val categoryName = categoryInfo.category().name()

        if (categoryInfo.hasChildCategories) {
            val params = CardCategoriesController.Params(categoryId, categoryName)
            router.routeToChildCategoriesView(params)
        } else {
            val progressModel = categoryInfo.card_category_progress()
            val isCategoryPassed = progressModel?.isCategoryPassed() ?: false
            val isCategoryFinished = progressModel?.isCategoryFinished() ?: false
            // A saved position is resumed only for a category that is neither passed nor finished
            val hasCategoryRestoreData = progressModel?.lastItemId() != null && isCategoryPassed.not() && isCategoryFinished.not()

            // Example: an unfinished category with 7 passed questions gives 7, while a finished
            // category, or one with no progress, gives 0.
            val passedQuestionsCount: Int =
                    when (isCategoryFinished) {
                        false -> progressModel?.passedQuestionsCount()
                        else -> null
                    } ?: 0

            val parentLinkedCategories = categoryInfo.parentLinkedCategories()
            // The last item id is passed on even when restoring is off, as it is for a finished
            // category.
            val lastCardId = progressModel?.lastItemId()

            // Example: progress that is unpassed and unfinished, has a last item and has mistaken
            // = true gives true; the same progress marked passed gives false.
            val lastCardIsMistaken =
                if (hasCategoryRestoreData)
                    categoryInfo.card_category_progress()?.mistaken() ?: false
                else false


            val params = CardController.Params(
                    categoryId,
                    categoryName,
                    parentLinkedCategories,
                    lastCardId,
                    hasCategoryRestoreData,
                    lastCardIsMistaken,
                    passedQuestionsCount
            )
            router.routeToCardView(params)
        }

    }
}
