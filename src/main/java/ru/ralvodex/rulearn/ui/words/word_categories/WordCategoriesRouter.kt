/*
 * Navigation targets: the words of a leaf category, the children of a parent given by id and name,
 * or all words.
 */
package ru.ralvodex.rulearn.ui.words.word_categories

import ru.ralvodex.rulearn.network.models.WordCategory

interface WordCategoriesRouter {
    fun routeToWordsView(category: WordCategory)
    fun routeToChildCategoriesView(parentCategoryId: Int, parentCategoryName: String)
    fun routeToAllWordsView()
}
