/*
 * Generic contract for a content type made of categories of type C and items of type I: load from
 * a dump, apply or wipe updates, and read categories and items, mostly as Observables.
 */
package ru.ralvodex.rulearn.database.conductors

import ru.ralvodex.rulearn.network.models.Updates
import rx.Observable

interface RepositoriesConductor<C, I> {
    fun createDbTablesFromDump(): Observable<Unit>

    fun deleteDbTables()

    fun updateDbTables(updating: Updates<out C, out I>)

    fun getCategories(): Observable<List<C>>

    fun getItems(): Observable<List<I>>

    fun getItemsBy(categoryId: Int): Observable<List<I>>

    fun getCategoryBy(categoryId: Int): Observable<C>
}
