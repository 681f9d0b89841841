/*
 * A RecyclerView adapter that places header views ahead of a typed data list, while subclasses
 * create and bind the data-row holders. Positions below headerCount are headers. Each header uses
 * its own index as its view type, and all data rows share the view type headerCount, so
 * onCreateViewHolder can route by type alone. Features are registered by unique key and receive
 * the adapter, and replacing data triggers a full refresh.
 */
package ru.ralvodex.rulearn.ui.base.view_pager

import android.support.annotation.LayoutRes
import android.support.v4.util.ArrayMap
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class ListAdapter<T, VH : ListAdapter.ViewHolder>(@LayoutRes private val itemLayout: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val features by lazy {
        ArrayMap<String, AdapterFeature<T, VH>>()
    }

    /**
     * Stays null until the first header is added; each entry builds its header view for the given
     * parent.
     */
    private var headerViews: MutableList<(ViewGroup) -> View>? = null

    var data: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var itemClickAction: ((T) -> Unit)? = null

    fun setItemClickAction(action: ((T) -> Unit)?) {
        this.itemClickAction = action
    }

    fun addHeaderView(viewCreator: (ViewGroup) -> View) {
        this.headerViews = this.headerViews
                ?: ArrayList<(ViewGroup) -> View>()

        headerViews!!.add(viewCreator)
        // The new header goes at the end of the header block, which shifts every data row down by
        // one.
        notifyItemInserted(headerViews!!.lastIndex)
    }

    val headerCount: Int
        get() = headerViews?.size ?: 0



    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract val clickTarget: View?
    }

    protected abstract fun createViewHolder(itemView: View): VH
    protected abstract fun bindViewHolder(holder: VH, item: T)

    protected fun <E : AdapterFeature<T, VH>> addFeature(feature: E): E {
        // Adding a second feature with the same key throws IllegalStateException.
        check(!features.containsKey(feature.key())) { "feature ${feature.key()} is already added" }
        features.put(feature.key(), feature)
        feature.setAdapter(this)
        return feature
    }

    private fun isHeaderPosition(position: Int): Boolean {
        return position in 0 until headerCount
    }

    private fun isHeaderViewType(viewType: Int): Boolean {
        val headerViews = headerViews
        // Any view type below the header count is a header index.
        return headerViews != null && viewType < headerViews.size
    }

    override fun getItemViewType(position: Int): Int {
        if (isHeaderPosition(position)) {
            // With two headers, the header types are 0 and 1, and every data row gets type 2.
            return position
        }

        return headerCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (!isHeaderViewType(viewType)) {
            createItemViewHolder(parent)
        } else {
            createHeaderViewHolder(parent, viewType)
        }
    }

    private fun createItemViewHolder(parent: ViewGroup): VH {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(itemLayout, parent, false)

        val holder = createViewHolder(itemView)
        val target = holder.clickTarget
        // The click listener is attached only if an action exists when the holder is created. The
        // action is looked up again at click time, so clearing it later stops the calls.
        if (itemClickAction != null && target != null) {
            target.setOnClickListener {
                // The position is read at click time because holders get rebound. NO_POSITION
                // appears while layout changes are pending and is ignored.
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) itemClickAction?.invoke(getItem(position))
            }
        }
        return holder
    }

    private fun createHeaderViewHolder(parent: ViewGroup, viewType: Int): HeaderHolder {
        val view = headerViews!![viewType](parent)
        return HeaderHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!isHeaderPosition(position)) {
            // Any non-header position is bound to a holder built by createItemViewHolder, so the
            // cast to VH matches.
            val typedHolder = holder as VH
            bindViewHolder(typedHolder, getItem(position))
        }
    }

    override fun getItemCount(): Int {
        return headerCount + data.size
    }

    fun getItem(position: Int): T {
        // Positions are offset by the header block. For example, with 2 headers, position 5 reads
        // data[3].
        return data[position - headerCount]
    }

    fun getPosition(item: T?): Int {
        // indexOf uses equals and returns the first match. A null or missing item yields -1.
        val index = if (item != null) data.indexOf(item) else -1
        return if (index >= 0) headerCount + index else -1
    }

    private class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
