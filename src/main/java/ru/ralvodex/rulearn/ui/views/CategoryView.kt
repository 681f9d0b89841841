/*
 * Shows one category row with an icon, a name, a counter of passed child categories and a finish
 * indicator. The row spans the full width and wraps its height, with a minimum height and vertical
 * padding taken from dimensions. It has a ripple effect. Each setter updates only its own part, so
 * callers set each piece separately when binding a category.
 */
package ru.ralvodex.rulearn.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.support.annotation.StringRes
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.util.PlaceholderConfig
import ru.ralvodex.rulearn.ui.util.getThemeColor
import ru.ralvodex.rulearn.ui.util.layoutInflater
import ru.ralvodex.rulearn.ui.util.loadCenterInsideImage
import ru.ralvodex.rulearn.ui.util.setMaterialRipple

class CategoryView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val categoryIcon: ImageView
    private val categoryFinishIndicator: ImageView
    private val counter: TextView
    private val categoryName: TextView

    init {
        layoutInflater().inflate(R.layout.view_category, this, true)
        orientation = LinearLayout.HORIZONTAL
        resources.getDimensionPixelSize(R.dimen.category_view_padding).let {
            // The horizontal padding from attributes is kept, and only the top and bottom take the
            // dimension value.
            setPadding(paddingLeft, it, paddingRight, it)
        }
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        minimumHeight = resources.getDimensionPixelSize(R.dimen.category_view_height)
        categoryIcon = findViewById(R.id.category_icon)!!
        categoryFinishIndicator = findViewById(R.id.category_finish_indicator)!!
        counter = findViewById(R.id.passed_categories_counter)!!
        categoryName = findViewById(R.id.category_name)!!
        setMaterialRipple()
    }

    fun setCategoryIcon(icon: String?) {
        // No placeholder is used, so the icon is empty until the image loads or when the value is
        // null.
        categoryIcon.loadCenterInsideImage(icon, PlaceholderConfig.none())
    }

    fun setCategoryPassed(
            isCategoryPassed: Boolean, icon: String?, alternativeIcon: String? = null, isExam: Boolean = false
    ) {
        // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does not shift
        // between passed and unpassed states.
        categoryFinishIndicator.visibility =
                if (isCategoryPassed) View.VISIBLE
                else View.INVISIBLE
        // The colour is read from the theme's colorPrimary on each call, so it follows the current
        // theme.
        categoryFinishIndicator.setBackgroundColor(context.getThemeColor(R.attr.colorPrimary))
        // Exam rows always show the fixed exam drawable and ignore the icon argument.
        if (isExam) {
            categoryIcon.setImageResource(R.drawable.ic_exam)
        } else {
            setCategoryIcon(icon)
        }
    }

    fun setCategoryName(categoryName: String) {
        this.categoryName.text = categoryName
    }

    fun setCategoryName(@StringRes categoryName: Int) {
        // The resource id is resolved to a string with the view's context.
        this.categoryName.text = context.getString(categoryName)
    }

    @SuppressLint("SetTextI18n")
    fun setPassedChildCategoriesCounter(allCount: Long, passedCount: Long) {
        // The counter is shown for a category with children. For example, 2 of 3 shows "2/3",
        // while 0 of 0 (a leaf) shows empty text.
        val hasChildCategories = allCount > 0
        counter.text = if (hasChildCategories) "$passedCount/$allCount" else ""
    }
}
