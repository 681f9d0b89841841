/*
 * Drives the about screen: it loads an AboutPM once through the input interactor and sends logo
 * clicks to the router.
 */
package ru.ralvodex.rulearn.ui.main.about

import com.arellomobile.mvp.InjectViewState
import ru.ralvodex.rulearn.ui.WEB_URL_RALVODEX_RU
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpRxPresenter
import timber.log.Timber

@InjectViewState
class AboutPresenter(
        private val inputInteractor: BaseRxInteractor<Unit, AboutPM>,
        private val router: AboutRouter): BaseMvpRxPresenter<AboutView>() {


    override fun onFirstViewAttach() {
        // This runs only on the first attach, so the content is loaded once per presenter. Errors
        // are only logged, and the view is left as it is.
        subscribeP(inputInteractor.getObservable(Unit),
                { viewState.showContent(it) },
                { Timber.e(it, "error") })
    }

    fun onKodeLogoClicked() {
        router.openWeb(WEB_URL_RALVODEX_RU)
    }

}
