/*
 * Extension helpers for Android views, text, drawables, spannable text and lists that set
 * backgrounds, focus, visibility, elevation, fonts, tints, spans and grid layout. Most stand
 * alone. The three tint helpers all go through withTint, which mutates and wraps the drawable
 * before tinting it. setElevationCompatDp converts dp to pixels and hands the result to
 * setElevationCompat.
 */
package ru.ralvodex.rulearn.ui.util

import android.graphics.drawable.Drawable
import android.os.Build
import android.support.annotation.AttrRes
import android.support.annotation.ColorInt
import android.support.annotation.StyleRes
import android.support.design.widget.TabLayout
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v4.widget.CompoundButtonCompat
import android.support.v4.widget.TextViewCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import ru.ralvodex.rulearn.R
import uk.co.chrisjenx.calligraphy.TypefaceUtils

/**
 * Resolves the theme's selectableItemBackground attribute to a resource id and sets it as the
 * background. If the attribute is missing, the id is 0, which clears the background.
 */
fun View.setMaterialRipple() {
    val attrs = intArrayOf(R.attr.selectableItemBackground)
    val ta = context.obtainStyledAttributes(attrs)
    setBackgroundResource(ta.getResourceId(0, 0))
    ta.recycle()
}

/**
 * Makes the view focusable in both touch and non-touch modes first, because requestFocus does
 * nothing on a view that cannot take focus.
 */
fun View.stealFocus() {
    isFocusableInTouchMode = true
    isFocusable = true
    requestFocus()
}

private inline fun <reified T : View> View.findView(id: Int): T {
    val view: View? = findViewById(id)
    return view as T
}

private inline fun <reified T : View> View.findViewOptional(id: Int): T? {
    val view: View? = findViewById(id)
    return view as? T
}

/**
 * The index must be within the strip's child count; an out-of-range index makes getChildAt return
 * null, and setting isEnabled on it throws.
 */
fun TabLayout.setTabEnabled(index: Int, isEnabled: Boolean) {
    // the first child of a TabLayout is the strip holding the tab views
    val tabStrip = getChildAt(0) as ViewGroup
    val tabView = tabStrip.getChildAt(index)
    tabView.isEnabled = isEnabled
}

fun View.setElevationCompat(elevation: Float) {
    // The elevation property exists only from API 21, so on older versions the call has no effect.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) this.elevation = elevation
}

/**
 * Multiplies by the display density; at density 2.0, 4 dp becomes 8f pixels.
 */
fun View.setElevationCompatDp(elevationDip: Int) = setElevationCompat(resources.displayMetrics.density * elevationDip)

/**
 * Hiding uses GONE, so a hidden view takes no layout space. INVISIBLE reads back as not visible
 * but is never set by this property.
 */
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * For a ViewGroup, tests only its direct children in order and returns the first match, without
 * testing the group itself or going deeper. For any other view, tests only that view.
 */
fun View.findView(predicate: (View) -> Boolean): View? {
    if (this is ViewGroup) {
        // The range is empty when there are no children, so an empty group returns null.
        for (i in 0..this.childCount - 1) {
            if (predicate(getChildAt(i)))
                return getChildAt(i)
        }
    } else {
        return if (predicate(this)) this else null
    }
    return null
}

/**
 * Applies the style, then reads the font path from the same style and loads that typeface from
 * assets through Calligraphy, because setTextAppearance does not apply the custom fontPath
 * attribute.
 */
fun TextView.setCalligraphyTextAppearance(@StyleRes style: Int) {
    TextViewCompat.setTextAppearance(this, style)
    val typedArray = context.obtainStyledAttributes(style, R.styleable.TypefaceUtils)
    val fontAssetName = typedArray.getString(R.styleable.TypefaceUtils_fontPath)
    typedArray.recycle()
    typeface =  TypefaceUtils.load(context.assets, fontAssetName)
}

fun Drawable.withTint(@ColorInt tint: Int): Drawable {
    val wrapped = DrawableCompat.wrap(mutate()) // keep the tint from leaking into drawables sharing the same state
    DrawableCompat.setTint(wrapped, tint)
    return wrapped
}

/**
 * Replaces all four relative compound drawables: the start slot gets the tinted drawable and the
 * top, end and bottom slots are set to null, which removes any drawables there.
 */
fun TextView.tintStartDrawableThemed(@AttrRes colorAttr: Int = android.R.attr.textColorSecondary) {
    try {
        val drawable = compoundDrawablesRelative.first()
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable.withTint(context.getThemeColor(colorAttr)), null, null, null)
    } catch (e: NoSuchElementException) {
        throw UnsupportedOperationException("TextView hasn't start drawable")
    }
}

/**
 * Tints the current image with the colour that colorAttr resolves to in the theme, by default the
 * secondary text colour, and sets the wrapped result back on the view.
 */
fun ImageView.tintDrawableThemed(@AttrRes colorAttr: Int = android.R.attr.textColorSecondary) {
    val drawable = drawable
    setImageDrawable(drawable.withTint(context.getThemeColor(colorAttr)))
}

/**
 * Same as tintDrawableThemed, but takes its colour from getColorCompat instead of a theme
 * attribute.
 */
fun ImageView.tintDrawableRes(@AttrRes colorRes: Int) {
    val drawable = drawable
    setImageDrawable(drawable.withTint(context.getColorCompat(colorRes)))
}

fun CompoundButton.getButtonDrawableCompat(): Drawable? = CompoundButtonCompat.getButtonDrawable(this)

/**
 * Runs only below API 21: sets left and vertical padding and the minimum height from dimension
 * resources, and sets right padding to 0.
 */
fun CompoundButton.applyThemeStylesCompat() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        val paddingLeft = context.resources.getDimensionPixelSize(R.dimen.compound_button_left_padding)
        val paddingVertical = context.resources.getDimensionPixelSize(R.dimen.compound_button_bottom_top_padding)
        minHeight = context.resources.getDimensionPixelSize(R.dimen.compound_button_height)
        setPadding(paddingLeft, paddingVertical, 0, paddingVertical)
    }
}

/**
 * True when any laid-out line has ellipsized characters. It reads layout, which must be non-null,
 * so the text has to be laid out first.
 */
private val TextView.isEllipsized: Boolean
    get() {
        (0..layout.lineCount - 1).forEach { line ->
            if (layout.getEllipsisCount(line) > 0) return true
        }

        return false
    }

/**
 * Runs f once at the next global layout pass, when sizes are known. The listener removes itself
 * first so that later layouts do not run f again.
 */
fun <T : View> T.afterMeasured(f: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            f()
        }
    })
}

/**
 * Attaches every span to exactly the text just appended. For a builder of length 5, appending
 * "abc" puts the spans on 5..8. EXCLUSIVE_EXCLUSIVE stops text appended later from picking up
 * these spans.
 */
fun SpannableStringBuilder.withSpans(text: String, vararg spans: Any): SpannableStringBuilder {
    val firstSpanIndex = length
    append(text)
    spans.forEach { span ->
        setSpan(span, firstSpanIndex, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}

/**
 * Installs a non-reversed GridLayoutManager with the given span count, lookup and orientation,
 * attaches the adapter and clears the view's animation. With spanCount 1 the grid lays out like a
 * plain list.
 */
fun RecyclerView.init(
        adapter: RecyclerView.Adapter<*>,
        spanCount: Int = 1,
        spanSizeLookup: GridLayoutManager.SpanSizeLookup,
        orientation: Int = RecyclerView.VERTICAL) = run {
    val manager = GridLayoutManager(context, spanCount, orientation, false)
    manager.spanSizeLookup = spanSizeLookup
    this.layoutManager = manager
    this.adapter = adapter
    this.setAnimation(null)
}
