/*
 * IDs of deleted categories and items; either list may be null.
 */
package ru.ralvodex.rulearn.network.models

data class DeletedItems(
      val categories: List<Int>?,
      val items: List<Int>?
)
