/*
 * A Groupie list item that shows one localized string as a header and calls the given action when
 * its text view is clicked.
 */
package ru.ralvodex.rulearn.ui.words.word_categories

import android.support.annotation.StringRes

import com.xwray.groupie.Item

import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.databinding.ItemWordCategoryHeaderBinding

class WordCategoriesHeader(@StringRes private val wordCategoryNameRes: Int,
                           private val onHeaderClickAction: () -> Unit) :
        Item<ItemWordCategoryHeaderBinding>() {

    override fun bind(viewBinding: ItemWordCategoryHeaderBinding, position: Int) {
        val context = viewBinding.root.context
        // The text is resolved through the row's own context on each bind. Only categoryName
        // listens for clicks, not the whole row.
        viewBinding.categoryName.setText(context.getString(wordCategoryNameRes))
        viewBinding.categoryName.setOnClickListener { onHeaderClickAction() }
    }

    override fun getLayout(): Int {
        return R.layout.item_word_category_header
    }
}
