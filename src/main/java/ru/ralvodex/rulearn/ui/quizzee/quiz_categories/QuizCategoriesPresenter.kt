/*
 * Drives the category screen. On first view attach it starts a load for the parent category in
 * params and subscribes to quizzee refresh events, each of which reloads. Every load switches the
 * view to loading, then to content, empty or an error with retry. A click opens either child
 * categories or a quiz.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz_categories

import com.arellomobile.mvp.InjectViewState
import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.database.models.QuizCategoryFullInfoModel
import ru.ralvodex.rulearn.database.models.QuizCategoryProgressModel
import ru.ralvodex.rulearn.interactors.RefreshEvent
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpRxPresenter
import ru.ralvodex.rulearn.ui.quizzee.quiz.QuizController
import timber.log.Timber

@InjectViewState
class QuizCategoriesPresenter(private val router: QuizCategoriesRouter,
                              private val inputInteractor: BaseRxInteractor<QuizCategoriesInputInteractorParams, QuizCategoriesPM>,
                              private val refreshInteractor: BaseRxInteractor<ModelType, RefreshEvent>) :
    BaseMvpRxPresenter<QuizCategoriesView>() {

    /**
     * Must be set before the first view attach, because every load reads parentCategoryId from it
     * through a non-null assertion.
     */
    var params: QuizCategoriesController.Params? = null
    private var pm: QuizCategoriesPM? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setupLoadCategories()
        setupRefreshCategories()
    }

    private fun setupRefreshCategories() {
        // The event's first and second components become the language-changed and db-updated
        // flags; stream errors are only logged.
        subscribeP(refreshInteractor.getObservable(ModelType.QUIZZEE),
            { setupLoadCategories(it.component1(), it.component2()) }, { Timber.e(it, "error") })
    }

    /**
     * Both flags default to false for the initial load and are forwarded unchanged to the input
     * interactor.
     */
    fun setupLoadCategories(isLanguageChanged: Boolean = false, dbUpdated: Boolean = false) {
        viewState.switchToLoadingState()
        subscribeP(
            observable = inputInteractor.getObservable(
                QuizCategoriesInputInteractorParams(
                    isLanguageChanged, dbUpdated, params!!.parentCategoryId)),
            onNext = {
                pm = it
                Timber.e("Loaded quizzee %s", pm!!.categories.size)
                if (pm!!.categories.isEmpty()) viewState.switchToEmptyState()
                else viewState.showContent(pm!!)
            },
            onError = {
                viewState.switchToErrorState(
                        errorViewConfigCreator.createErrorViewConfig(it, {
                            // Retry repeats the load with the same flags.
                            setupLoadCategories(isLanguageChanged, dbUpdated) }))
            })
    }

    fun onCategoryClicked(info: QuizCategoryFullInfoModel) {
        val categoryId = info.category()._ID()
        val categoryName = info.category().name()
        // Categories with children open another category list; only leaf categories open a quiz.
        if (info.hasChildCategories) {
            routeToChildCategories(categoryId, categoryName)
        } else {
            createQuizParams(info.quiz_category_progress(), categoryId, categoryName).let {
                router.routeToQuizView(it)
            }
        }
    }

    private fun routeToChildCategories(categoryId: Int, categoryName: String) {
        QuizCategoriesController.Params(categoryId, categoryName).let {
            router.routeToChildCategoriesView(it)
        }
    }

    // A passed category starts over; an unfinished one resumes from its last item.
    private fun createQuizParams(progress: QuizCategoryProgressModel?,
                                 categoryId: Int, categoryName: String): QuizController.Params {
        // Example: unfinished progress with lastItemId 12 and 5 passed questions gives count 5 and
        // restore true. Passed progress gives count 0 and restore false but still passes id 12. No
        // progress gives 0, null and false.
        val isCategoryPassed = progress?.isCategoryPassed() ?: false
        val passedQuestionsCount = if (isCategoryPassed) 0 else progress?.passedQuestionsCount() ?: 0
        val toRestore = progress?.lastItemId() != null && !isCategoryPassed
        return QuizController.Params(categoryId, categoryName, progress?.lastItemId(), toRestore, passedQuestionsCount)
    }
}
