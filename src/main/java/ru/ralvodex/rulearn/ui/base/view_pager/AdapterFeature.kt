/*
 * A pluggable add-on for ListAdapter, registered under a unique key and then handed the adapter it
 * serves.
 */
package ru.ralvodex.rulearn.ui.base.view_pager

interface AdapterFeature<T, VH : ListAdapter.ViewHolder> {
    fun key(): String
    fun setAdapter(adapter: ListAdapter<T, VH>)
}
