/*
 * Groupie list item that binds one test category into the item_category layout. The exam category
 * shows a fixed title, and every other category shows its own name. The item passes the passed
 * state, both icons and the exam flag to the category view, fills the child counter, and hands the
 * whole model to the callback on click.
 */
package ru.ralvodex.rulearn.ui.tests.test_categories

import com.xwray.groupie.Item

import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.database.models.TestCategoryFullInfoModel
import ru.ralvodex.rulearn.databinding.ItemCategoryBinding
import ru.ralvodex.rulearn.ui.util.isVisible

open class TestCategoriesItem(private val categoryInfo: TestCategoryFullInfoModel,
                              private val onCategoryClickAction: (TestCategoryFullInfoModel) -> Unit
) : Item<ItemCategoryBinding>() {
    override fun bind(viewBinding: ItemCategoryBinding, position: Int) {
        val isExamCategory = categoryInfo.isExam
        val category = categoryInfo.category()
        with(viewBinding.categoryView) {
            // The exam category uses a string resource, so its stored name is never shown.
            if (isExamCategory) setCategoryName(R.string.test_exam_title)
            else setCategoryName(category.name())
            setCategoryPassed(
                    categoryInfo.isCategoryFullyPassed(), category.icon(),
                    category.alternativeIcon(), isExamCategory
            )
            setOnClickListener { onCategoryClickAction(categoryInfo) }
            // The total child count is passed first and the passed count second.
            setPassedChildCategoriesCounter(categoryInfo.allChildCategoriesCount(),
                    categoryInfo.passedChildCategoriesCount())
        }
        val divider = viewBinding.divider
        // Divider visibility follows isExamCategory on every bind, so it is set for non-exam items
        // as well.
        divider.isVisible = isExamCategory
    }

    override fun getLayout() = R.layout.item_category
}
