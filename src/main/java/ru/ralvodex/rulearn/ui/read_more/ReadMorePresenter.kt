/*
 * Drives the read-more screen. On first attach it shows loading and subscribes to the interactor
 * passed to its constructor. It then shows the content, the empty state when the text is empty, or
 * an error state.
 */
package ru.ralvodex.rulearn.ui.read_more

import com.arellomobile.mvp.InjectViewState

import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpRxPresenter

@InjectViewState
class ReadMorePresenter constructor(
        private val inputInteractor: BaseRxInteractor<ReadMoreController.Params, ReadMorePM>
) : BaseMvpRxPresenter<ReadMoreView>() {

    /**
     * Must be set before the first view attaches, or the non-null assertion in onFirstViewAttach
     * throws.
     */
    var params: ReadMoreController.Params? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setupLoadDescription(params!!)
    }

    private fun setupLoadDescription(params: ReadMoreController.Params) {
        viewState.switchToLoadingState()
        subscribeP(inputInteractor.getObservable(params),
                { pm ->
                    if (pm.text.isEmpty()) viewState.switchToEmptyState()
                    else viewState.showContent(pm)
                },
                { viewState.switchToErrorState(errorViewConfigCreator.createErrorViewConfig(it)) })
    }
}
