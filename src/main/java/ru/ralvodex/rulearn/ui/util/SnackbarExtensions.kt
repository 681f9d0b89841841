/*
 * Snackbar helpers tint the bar background and build a long-duration snackbar with a colored
 * action button and a limited number of message lines.
 */
package ru.ralvodex.rulearn.ui.util

import android.support.annotation.ColorRes
import android.support.annotation.StringRes
import android.support.design.widget.Snackbar
import android.view.View
import android.widget.TextView
import ru.ralvodex.rulearn.R

fun Snackbar.setBackgroundColor(@ColorRes colorRes: Int): Snackbar {
  view.setBackgroundResource(colorRes)
  return this
}

fun makeSnackBar(destination: View,
                 @ColorRes actionTextColor: Int,
                 snackBarTitle: String,
                 @StringRes actionTitle: Int,
                 maxLines: Int,
                 action: () -> Unit): Snackbar {
  return Snackbar.make(destination, snackBarTitle, Snackbar.LENGTH_LONG)
      .setAction(actionTitle) { action() }
      .setActionTextColor(destination.context.getColorCompat(actionTextColor))
      .apply {
        // The message TextView is found by the snackbar_text id so that its line count can be
        // limited.
        val tv = view.findViewById<View>(R.id.snackbar_text) as TextView
        tv.maxLines = maxLines
      }
}
