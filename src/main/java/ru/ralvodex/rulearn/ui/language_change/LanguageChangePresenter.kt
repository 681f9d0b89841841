/*
 * Drives the language selection screen. On first attach it loads a LanguageChangePM and remembers
 * the language it started with. Each click swaps the chosen language into a copy of the model and
 * redraws it. On confirm it either closes straight away (no change) or saves the new language
 * through updateInteractor and then closes. routeToMainView decides whether closing resets to the
 * main screen or just pops this one.
 */
package ru.ralvodex.rulearn.ui.language_change

import com.arellomobile.mvp.InjectViewState
import ru.ralvodex.rulearn.Language
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpRxPresenter
import timber.log.Timber

@InjectViewState
class LanguageChangePresenter(
  private val inputInteractor: BaseRxInteractor<Unit, LanguageChangePM>,
  private val updateInteractor: BaseRxInteractor<Language, Unit>,
  private val router: LanguageChangeRouter
): BaseMvpRxPresenter<LanguageChangeView>() {

  /**
   * Read only when closing, so set it before onLanguageChanged is called to pick the exit route.
   */
  var routeToMainView = false

  /**
   * Null until the first load emits, so the click and confirm handlers depend on that load having
   * finished.
   */
  private var pm: LanguageChangePM? = null

  /**
   * Baseline compared against on confirm to skip an update when nothing changed.
   */
  private var initialLanguage: Language? = null

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    setupLoadData()
  }

  private fun setupLoadData() {
    subscribeP(inputInteractor.getObservable(Unit),
      {
        pm = it
        viewState.showContent(it)
        initialLanguage = it.currentLanguage
      },
      {
        Timber.e(it, "error")
      })
  }

  fun onLanguageClicked(language: Language) {
    // Throws if a click arrives before the model has loaded, because pm is still null then.
    pm = pm!!.copy(currentLanguage = language)
    viewState.showContent(pm!!)
  }

  fun onLanguageChanged() {
    // Compares the current choice against the first loaded value, not the previous click. For
    // example, with initial en and clicks ru then en, this closes without saving. If nothing ever
    // loaded, both sides are null and it also just closes.
    if (pm?.currentLanguage == initialLanguage) {
      closeController()
      return
    }
    subscribeP(updateInteractor.getObservable(pm!!.currentLanguage),
      {
        // Closes only after the update emits; on error the screen stays open and the error is only
        // logged.
        closeController()
      },
      {
        Timber.e(it, "error")
      })
  }

  private fun closeController() {
    if (routeToMainView) {
      router.routeToMainView()
    }
    else {
      router.close()
    }
  }
}
