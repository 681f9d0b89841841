/*
 * Groupie item that draws one category header from a WordCategory by data binding into
 * header_all_words.
 */
package ru.ralvodex.rulearn.ui.words.all_words

import com.xwray.groupie.Item
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.databinding.HeaderAllWordsBinding
import ru.ralvodex.rulearn.network.models.WordCategory
import ru.ralvodex.rulearn.ui.util.PlaceholderConfig
import ru.ralvodex.rulearn.ui.util.loadCenterInsideImage
import ru.ralvodex.rulearn.ui.util.isVisible

class AllWordsHeaderItem(
    private val wordCategory: WordCategory
) : Item<HeaderAllWordsBinding>() {

    override fun bind(viewBinding: HeaderAllWordsBinding, position: Int) {
        with(viewBinding) {
            categoryName.text = wordCategory.name
            // A category without an icon passes a null url to the loader.
            categoryIcon.loadCenterInsideImage(wordCategory.icon?.url, PlaceholderConfig.none())
            // The divider is hidden at position 0, so the first header has no line above it and
            // every later header does.
            divider.isVisible = position > 0
        }
    }

    override fun getLayout() = R.layout.header_all_words

}
