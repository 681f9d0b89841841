/*
 * Pairs a page's data with its title. The secondary constructor resolves a string resource and
 * uses an empty title when the resource is null.
 */
package ru.ralvodex.rulearn.ui.base.view_pager

import android.content.Context
import android.support.annotation.StringRes

data class PageDescription<out D>(
        val pageData: D,
        val pageTitle: String
) {
    constructor(context: Context, pageData: D, @StringRes pageTitle: Int?) : this(
            pageData = pageData,
            pageTitle = if (pageTitle != null) context.getString(pageTitle) else ""
    )
}
