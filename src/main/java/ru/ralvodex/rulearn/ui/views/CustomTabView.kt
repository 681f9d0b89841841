/*
 * Builds a tab from a layout holding an icon and a text label, stacked vertically and centred,
 * filling the parent's width. The label colour is set through textColor, whose setter swaps the
 * COLOR_DEFAULT marker for a colour read from resources at construction. The default colour and
 * both child views must exist before textColor is first assigned.
 */
package ru.ralvodex.rulearn.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.support.annotation.ColorInt
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.util.getColorCompat
import ru.ralvodex.rulearn.ui.util.layoutInflater

class CustomTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val defaultColor: Int

    private lateinit var categoryIcon: ImageView
    private lateinit var categoryName: TextView

    @ColorInt
    var textColor: Int = 0
        set(@ColorInt color) {
            // With COLOR_DEFAULT (-1) the stored and applied colour is defaultColor; any other
            // value is used as given.
            field = if (color == COLOR_DEFAULT) defaultColor else color
            categoryName.setTextColor(field)
        }

    init {
        defaultColor = context.getColorCompat(R.color.black_53)
        this.layoutInflater().inflate(R.layout.view_custom_tab, this, true)
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        categoryIcon = findViewById<View>(android.R.id.icon) as ImageView
        categoryName = findViewById<View>(android.R.id.text1) as TextView
        // Placed after the lookups because the setter writes to categoryName, which would throw as
        // an uninitialised lateinit if reached earlier.
        textColor = defaultColor
    }

    private fun createColorStateList(defaultColor: Int, selectedColor: Int): ColorStateList {
        val states = arrayOf(View.SELECTED_STATE_SET, View.EMPTY_STATE_SET)
        val colors = intArrayOf(selectedColor, defaultColor)
        return ColorStateList(states, colors)
    }

    companion object {

        const val COLOR_DEFAULT = -1
    }
}
