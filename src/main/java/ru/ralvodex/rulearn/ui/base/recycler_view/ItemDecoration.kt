/*
 * Base for decorations that expose a color, a pixel size and a type tag.
 */
package ru.ralvodex.rulearn.ui.base.recycler_view

import android.support.v7.widget.RecyclerView

abstract class ItemDecoration : RecyclerView.ItemDecoration() {
    abstract val color: Int
    abstract val size: Int
    abstract val type: String
}
