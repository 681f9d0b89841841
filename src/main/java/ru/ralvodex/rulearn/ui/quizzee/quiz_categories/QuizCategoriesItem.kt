/*
 * Renders one category row in a Groupie list. It binds the category's name, its passed state with
 * both icons, and the passed/total child-category counter to the row's category view. Clicks pass
 * the full model to the given callback.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz_categories

import com.xwray.groupie.Item
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.database.models.QuizCategoryFullInfoModel
import ru.ralvodex.rulearn.databinding.ItemCategoryBinding

class QuizCategoriesItem(
    val categoryInfo: QuizCategoryFullInfoModel,
    private val onCategoryClickAction: (QuizCategoryFullInfoModel) -> Unit
) : Item<ItemCategoryBinding>() {

    override fun getLayout() = R.layout.item_category

    /**
     * Runs on every bind or rebind of the row, so each setter and the click listener are applied
     * again each time, and the listener captures this item's model.
     */
    override fun bind(viewBinding: ItemCategoryBinding, position: Int) {
        viewBinding.categoryView.apply {
            categoryInfo.category().let {
                setCategoryName(it.name())
                setCategoryPassed(
                    categoryInfo.isCategoryFullyPassed,
                    it.icon(),
                    it.alternativeIcon()) }
            setOnClickListener { onCategoryClickAction(categoryInfo) }
            setPassedChildCategoriesCounter(categoryInfo.allChildCategoriesCount(),
                categoryInfo.passedChildCategoriesCount())
        }
    }
}
