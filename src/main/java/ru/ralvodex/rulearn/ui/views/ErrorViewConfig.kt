package ru.ralvodex.rulearn.ui.views

import android.content.Context
import android.support.annotation.StringRes
import ru.ralvodex.rulearn.R

/**
 * Saves all content for [ErrorView]. [mainAction] is the action button's click, [returnAction]
 * the cancel button's and back's.
 */
data class ErrorViewConfig(
        @StringRes val titleResId: Int = R.string.base_alert_dialog_message,
        @StringRes val actionTextRes: Int = R.string.unknown_error_action,
        val mainAction: (() -> Unit)? = null,
        val returnAction: (() -> Unit)? = null,
        val showIcon: Boolean = true,
        val showThemedActionColor: Boolean = true
) {
    fun resolveTitle(context: Context): String = context.getString(titleResId)
}
