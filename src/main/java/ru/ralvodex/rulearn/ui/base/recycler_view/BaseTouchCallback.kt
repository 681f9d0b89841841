package ru.ralvodex.rulearn.ui.base.recycler_view

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import com.xwray.groupie.ViewHolder

/**
 * Rows are swiped in the directions their item gives and never dragged; subclasses handle the
 * swipe.
 */
abstract class BaseTouchCallback : ItemTouchHelper.SimpleCallback(0, 0) {

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            (viewHolder as? ViewHolder<*>)?.item?.swipeDirs ?: 0

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder): Boolean = false
}
