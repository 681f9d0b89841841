/*
 * Drives the test category screen. On the first view attach it loads the categories under
 * params.parentCategoryId, and it loads them again whenever the refresh interactor emits for
 * ModelType.TESTS. Each load moves the view through loading, then content, empty or error state. A
 * tap on a category goes through the router: it opens either a nested list of the same screen or
 * the test screen, built from the category's stored progress. params must be assigned before the
 * view first attaches, because every load reads it with !!.
 */
package ru.ralvodex.rulearn.ui.tests.test_categories

import com.arellomobile.mvp.InjectViewState
import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.database.models.TestCategoryFullInfoModel
import ru.ralvodex.rulearn.interactors.RefreshEvent
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpRxPresenter
import ru.ralvodex.rulearn.ui.tests.test.TestController
import timber.log.Timber

@InjectViewState
class
TestCategoriesPresenter(
    private val router: TestCategoriesRouter,
    private val inputInteractor: BaseRxInteractor<TestCategoriesInputInteractorParams, TestCategoriesPM>,
    private val refreshInteractor: BaseRxInteractor<ModelType, RefreshEvent>
) : BaseMvpRxPresenter<TestCategoriesView>() {

    // Read on every load, so it has to be non-null by the time onFirstViewAttach runs.
    var params: TestCategoriesController.Params? = null

    // Holds the last non-empty result; a load that returns no categories leaves it as it was.
    private var pm: TestCategoriesPM? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        setupLoadCategories()
        setupRefreshCategories()
    }

    // Each refresh event is split into its language-changed and database-updated flags and starts
    // a new load with them; errors are only logged.
    private fun setupRefreshCategories() = subscribeP(
        refreshInteractor.getObservable(ModelType.TESTS),
        onNext = { (isLanguageChanged, dbUpdated) -> setupLoadCategories(isLanguageChanged, dbUpdated) },
        onError = { Timber.e(it, "") }
    )

    // The first attach uses false for both flags; the error retry repeats the load with the same
    // flags it failed with.
    private fun setupLoadCategories(isLanguageChanged: Boolean = false, dbUpdated: Boolean = false) {
        viewState.switchToLoadingState()

        subscribeP(
            inputInteractor.getObservable(TestCategoriesInputInteractorParams(isLanguageChanged, dbUpdated, params!!.parentCategoryId)),
            onNext = { updatedData ->
                if (updatedData.categories.isEmpty()) {
                    viewState.switchToEmptyState()
                } else {
                    pm = updatedData
                    viewState.showContent(pm!!)
                }
            },
            onError = { error ->
                viewState.switchToErrorState(
                    errorViewConfigCreator.createErrorViewConfig(
                        error = error,
                        retryAction = { setupLoadCategories(isLanguageChanged, dbUpdated) }
                    )
                )
            }
        )
    }

    fun onTestCategoryClicked(info: TestCategoryFullInfoModel) {
        val categoryId = info.category()._ID()
        val categoryName = info.category().name()

        // A category with children opens another category list one level down; one without
        // children opens the test.
        if (info.hasChildCategories) {
            routeToChildCategories(categoryId, categoryName)
        } else {
            routeToItems(info, categoryId, categoryName)
        }
    }

    fun routeToChildCategories(categoryId: Int, categoryName: String) {
        val params = TestCategoriesController.Params(parentCategoryId = categoryId, parentCategoryName = categoryName)
        router.routeToChildCategoriesView(params)
    }

    private fun routeToItems(info: TestCategoryFullInfoModel, categoryId: Int, categoryName: String) {
        val progress = info.test_category_progress()
        val lastItemId = progress?.lastItemId()
        // Missing progress counts as neither passed nor finished. Example: lastItemId 5, count 3,
        // not finished, not passed gives restoreProgress true with 3 passed questions; if
        // finished, the count becomes 0 and restoreProgress is false; with no progress, lastItemId
        // is null, so nothing is resumed.
        val isCategoryPassed = progress?.isCategoryPassed ?: false
        val isCategoryFinished = progress?.isCategoryFinished ?: false
        val passedQuestionsCount = if (!isCategoryFinished) progress?.passedQuestionsCount() ?: 0 else 0
        val isContinueTest = lastItemId != null && !isCategoryFinished && !isCategoryPassed

        val screenParams =
            if (info.isExam) {
                // an exam is taken on its first linked category, progress is stored for the exam category itself
                val categoryIdToPass = info.category().linkedCategories().firstOrNull() ?: categoryId
                // Example: exam category 7 linked to [12, 15] opens the test on 12 with
                // examCategoryId 7; with no linked categories it falls back to 7. Saved progress
                // is not passed on for exams.
                TestController.Params(
                    categoryId = categoryIdToPass,
                    categoryName = categoryName,
                    lastItemId = null,
                    restoreProgress = false,
                    passedQuestionsCount = 0,
                    isExam = true,
                    examCategoryId = categoryId
                )
            } else {
                TestController.Params(
                    categoryId = categoryId,
                    categoryName = categoryName,
                    lastItemId = lastItemId,
                    restoreProgress = isContinueTest,
                    passedQuestionsCount = passedQuestionsCount,
                    isExam = false,
                    examCategoryId = null
                )
            }
        router.routeToTestView(screenParams)
    }

}
