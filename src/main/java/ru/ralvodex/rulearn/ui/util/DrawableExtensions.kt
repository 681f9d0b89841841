/*
 * Small Drawable helpers: one sets the bounds to the intrinsic size, the other tints through
 * DrawableCompat.
 */
package ru.ralvodex.rulearn.ui.util

import android.graphics.drawable.Drawable
import android.support.annotation.ColorInt
import android.support.v4.graphics.drawable.DrawableCompat

fun Drawable.setIntrinsicBounds() {
    this.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
}

fun Drawable.setTintCompat(@ColorInt color: Int) {
    DrawableCompat.setTint(this, color)
}
