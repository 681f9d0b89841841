/*
 * Renders one card category as a Groupie list row: bind fills the category view with the name, the
 * fully passed flag with both icons, and a passed-of-total child counter, and sets a click
 * listener that reports back to the supplied callback.
 */
package ru.ralvodex.rulearn.ui.cards.card_categories

import com.xwray.groupie.Item

import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.database.models.CardCategoryFullInfoModel
import ru.ralvodex.rulearn.databinding.ItemCategoryBinding

class CardCategoriesItem (
    private val categoryInfo: CardCategoryFullInfoModel,
    private val onCategoryClickAction: ((CardCategoryFullInfoModel) -> Unit)
): Item<ItemCategoryBinding>() {

    override fun getLayout(): Int = R.layout.item_category

    override fun bind(viewBinding: ItemCategoryBinding, position: Int) {
        val category = categoryInfo.category()
        viewBinding.categoryView.run {
            setCategoryName(category.name())
            setCategoryPassed(
                categoryInfo.isCategoryFullyPassed(),
                category.icon(),
                category.alternativeIcon()
            )
            // The callback gets the full info model, not just the category, so the receiver also
            // sees child counts.
            setOnClickListener {
                onCategoryClickAction(categoryInfo)
            }
            setPassedChildCategoriesCounter(
                categoryInfo.allChildCategoriesCount(),
                categoryInfo.passedChildCategoriesCount()
            )
        }
    }
}
