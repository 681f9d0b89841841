/*
 * A Groupie list row that binds one category's name, subscription, new-words state and icons to
 * the category view. It forwards taps on the row and on the subscribe button to the two callbacks
 * given at construction, each receiving the same category object.
 */
package ru.ralvodex.rulearn.ui.words.word_categories

import com.xwray.groupie.Item
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.database.models.WordCategoryFullInfoModel
import ru.ralvodex.rulearn.databinding.ItemWordCategoryBinding

class WordCategoriesItem(
        private val categoryInfo: WordCategoryFullInfoModel,
        private val onCategoryClickAction: (WordCategoryFullInfoModel) -> Unit,
        private val onSubscribeCategoryClickAction: (WordCategoryFullInfoModel) -> Unit
) : Item<ItemWordCategoryBinding>() {

    override fun bind(viewBinding: ItemWordCategoryBinding, position: Int) {
        val category = categoryInfo.category()

        with(viewBinding.categoryView) {
            setCategoryName(category.name())
            setCategorySubscribed(categoryInfo.isCategorySubscribed())
            setCategoryHasNewWords(categoryInfo.hasNewWords)
            // The passed state is always false here; both icons are still supplied so the view can
            // pick one.
            setCategoryPassed(false, category.icon(), category.alternativeIcon())
            setOnSubscribeButtonClickListener {
                onSubscribeCategoryClickAction.invoke(categoryInfo)
            }
            setOnClickListener {
                onCategoryClickAction.invoke(categoryInfo)
            }
        }
    }

    /**
     * Groupie inflates this layout and creates the matching ItemWordCategoryBinding passed to
     * bind.
     */
    override fun getLayout(): Int = R.layout.item_word_category
}
