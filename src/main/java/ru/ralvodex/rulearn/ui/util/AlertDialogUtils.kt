/*
 * Builds themed alert dialogs from one shared builder, which sets the style, the title, a fallback
 * message and a plain dismiss button. The public extensions either show that dialog at once or add
 * retry and cancel buttons and return the Dialog for the caller to show.
 */
package ru.ralvodex.rulearn.ui.util

import android.app.Dialog
import android.content.Context
import android.support.annotation.StringRes
import android.support.v7.app.AlertDialog
import ru.ralvodex.rulearn.R

fun Context.showBaseAlertDialog(message: String?) {
    this.buildBaseAlertDialog(message = message).show()
}


fun Context.makeNoNetworkAlertDialog(retryClickAction: () -> Unit): Dialog {
    return buildBaseAlertDialog(
            title = R.string.no_network_alert_dialog_title,
            message = getString(R.string.no_network_alert_dialog_message))
            .setPositiveButton(R.string.no_network_alert_dialog_positive_button) { _, _ ->
                retryClickAction()
            }
            .setNegativeButton(R.string.no_network_alert_dialog_negative_button, null)
            .create()
}


private fun Context.buildBaseAlertDialog(@StringRes title: Int = R.string.base_alert_dialog_title,
                                         message: String?): AlertDialog.Builder {
    return AlertDialog.Builder(this, R.style.AlertDialog)
            .setTitle(title)
            .setMessage(message ?: getString(R.string.base_alert_dialog_message))
            .setPositiveButton(R.string.base_alert_dialog_positive_button, null)
}
