/*
 * Drives a word list screen: it loads a WordsPM through the input interactor, stores it in pm, and
 * shows the view state as content, empty or error. When a word is marked learned or a category
 * subscription is toggled, an update interactor runs and its result replaces pm's items, and the
 * view is redrawn from pm. Scroll positions from the view are mapped to a category name through
 * pm, and navigation goes through the router. params must be set before the first attach, because
 * loading reads it with a non-null assertion.
 */
package ru.ralvodex.rulearn.ui.words.words

import com.arellomobile.mvp.InjectViewState
import ru.ralvodex.rulearn.database.models.WordCategoryModel
import ru.ralvodex.rulearn.interactors.WordCategoryUpdateActionInteractor
import ru.ralvodex.rulearn.network.ServerError
import ru.ralvodex.rulearn.network.models.Word
import ru.ralvodex.rulearn.network.models.WordCategory
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.WordCategoryAllInfo
import ru.ralvodex.rulearn.ui.base.mvp.BaseControllerEvent
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpRxPresenter

@InjectViewState
class WordsPresenter(
    private val inputInteractor: BaseRxInteractor<WordsController.Params, WordsPM>,
    private val router: WordsRouter,
    private val wordUpdateInteractor: BaseRxInteractor<Word, Unit>,
    private val categoryUpdateInteractor: BaseRxInteractor<WordCategoryUpdateActionInteractor.Params, List<WordCategoryAllInfo>>
) : BaseMvpRxPresenter<WordsView>() {

    /**
     * Set from outside before the first attach; the initial load and the reload after a word
     * update both read it with !!.
     */
    var params: WordsController.Params? = null
    /**
     * Holds the latest screen model and is null until the first load succeeds; the handlers that
     * read it with !! rely on that load having finished.
     */
    private var pm: WordsPM? = null

    override fun attachView(view: WordsView) {
        super.attachView(view)
        // Runs on every attach, so scroll events are subscribed again each time a view attaches.
        setupScrollEvents()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The initial load runs only on the first attach, not when a view reattaches.
        setupWords(params!!)
    }


    fun onWordLearnButtonClicked(categoryInfo: WordCategoryAllInfo, learnedWord: Word) {
        // The learned flag is set on a copy, and the model is then reloaded with the same params.
        val word = learnedWord.copy(isLearned = true)

        val observable = wordUpdateInteractor.getObservable(word)
            .flatMap { inputInteractor.getObservable(params!!) }

        subscribeP(
            observable,
            onNext = { result: WordsPM ->
                pm = pm!!.copy(items = result.items)
                viewState.showContent(pm!!)
            },
            onError = { it.printStackTrace() }
        )
    }

    fun onNewWordsButtonClicked() {
        // Jumps to the first unlearned item position from the current model.
        val firstUnlearnedItemPosition = pm!!.firstUnlearnedItemPosition
        viewState.scrollTo(WordsPM.ScrollConfig(firstUnlearnedItemPosition, true))
    }

    fun onSubscribeButtonClicked(categoryInfo: WordCategoryAllInfo) {
        // Flips the current subscription flag and passes the new state on, so a second click
        // toggles it back.
        val category = categoryInfo.wordCategory!!.copy(isSubscribed = !categoryInfo.wordCategory!!.isSubscribed)
        val params =
            WordCategoryUpdateActionInteractor.Params(
                WordCategoryModel.create(category),
                category.parentCategoryId,
                category.isSubscribed
            )

        // A missing subscription error is dropped silently. Any other error shows an error view
        // with two callbacks: one repeats this toggle and the other reloads the list.
        subscribeP(categoryUpdateInteractor.getObservable(params),
            onNext = { updatedCategories ->
                pm = pm!!.copy(items = updatedCategories)
                viewState.showContent(pm!!)
            },
            onError = { error ->
                // a missing subscription is ignored
                when (error) {
                    is ServerError.SubscribtionNotFound -> return@subscribeP
                }

                val config = errorViewConfigCreator.createErrorViewConfig(
                    error,
                    { onSubscribeButtonClicked(categoryInfo) },
                    { setupWords(this.params!!) }
                )
                viewState.switchToErrorState(config)
            }
        )
    }

    /*
     ----------------------
            Internal
     ----------------------
     */
    internal fun setupWords(params: WordsController.Params) {
        // The loading state comes first; on error, the retry calls this method again with the same
        // params.
        viewState.switchToLoadingState()
        subscribeP(inputInteractor.getObservable(params),
            onNext = { wordsPm ->
                pm = wordsPm
                if (pm!!.items.isNotEmpty()) {
                    // Content and the model's scroll config are applied only when there are items;
                    // an empty list shows the empty state instead.
                    viewState.showContent(pm!!)
                    viewState.scrollTo(pm!!.scrollConfig)
                } else {
                    viewState.switchToEmptyState()
                }
            },
            onError = {
                val config = errorViewConfigCreator.createErrorViewConfig(it, { setupWords(params) })
                viewState.switchToErrorState(config)
            }
        )
    }

    private fun setupScrollEvents() {
        // Maps each scroll position to a category name through pm, so pm must already be loaded
        // when the view scrolls.
        subscribeP(viewEventSource<Int>(BaseControllerEvent.Scroll),
            onNext = { position ->
                val nameByPosition = pm!!.getCategoryNameByPosition(position)
                viewState.setCategoryName(nameByPosition)
            },
            onError = { it.printStackTrace() }
        )
    }

    fun onReadMoreClicked(word: Word) {
        router.showReadMoreView(word.id)
    }

    fun onShowExamplesClicked(text: String, title: String) {
        router.showExamples(text, title)
    }
}
