/*
 * Presenter for a screen of word categories. On first attach it loads the list through
 * inputInteractor, and it loads it again whenever refreshInteractor emits for WORDS. It stores the
 * latest screen model in pm and sends the whole model to the view. Subscription toggles go through
 * updateInteractor, which replaces the categories in pm, while alert changes write to
 * sessionManager and then copy the flag into pm. params must be set before the view attaches, and
 * pm must be loaded before any toggle or alert callback runs.
 */
package ru.ralvodex.rulearn.ui.words.word_categories

import com.arellomobile.mvp.InjectViewState
import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.database.models.WordCategoryFullInfoModel
import ru.ralvodex.rulearn.database.models.WordCategorySubscriptionModel
import ru.ralvodex.rulearn.interactors.RefreshEvent
import ru.ralvodex.rulearn.interactors.WordCategoryUpdateActionInteractor
import ru.ralvodex.rulearn.network.ServerError
import ru.ralvodex.rulearn.session.SettingsSessionManager
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpRxPresenter
import rx.Observable
import timber.log.Timber

@InjectViewState
class WordCategoriesPresenter(
        private val router: WordCategoriesRouter,
        private val inputInteractor: BaseRxInteractor<WordCategoriesInputInteractor.Params, WordCategoriesPM>,
        private val updateInteractor: BaseRxInteractor<WordCategoryUpdateActionInteractor.Params, List<WordCategoryFullInfoModel>>,
        private val refreshInteractor: BaseRxInteractor<ModelType, RefreshEvent>,
        private val sessionManager: SettingsSessionManager
) : BaseMvpRxPresenter<WordCategoriesView>() {

    /**
     * Set before onFirstViewAttach, because loading and updating both read it with !!.
     */
    var params: WordCategoriesController.Params? = null
    /**
     * Latest screen model: each change copies it and sends the whole copy to the view again.
     */
    private var pm: WordCategoriesPM? = null


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setupLoadCategories()
        setupRefreshCategories()
    }

    private fun setupRefreshCategories() {
        // Each RefreshEvent is split into its language-changed and db-updated flags, which are
        // passed on to a fresh load.
        subscribeP(refreshInteractor.getObservable(ModelType.WORDS),
                {(isLanguageChanged, dbUpdated) -> setupLoadCategories(isLanguageChanged, dbUpdated)},
                { Timber.e(it, "error")}
        )
    }

    /**
     * Both click handlers toggle the subscription, and the boolean only decides whether the
     * one-shot notification is shown.
     */
    fun onSubscribeCategoryClicked(categoryInfo: WordCategoryFullInfoModel) {
        updateSubscribeState(categoryInfo, true)
    }

    fun onNotificationCancelClicked(categoryInfo: WordCategoryFullInfoModel) {
        updateSubscribeState(categoryInfo, false)
    }

    fun onAllWordsClicked() {
        router.routeToAllWordsView()
    }

    fun onCloseSubscribeAlertClicked() {
        updateSubscribeAlertState(false)
    }

    fun onCategoryClicked(categoryInfo: WordCategoryFullInfoModel) {
        val categoryId = categoryInfo.category()._ID()
        val categoryName = categoryInfo.category().name()
        // check if category has child categories
        // if true navigate to next child categories recycler, otherwise navigate to words view assigned to this category
        if (categoryInfo.hasChildCategories) {
            router.routeToChildCategoriesView(categoryId, categoryName)
        } else {
            val category = categoryInfo.category().toWordCategory(categoryInfo.isCategorySubscribed())
            router.routeToWordsView(category)
        }
    }

    private fun setupLoadCategories(isLanguageChanged: Boolean = false, dbUpdated: Boolean = false) {
        viewState.switchToLoadingState()
        // On first attach both flags default to false, and only a refresh event passes true.
        val params = WordCategoriesInputInteractor.Params(isLanguageChanged, dbUpdated, this.params!!.showAllWords, this.params!!.parentCategoryId)
        // On failure the error state's retry repeats the load with the same flags.
        subscribeP(inputInteractor.getObservable(params),
                { newPM ->
                    pm = newPM
                    // An empty list shows the empty state instead of an empty content list.
                    if (pm!!.categories.isEmpty()) {
                        viewState.switchToEmptyState()
                    } else {
                        viewState.showContent(pm!!)
                    }
                },
                { error -> viewState.switchToErrorState(errorViewConfigCreator.createErrorViewConfig(error, { setupLoadCategories(isLanguageChanged, dbUpdated) }) )}
        )
    }

    private fun updateSubscribeState(categoryInfo: WordCategoryFullInfoModel, showNotification: Boolean = false) {
        // An existing subscription has its state flipped, while a category with none gets a new
        // subscribed record, so the first click on it always subscribes.
        val newSubscribeModel = categoryInfo.word_category_subscription()
                      ?.copy(isCategorySubscribed = !categoryInfo.isCategorySubscribed())
                ?: WordCategorySubscriptionModel(_ID = categoryInfo.category()._ID(), isCategorySubscribed = true)
        val updatedCatInfo = categoryInfo.copy(subscription = newSubscribeModel)
        val params = WordCategoryUpdateActionInteractor.Params(
                updatedCatInfo.category(),
                this.params!!.parentCategoryId,
                newSubscribeModel.isCategorySubscribed()
        )
        // doOnNext saves the alert as hidden without touching pm, because the onNext below already
        // sets showSubscribeAlert to false.
        subscribeP(updateInteractor.getObservable(params)
                .doOnNext { updateSubscribeAlertState(false, false) },
                { newCatInfoList ->
                    pm = pm!!.copy(categories = newCatInfoList, showSubscribeNotification = showNotification, showSubscribeAlert = false, subscribedCategory = updatedCatInfo)
                    // Content is shown once with the notification flag set, then sent again with
                    // the flag cleared, so pm never keeps the notification for later renders.
                    viewState.showContent(pm!!)
                    pm = pm!!.copy(showSubscribeNotification = false)
                    viewState.showContent(pm!!)
                },
                { error -> if(error is ServerError.SubscribtionNotFound) {} else {
                    // SubscribtionNotFound errors are ignored, and any other error shows an error
                    // state built with a retry of this same toggle and a full reload of the list.
                    viewState.switchToErrorState(errorViewConfigCreator.createErrorViewConfig(error, { updateSubscribeState(categoryInfo, showNotification) }, { setupLoadCategories() }) ) }}
        )
    }

    private fun updateSubscribeAlertState(showSubscribeAlert: Boolean, updatePm: Boolean = true) {
        // fromCallable runs the settings write inside the subscription, and its onNext copies the
        // flag into pm only when updatePm is true.
        subscribeP(Observable.fromCallable { sessionManager.showWordCategoriesAlert = showSubscribeAlert },
                {
                    if (updatePm) {
                        pm = pm!!.copy(showSubscribeAlert = showSubscribeAlert)
                        viewState.showContent(pm!!)
                    }
                },
                { Timber.e(it, "error")}
        )
    }

}
