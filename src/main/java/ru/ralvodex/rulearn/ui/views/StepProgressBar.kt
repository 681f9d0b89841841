/*
 * Draws a row of equal-width bars across the display width, painting the active bar (or, with
 * cumulativeDots, every bar up to it) in the active color and the rest in the inactive color.
 * Colors, bar height, spacing, count, active index and mode come from XML attributes; count, index
 * and mode can be changed later, and each of those setters calls invalidate so onDraw repaints.
 * The active index stays between NO_ACTIVE_DOT (-1) and maxNumDots - 1, checked by its setter and
 * by update.
 */
package ru.ralvodex.rulearn.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.annotation.ColorInt
import android.util.AttributeSet
import android.view.View
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.util.getColorCompat
import ru.ralvodex.rulearn.ui.util.getDisplayWidthPx

private const val OUT_OF_BOUNDS_ERROR = "Progress bar out of bounds!"
private const val NO_ACTIVE_DOT = -1
private const val DOT_SPACING_PART = 3

class StepProgressBar : View {

    /**
     * This body runs after the property initializers, so maxNumDots is still 0 here; it must be
     * assigned before currentActiveDotIndex, whose setter would reject index 0 against a count of
     * 0, and a dotsCount of 0 throws.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.StepProgressBar, 0, 0)
        try {
            activeColor = context.getColorCompat(typedArray.getResourceId(R.styleable.StepProgressBar_activeDotColor, R.color.tomato))
            inactiveColor = context.getColorCompat(typedArray.getResourceId(R.styleable.StepProgressBar_inactiveDotColor, R.color.grey_54))
            dotHeightPx = typedArray.getDimensionPixelSize(R.styleable.StepProgressBar_dotHeight, 15).toFloat()
            dotSpacingWidthPx = typedArray.getDimensionPixelSize(R.styleable.StepProgressBar_dotSpacing, 15).toFloat()
            maxNumDots = typedArray.getInt(R.styleable.StepProgressBar_dotsCount, 5)
            currentActiveDotIndex = typedArray.getInt(R.styleable.StepProgressBar_activeDotIndex, 0)
            cumulativeDots = typedArray.getBoolean(R.styleable.StepProgressBar_cumulativeDots, false)
        } finally {
            typedArray.recycle()
        }
    }

    private val paint = Paint()

    @ColorInt
    private val activeColor: Int

    @ColorInt
    private val inactiveColor: Int

    private val dotHeightPx: Float

    private val dotSpacingWidthPx: Float

    /**
     * Must be positive; shrinking it to or below the active index clears the active bar, e.g.
     * index 4 with a new count of 3 becomes -1.
     */
    var maxNumDots: Int = 0
        set(value) {
            if (value <= 0) throw IndexOutOfBoundsException(OUT_OF_BOUNDS_ERROR)
            if (value <= currentActiveDotIndex) currentActiveDotIndex = NO_ACTIVE_DOT
            field = value
            invalidate()
        }

    var currentActiveDotIndex: Int = 0
        set(value) {
            if (value >= maxNumDots || value < NO_ACTIVE_DOT) throw IndexOutOfBoundsException(OUT_OF_BOUNDS_ERROR)
            field = value
            invalidate()
        }

    var cumulativeDots: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(widthMeasureSpec, dotHeightPx.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Sizes come from the display width, not this view's width. Example: 1080 px, 5 bars,
        // spacing 15 gives widthPerDot 216, so spacing stays 15, each bar is (1080 - 4 * 15) / 5 =
        // 204 px, and bar i spans 219 * i to 219 * i + 204, the last ending at 1080.
        val displayWidthPx = context.getDisplayWidthPx(isInEditMode)
        val widthPerDot = displayWidthPx / maxNumDots
        // When a bar's share is no wider than the spacing, the gap becomes a third of that share,
        // e.g. 1080 px and 100 bars give 10 / 3 = 3 px by integer division.
        var actualSpacingBetweenDotsPx = if (widthPerDot <= dotSpacingWidthPx) {
            widthPerDot / DOT_SPACING_PART
        } else {
            dotSpacingWidthPx.toInt()
        }

        val freeSpacePerInitialDotPx = Math.abs(displayWidthPx - actualSpacingBetweenDotsPx * (maxNumDots - 1)) / maxNumDots.toFloat()
        for (index in 0 until maxNumDots) {
            val startXActive = index * freeSpacePerInitialDotPx
            val endXActive = startXActive + freeSpacePerInitialDotPx

            // Width left over after bars and gaps, shared out and appended to each bar's end;
            // given the sums above, it comes to zero apart from float rounding.
            val totalFreeSpaceLeftPerDot = (displayWidthPx - (freeSpacePerInitialDotPx * maxNumDots + (maxNumDots - 1) * actualSpacingBetweenDotsPx)) / maxNumDots.toFloat()
            val startXInactive = endXActive
            val endXInactive = startXInactive + totalFreeSpaceLeftPerDot

            val offsetX = actualSpacingBetweenDotsPx * index
            paint.style = Paint.Style.FILL

            // With index -1 no bar matches in either mode.
            if ((cumulativeDots && index < currentActiveDotIndex) || index == currentActiveDotIndex) {
                paint.color = activeColor
                canvas.drawRect(startXActive + offsetX, 0f, endXInactive + offsetX, dotHeightPx, paint)
            } else {
                paint.color = inactiveColor
                canvas.drawRect(startXActive + offsetX, 0f, endXInactive + offsetX, dotHeightPx, paint)
            }

        }
    }

    /**
     * Next from -1 activates bar 0, and Previous from 0 clears to -1; stepping past either end
     * throws before the setter is reached.
     */
    fun update(state: State) {
        when (state) {
            State.Next -> {
                if (currentActiveDotIndex == maxNumDots - 1) throw IndexOutOfBoundsException(OUT_OF_BOUNDS_ERROR)
                ++currentActiveDotIndex
            }
            State.Previous -> {
                if (currentActiveDotIndex == NO_ACTIVE_DOT) throw IndexOutOfBoundsException(OUT_OF_BOUNDS_ERROR)
                --currentActiveDotIndex
            }
        }
    }

    enum class State {
        Next, Previous
    }
}
