/*
 * Word categories view contract, shown with a WordCategoriesPM model.
 */
package ru.ralvodex.rulearn.ui.words.word_categories

import ru.ralvodex.rulearn.ui.base.ElceView

interface WordCategoriesView: ElceView<WordCategoriesPM>
