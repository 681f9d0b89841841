package ru.ralvodex.rulearn.ui.language_change

import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import ru.ralvodex.rulearn.ui.main.MainController

/**
 * Carries out LanguageChangeRouter with Conductor.
 */
class LanguageChangeRouterImpl(private val conductorRouter: Router): LanguageChangeRouter {

  /**
   * setRoot replaces the whole back stack with a new MainController.
   */
  override fun routeToMainView() {
    conductorRouter.setRoot(RouterTransaction.with(MainController()))
  }

  /**
   * Removes only this screen and returns to the previous one.
   */
  override fun close() {
    conductorRouter.popCurrentController()
  }
}
