package ru.ralvodex.rulearn.network.models

import com.squareup.moshi.Json

/**
 * Wrapper for data, received from server on update query
 * date – date, when current update has been requested
 * updatedCategories - list of any categories, which are new or has been changed since last update
 * updatedItems – list of any items, which are new or has been changed since last update
 * deleted – ids of entries, which have been deleted since last update
 */

data class Updates<CATEGORIES, ITEMS>(
    @Json(name = "date")
    val requestDate: Long?,
    @Json(name = "categories")
    val updatedCategories: List<CATEGORIES>?,
    @Json(name = "cards")
    val updatedItems: List<ITEMS>?,
    val deleted: DeletedItems
) {
    companion object {
        /**
         * Both lists are empty rather than null, and deleted holds two empty lists, so an empty
         * update can be handled like any real one.
         */
        fun <CATEGORIES, ITEMS> empty(dateMilli: Long?): Updates<CATEGORIES, ITEMS> =
            Updates(dateMilli, emptyList(), emptyList(), DeletedItems(emptyList(), emptyList()))
    }
}
