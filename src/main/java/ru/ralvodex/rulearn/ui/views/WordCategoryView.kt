/*
 * Shows one word category as a row: a FrameLayout that inflates view_word_category into itself and
 * offers setters for an icon, a name, a bell-style subscribe button and a new-words indicator. The
 * init block inflates the layout before the findViewById lookups, because the four child views
 * exist only once the layout is attached to this frame. setCategoryPassed loads its icon through
 * setCategoryIcon, so every icon load uses the same center-inside call with no placeholder.
 */
package ru.ralvodex.rulearn.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.util.PlaceholderConfig
import ru.ralvodex.rulearn.ui.util.getColorCompat
import ru.ralvodex.rulearn.ui.util.getDrawableCompat
import ru.ralvodex.rulearn.ui.util.layoutInflater
import ru.ralvodex.rulearn.ui.util.loadCenterInsideImage
import ru.ralvodex.rulearn.ui.util.setMaterialRipple

class WordCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var categoryIcon: ImageView
    private var categoryName: TextView
    var subscribeButton: ImageView
    var wordIndicator: ImageView

    init {
        // These params make the row fill its parent's width and size its height to its content;
        // params supplied when a parent adds this view replace them.
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The row is never shorter than category_view_height, even when its content is smaller.
        minimumHeight = resources.getDimensionPixelSize(R.dimen.category_view_height)
        // Passing true for attachToRoot adds the inflated views as direct children of this frame.
        layoutInflater().inflate(R.layout.view_word_category, this, true)
        setMaterialRipple()
        categoryIcon = findViewById<View>(R.id.category_icon) as ImageView
        categoryName = findViewById<View>(R.id.category_name) as TextView
        subscribeButton = findViewById<View>(R.id.subscribe_button) as ImageView
        wordIndicator = findViewById<View>(R.id.word_indicator) as ImageView
        // The starting grey background is the same one setCategoryPassed(false, ...) sets.
        categoryIcon.setBackgroundColor(context.getColorCompat(R.color.light_grey))
    }

    fun setCategoryIcon(icon: String?) {
        categoryIcon.loadCenterInsideImage(icon, PlaceholderConfig.none())
    }

    fun setCategorySubscribed(isSubscribed: Boolean) {
        // True shows ic_bell and false shows ic_bell_off.
        subscribeButton.setImageDrawable(
            if (isSubscribed) context.resources.getDrawableCompat(R.drawable.ic_bell)
            else context.resources.getDrawableCompat(R.drawable.ic_bell_off)
        )
    }

    fun setCategoryHasNewWords(hasWords: Boolean) {
        // GONE, unlike INVISIBLE, also frees the indicator's space in the layout.
        wordIndicator.visibility = if (hasWords) View.VISIBLE else View.GONE
    }

    fun setCategoryName(categoryName: String) {
        this.categoryName.text = categoryName
    }

    fun setOnSubscribeButtonClickListener(subscribeClickAction: () -> Unit) {
        // A view holds one click listener, so each call replaces the action set before.
        subscribeButton.setOnClickListener { subscribeClickAction() }
    }

    fun setCategoryPassed(
        isCategoryPassed: Boolean,
        icon: String?,
        alternativeIcon: String? = null
    ) {
        // Passed means an azure background and alternativeIcon; not passed means grey and icon.
        // alternativeIcon defaults to null, so a passed category called without it loads a null
        // icon.
        categoryIcon.setBackgroundColor(context.getColorCompat(if (isCategoryPassed) R.color.azure else R.color.light_grey))
        val iconToShow = if (isCategoryPassed) alternativeIcon else icon
        setCategoryIcon(iconToShow)
    }
}
