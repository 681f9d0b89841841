/*
 * Tracks one selected adapter position. Whenever the selection changes, it asks the adapter to
 * rebind both the newly selected and the previously selected rows so each can redraw its state.
 */
package ru.ralvodex.rulearn.ui.base.view_pager

import android.support.v7.widget.RecyclerView

class SingleSelectionFeature<T, VH : ListAdapter.ViewHolder> : AdapterFeature<T, VH> {

    private var adapter: ListAdapter<T, VH>? = null

    /**
     * NO_POSITION means nothing is selected.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION
        set(value) {
            // Positions are adapter positions that include headers, since they go straight to
            // notifyItemChanged and ListAdapter.getItem.
            val previous = field
            field = value
            if (value != RecyclerView.NO_POSITION)
                adapter?.notifyItemChanged(value)

            if (previous != RecyclerView.NO_POSITION)
                adapter?.notifyItemChanged(previous)
        }

    fun getItem(): T {
        // This needs setAdapter to have been called and selectedPosition to point at a data row,
        // not NO_POSITION or a header.
        return adapter!!.getItem(selectedPosition)
    }

    override fun setAdapter(adapter: ListAdapter<T, VH>) {
        this.adapter = adapter
    }

    override fun key(): String = "feature_single_select"

}
