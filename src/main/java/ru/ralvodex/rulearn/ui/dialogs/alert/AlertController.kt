/*
 * Alert screen controller that connects Moxy's presenter handling to the Dagger graph. The
 * presenter binder calls providePresenter, which builds a new AlertComponent through the
 * activity's application component and an AlertModule wrapping this controller. Content display is
 * delegated to BaseContentDelegate with a default ControllerConfig.
 */
package ru.ralvodex.rulearn.ui.dialogs.alert

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import ru.ralvodex.rulearn.applicationComponent
import ru.ralvodex.rulearn.ui.base.delegates.BaseContentDelegate
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpController
import ru.ralvodex.rulearn.ui.util.ControllerConfig

class AlertController : BaseMvpController<AlertPM>(), AlertView {
  // MARK: - model params
  override val controllerDelegate = BaseContentDelegate(
      controller = this,
      config = ControllerConfig())
  // MARK: - presenter
  @InjectPresenter lateinit var presenter: AlertPresenter
  /**
   * The controller must be attached to an activity, or the !! throws. Each call creates a new
   * subcomponent, so controller-scoped objects are not shared between calls.
   */
  @ProvidePresenter fun providePresenter(): AlertPresenter {
    return activity!!.applicationComponent
        .plusAlertComponent(AlertModule(this))
        .presenter()
  }
}
