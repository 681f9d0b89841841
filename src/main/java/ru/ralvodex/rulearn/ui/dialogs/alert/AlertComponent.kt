/*
 * Dagger subcomponent, held in controller scope, that builds the alert presenter from the bindings
 * in AlertModule.
 */
package ru.ralvodex.rulearn.ui.dialogs.alert

import dagger.Subcomponent
import ru.ralvodex.rulearn.annotations.ControllerScope

@ControllerScope @Subcomponent(modules = arrayOf(AlertModule::class)) interface AlertComponent {
  fun presenter(): AlertPresenter
}
