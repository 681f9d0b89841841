/*
 * Extension helpers fetch colors and drawables through ResourcesCompat, turn unset resource ids
 * into null, convert dp to pixels with the display density, and copy resource ids from a typed
 * array.
 */
package ru.ralvodex.rulearn.ui.util

import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.support.annotation.ArrayRes
import android.support.annotation.AttrRes
import android.support.annotation.ColorInt
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.v4.content.res.ResourcesCompat

@ColorInt
fun Resources.getColorCompat(@ColorRes colorRes: Int, theme: Resources.Theme? = null): Int {
  return ResourcesCompat.getColor(this, colorRes, theme)
}

fun Resources.getDrawableCompat(@DrawableRes drawableRes: Int,
                                theme: Resources.Theme? = null): Drawable? {
  return ResourcesCompat.getDrawable(this, drawableRes, theme)
}

fun TypedArray.getResOrNothing(@AttrRes attrId: Int): Int? {
  val res = getResourceId(attrId, 0)
  // Android never assigns 0 as a resource id, so the default 0 means nothing was set and becomes
  // null.
  return if (res != 0) {
    res
  } else null
}

fun Resources.dpToPx(dp: Int): Int {
  // Adding 0.5 before truncating rounds to the nearest pixel, so 3 dp at density 1.5 gives 4.5 +
  // 0.5, which becomes 5.
  return (dp * displayMetrics.density + 0.5F).toInt()
}

fun Resources.dpToPxF(dp: Int): Float {
  return dp * displayMetrics.density
}

fun Resources.getResourcesArray(@ArrayRes arrayRes: Int): IntArray {
  val array = obtainTypedArray(arrayRes)
  val data = (0..array.length() - 1)
      .map { array.getResourceId(it, 0) }
      .toIntArray()
  // The ids are copied first, so the returned array stays usable after recycling.
  array.recycle()
  return data
}
