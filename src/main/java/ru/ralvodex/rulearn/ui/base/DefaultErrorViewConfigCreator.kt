/*
 * Turns a thrown error into an ErrorViewConfig, choosing title and action text by the error's
 * type. Connection failures and unknown hosts share one config, and socket timeouts get another.
 * ServerError sets only a title and any other error sets only an action text, leaving the rest to
 * ErrorViewConfig's defaults. Each branch passes showIcon and showThemedActionColor through
 * unchanged and is open to override.
 */
package ru.ralvodex.rulearn.ui.base

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.network.ServerError
import ru.ralvodex.rulearn.ui.views.ErrorViewConfig
import timber.log.Timber

open class DefaultErrorViewConfigCreator : ErrorViewConfigCreator {
	override fun createErrorViewConfig(
			error: Throwable,
			retryAction: (() -> Unit)?,
			returnAction: (() -> Unit)?,
			showIcon: Boolean,
			showThemedActionColor: Boolean
	): ErrorViewConfig {
		// Every error is logged before mapping, including ones that fall to the generic branch.
		Timber.e(error.toString())
		// The main action prefers retry and falls back to return. If retryAction is null and
		// returnAction is set, the main button runs returnAction.
		return when (error) {
			is ConnectException, is UnknownHostException ->
				ErrorViewConfig(
						titleResId = R.string.error_no_connection_title,
						actionTextRes = R.string.error_no_connection_action,
						mainAction = retryAction ?: returnAction,
						returnAction = returnAction,
						showIcon = showIcon,
						showThemedActionColor = showThemedActionColor)
			is SocketTimeoutException ->
				ErrorViewConfig(
						titleResId = R.string.error_network_timeout_title,
						actionTextRes = R.string.error_network_timeout_action,
						mainAction = retryAction ?: returnAction,
						returnAction = returnAction,
						showIcon = showIcon,
						showThemedActionColor = showThemedActionColor)
			is ServerError ->
				ErrorViewConfig(
						titleResId = R.string.server_error_title,
						mainAction = retryAction ?: returnAction,
						returnAction = returnAction,
						showIcon = showIcon,
						showThemedActionColor = showThemedActionColor)
			else ->
				ErrorViewConfig(
						actionTextRes = R.string.unknown_error_action,
						mainAction = retryAction ?: returnAction,
						returnAction = returnAction,
						showIcon = showIcon,
						showThemedActionColor = showThemedActionColor)
		}
	}
}
