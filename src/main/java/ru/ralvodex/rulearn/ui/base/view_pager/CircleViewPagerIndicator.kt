/*
 * Draws a row of dots, one per ViewPager page, with the selected page's dot drawn at the active
 * size and color. setupWithPager subscribes to both adapter and page changes. An adapter change
 * resets the page count and current page and requests a new layout, while a page selection only
 * updates the index and redraws. onMeasure sizes the view as if every dot were active-sized, and
 * onDraw walks left to right, shifting the canvas by each dot's own size plus the spacing.
 */
package ru.ralvodex.rulearn.ui.base.view_pager

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.annotation.ColorInt
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.View
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.util.dpToPx
import ru.ralvodex.rulearn.ui.util.getColorCompat
import ru.ralvodex.rulearn.ui.util.getResOrNothing

private const val ACTIVE_CIRCLE_SIZE_DP = 10
private const val INACTIVE_CIRCLE_SIZE_DP = 6
private const val DEFAULT_CIRCLE_SPACING_DP = 12

class CircleViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewPager.OnAdapterChangeListener, ViewPager.OnPageChangeListener {

    private var pageCount: Int = 0
    /**
     * -1 matches no index, so no dot is highlighted until a pager is bound.
     */
    private var currentPage = -1
    private val circlePaint: Paint

    private val activeCircleSizePx: Float
    private val inactiveCircleSizePx: Float
    private val circleSpacingPx: Float

    @ColorInt private val activeColor: Int
    @ColorInt private val inactiveColor: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleViewPagerIndicator)
        // Both colors fall back to the same grey resource, so without attributes the dots differ
        // only in size.
        val activeColorRes = typedArray.getResOrNothing(R.styleable.CircleViewPagerIndicator_activeCircleColor)
                ?: R.color.grey6
        val inactiveColorRes = typedArray.getResOrNothing(R.styleable.CircleViewPagerIndicator_inactiveCircleColor)
                ?: R.color.grey6
        activeCircleSizePx = typedArray.getDimensionPixelSize(R.styleable.CircleViewPagerIndicator_activeCircleSize, context.dpToPx(ACTIVE_CIRCLE_SIZE_DP)).toFloat()
        inactiveCircleSizePx = typedArray.getDimensionPixelSize(R.styleable.CircleViewPagerIndicator_inactiveCircleSize, context.dpToPx(INACTIVE_CIRCLE_SIZE_DP)).toFloat()
        circleSpacingPx = typedArray.getDimensionPixelSize(R.styleable.CircleViewPagerIndicator_circleSpacing, context.dpToPx(DEFAULT_CIRCLE_SPACING_DP)).toFloat()
        typedArray.recycle()

        activeColor = context.resources.getColorCompat(activeColorRes)
        inactiveColor = context.resources.getColorCompat(inactiveColorRes)
        circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.color = inactiveColor
        }

        // The layout editor has no pager, so it previews four dots with the second one active.
        if (isInEditMode) {
            pageCount = 4
            currentPage = 1
        }
    }

    /**
     * @param viewPager PagerIndicator binds to viewPager,
     * - listens to its adapter changes,
     * - listens to pager's page selection and, basing on this, updates its state
     */
    fun setupWithPager(viewPager: ViewPager) {
        viewPager.addOnAdapterChangeListener(this)
        viewPager.addOnPageChangeListener(this)
        // The adapter listener fires only on later changes, so the current adapter and page are
        // read here right away.
        setupWithAdapter(viewPager, viewPager.adapter)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size is always set below from the page count and padding, whatever the measure specs
        // ask for.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // coerceAtLeast keeps zero pages from giving a negative gap. For example, 3 pages with a
        // 10px active size and 12px spacing give 3*10 + 2*12 = 54px plus padding.
        val width = paddingStart + paddingEnd + pageCount * activeCircleSizePx + (pageCount - 1).coerceAtLeast(0) * circleSpacingPx
        val height = paddingTop + paddingBottom + activeCircleSizePx
        setMeasuredDimension(Math.round(width), Math.round(height))
    }

    private fun setupWithAdapter(viewPager: ViewPager, adapter: PagerAdapter?) {
        pageCount = adapter?.count ?: 0
        currentPage = viewPager.currentItem
        // A relayout is needed because the measured width depends on pageCount.
        requestLayout()
    }

    // region onAdapterChangeListener implementation
    override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
        setupWithAdapter(viewPager, newAdapter)
    }
    // endregion

    // region onPageChangeListeners implementation
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        currentPage = position
        // Redrawing is enough here because the measured size does not depend on currentPage.
        invalidate()
    }

    // endregion

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // save and restore keep the per-dot translations from leaking into later drawing on this
        // canvas.
        canvas.save()
        canvas.translate(paddingStart.toFloat(), paddingTop.toFloat())
        // When pageCount is 0 the range is empty, so nothing is drawn.
        for (i in 0..(pageCount - 1)) {
            val isCurrentPage = i == currentPage
            circlePaint.color = if (isCurrentPage) activeColor else inactiveColor
            val circleSizePx = if (isCurrentPage) activeCircleSizePx else inactiveCircleSizePx
            val circleCenterX = circleSizePx / 2
            // The vertical center always uses the active size, so smaller dots sit centered in the
            // row's full height.
            val circleCenterY = activeCircleSizePx / 2

            // The radius is half the dot size, and the x center is measured from the current
            // translated slot start.
            canvas.drawCircle(circleCenterX, circleCenterY, circleCenterX, circlePaint)
            canvas.translate(circleSizePx + circleSpacingPx, 0f)
        }
        canvas.restore()
    }
}
