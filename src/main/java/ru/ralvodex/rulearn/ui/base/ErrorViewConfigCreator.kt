/*
 * Contract for building an ErrorViewConfig from a Throwable, with optional retry and return
 * callbacks. Icon and themed colour default to on.
 */
package ru.ralvodex.rulearn.ui.base

import ru.ralvodex.rulearn.ui.views.ErrorViewConfig

interface ErrorViewConfigCreator {

    fun createErrorViewConfig(
        error: Throwable,
        retryAction: (() -> Unit)? = null,
        returnAction: (() -> Unit)? = null,
        showIcon: Boolean = true,
        showThemedActionColor: Boolean = true
    ): ErrorViewConfig
}
