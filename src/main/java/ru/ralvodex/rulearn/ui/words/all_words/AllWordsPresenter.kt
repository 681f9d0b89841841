/*
 * Drives the all-words screen: loads word groups into the shared pm field, reloads on each WORDS
 * refresh event and filters pm as search text arrives. Loading and refresh start only on the first
 * attach, while search events are subscribed on every attach. Visibility changes and back presses
 * copy pm with new flags and redraw, and taps go to the router.
 */
package ru.ralvodex.rulearn.ui.words.all_words

import com.arellomobile.mvp.InjectViewState
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.interactors.RefreshEvent
import ru.ralvodex.rulearn.network.models.Word
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.delegates.EVENT_SEARCH
import ru.ralvodex.rulearn.ui.base.delegates.setupSearchEvents
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpRxPresenter
import ru.ralvodex.rulearn.ui.views.EmptyViewConfig
import timber.log.Timber

@InjectViewState
class AllWordsPresenter(
    private val router: AllWordsRouter,
    private val inputInteractor: BaseRxInteractor<Unit, AllWordsPM>,
    private val refreshInteractor: BaseRxInteractor<ModelType, RefreshEvent>
) : BaseMvpRxPresenter<AllWordsView>() {

    /**
     * Null until the first load emits; search results are never stored here, so filtering always
     * works from the full loaded list.
     */
    private var pm: AllWordsPM? = null
    private val defaultEmptyConfig = EmptyViewConfig(
        R.string.word_no_words,
        R.drawable.ic_noresult,
        R.color.grey7
    )

    override fun attachView(view: AllWordsView) {
        super.attachView(view)
        setupSearchEvents()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setupLoadAllWords()
        setupRefreshAllWords()
    }

    fun onWordClicked(word: Word) {
        router.routeToWordsView(word)
    }

    fun onSearchVisibilityChanged(isSearchOpened: Boolean) {
        // Nothing happens until a completed load has set pm. Nothing is redrawn when the visibility
        // already matches.
        if ((pm ?: return).showSearch == isSearchOpened) return

        // Both flags always move together: search open means focusable content, search closed
        // means unfocusable.
        pm = pm!!.copy(
            showSearch = isSearchOpened,
            isContentFocusable = isSearchOpened
        )
        renderView(pm!!, defaultEmptyConfig)
    }

    fun onSearchBackButtonClicked(isSearchOpened: Boolean) {
        // With search open the back press only hides search and redraws; with it closed it leaves
        // the screen.
        if (isSearchOpened) {
            pm = (pm ?: return).copy(
                showSearch = false,
                isContentFocusable = false
            )
            viewState.showContent(pm!!)
            renderView(pm!!, defaultEmptyConfig)
        } else {
            router.close()
        }
    }

    private fun setupRefreshAllWords() {
        // Each WORDS refresh event runs the load again, showing the loading state and subscribing
        // to the input interactor anew.
        subscribeP(
            observable = refreshInteractor.getObservable(ModelType.WORDS),
            onNext = {
                setupLoadAllWords()
            },
            onError = {
                Timber.e(it, "error")
            }
        )
    }

    private fun setupLoadAllWords() {
        viewState.switchToLoadingState()

        subscribeP(
            observable = inputInteractor.getObservable(Unit),
            onNext = { allWordsPm ->
                pm = allWordsPm

                if (pm!!.items.isEmpty()) viewState.switchToEmptyState(defaultEmptyConfig)
                else viewState.showContent(pm!!)
            },
            onError = {
                viewState.switchToErrorState(errorViewConfigCreator.createErrorViewConfig(it))
            }
        )
    }

    private fun setupSearchEvents() = subscribeP(
        observable = viewEventSource<String>(EVENT_SEARCH).setupSearchEvents { searchInProgress ->
            if (searchInProgress) viewState.switchToLoadingState()
            else renderView(pm!!, defaultEmptyConfig)
        },
        onNext = { searchText ->
            val searchList = pm!!.getFilteredWordsBy(searchText)
            val emptyViewConfig = EmptyViewConfig(
                R.string.all_words_empty_search,
                R.drawable.ic_noresult,
                R.color.grey7
            )
            renderView(AllWordsPM.fromSearchedWords(searchList), emptyViewConfig)
        },
        onError = { it.printStackTrace() }
    )

    private fun renderView(pm: AllWordsPM, emptyViewConfig: EmptyViewConfig) {
        // all() is true on an empty list too, so no groups, or two groups with zero words each,
        // both give the empty state.
        val isPmContentEmpty = pm.items.all { it.words.isEmpty() }

        if (isPmContentEmpty) viewState.switchToEmptyState(emptyViewConfig)
        else viewState.showContent(pm)
    }
}
