/*
 * Scales four square views to follow a ViewPager: the square whose index equals the shown page is
 * at full size, its paired square at 0.5 and the other two at 0.7. While the pager is idle, a tab
 * selection animates straight to those sizes. During a swipe, a page transformer instead sets
 * sizes frame by frame, interpolating between the sets of the two pages involved.
 * onPageScrollStateChanged switches between these two modes, and onPageScrolled records which side
 * of the current page the swipe is on. The host must forward those pager and tab callbacks; the
 * delegate registers only the transformer itself.
 */
package ru.ralvodex.rulearn.ui.main

import android.support.v4.view.ViewPager
import android.view.View
import ru.ralvodex.rulearn.R

class MainAnimationDelegate(viewContainer: View) {
    /**
     * Indexed by the *_SQUARE constants, so the listOf order in init must stay green, azure,
     * tangerine, barney.
     */
    private lateinit var animatingViews: List<View>
    private lateinit var viewPager: ViewPager

    /**
     * True while the pager is idle and at start; it enables tab animation and disables the
     * transformer's scaling.
     */
    private var isShowTabAnimation = true

    /**
     * Last position passed to onPageScrolled; getSwipingPart compares it with the pager's current
     * item.
     */
    private var scrollPosition = 0

    /**
     * Initializes delegate and gets all views
     */
    init {
        // Any RuntimeException here, including a missing view failing the !! checks, is rethrown
        // as IllegalStateException without the original as its cause.
        try {
            isShowTabAnimation = true
            animatingViews = listOf(
                    viewContainer.findViewById<View>(R.id.green_square)!!,
                    viewContainer.findViewById<View>(R.id.azure_square)!!,
                    viewContainer.findViewById<View>(R.id.tangerine_square)!!,
                    viewContainer.findViewById<View>(R.id.barney_square)!!
            )
            viewPager = viewContainer.findViewById<ViewPager>(R.id.view_pager)!!
            // The pager calls this for each page on every scroll frame; only the pager's current
            // item is passed on, not the page's own index.
            viewPager.setPageTransformer(false) { page, position ->
                transformPage(page, position, viewPager.currentItem)
            }
            scrollPosition = viewPager.currentItem
            // Sizes are applied without animation, so the squares match the page that is shown
            // when the delegate is created.
            changeSquares(isAnimate = false, index = viewPager.currentItem, animatingViews = animatingViews)
        } catch (e: RuntimeException) {
            throw IllegalStateException("Container should have layout with these ids: " +
                    "content_containerfirst_green_square, second_azure_square, third_tangerine_square, fourth_barney_square")
        }
    }

    /**
     * Saving the position of current scroll tab
     * @param position - current position
     */
    fun onPageScrolled(position: Int) {
        // Given ViewPager's onPageScrolled position, this is the leftmost visible page: current
        // item minus one while swiping back, the current item while swiping forward.
        scrollPosition = position
    }

    /**
     * Start animation of squares' changing sizes when tab animation is allowed
     * @param selectedTabPosition index of the selected tab
     * @param unselectedTabPosition index of the unselected tab
     */
    fun onTabSelected(selectedTabPosition: Int, unselectedTabPosition: Int) {
        // During a swipe the transformer already drives the sizes, so the tab callback does
        // nothing then.
        if (isShowTabAnimation) {
            changeSquares(isAnimate = true, index = selectedTabPosition, animatingViews = animatingViews)
        }
    }

    /**
     * Tab animation is allowed only while the pager is idle
     */
    fun onPageScrollStateChanged(state: Int) {
        isShowTabAnimation = state == ViewPager.SCROLL_STATE_IDLE
    }

    /**
     * Applies square transformations while a page is being swiped
     */
    private fun transformPage(page: View, pagePosition: Float, pageIndex: Int) {
        // Pivots are reapplied on every frame because they are computed from the squares' current
        // widths and heights.
        setConstantParameters(animatingViews)
        when {
            // Only the page at or right of the current one (position 0..1) drives scaling, and
            // only while the pager is not idle.
            pagePosition in 0f..1f && !isShowTabAnimation -> onPageSwiping(page, pagePosition, pageIndex, getSwipingPart(pageIndex), animatingViews)
        }
    }

    private fun changeSquares(isAnimate: Boolean, index: Int, animatingViews: List<View>) {
        // The selected square gets 1.0 and its partner 0.5 (green with azure, tangerine with
        // barney); the other two get 0.7. An index outside 0..3 changes nothing.
        when (index) {
            GREEN_SQUARE -> {
                resizeView(animatingViews[GREEN_SQUARE], BIG_SQUARE_SCALE_FACTOR, DEFAULT_ANIMATION_DURATION, isAnimate)
                resizeView(animatingViews[AZURE_SQUARE], SMALL_SQUARE_SCALE_FACTOR, DEFAULT_ANIMATION_DURATION, isAnimate)
                resizeView(animatingViews[BARNEY_SQUARE], MEDIUM_SQUARE_SCALE_FACTOR, DEFAULT_ANIMATION_DURATION, isAnimate)
                resizeView(animatingViews[TANGERINE_SQUARE], MEDIUM_SQUARE_SCALE_FACTOR, DEFAULT_ANIMATION_DURATION, isAnimate)
            }
            AZURE_SQUARE -> {
                resizeView(animatingViews[GREEN_SQUARE], SMALL_SQUARE_SCALE_FACTOR, DEFAULT_ANIMATION_DURATION, isAnimate)
                resizeView(animatingViews[AZURE_SQUARE], BIG_SQUARE_SCALE_FACTOR, DEFAULT_ANIMATION_DURATION, isAnimate)
                resizeView(animatingViews[BARNEY_SQUARE], MEDIUM_SQUARE_SCALE_FACTOR, DEFAULT_ANIMATION_DURATION, isAnimate)
                resizeView(animatingViews[TANGERINE_SQUARE], MEDIUM_SQUARE_SCALE_FACTOR, DEFAULT_ANIMATION_DURATION, isAnimate)
            }
            TANGERINE_SQUARE -> {
                resizeView(animatingViews[GREEN_SQUARE], MEDIUM_SQUARE_SCALE_FACTOR, DEFAULT_ANIMATION_DURATION, isAnimate)
                resizeView(animatingViews[AZURE_SQUARE], MEDIUM_SQUARE_SCALE_FACTOR, DEFAULT_ANIMATION_DURATION, isAnimate)
                resizeView(animatingViews[BARNEY_SQUARE], SMALL_SQUARE_SCALE_FACTOR, DEFAULT_ANIMATION_DURATION, isAnimate)
                resizeView(animatingViews[TANGERINE_SQUARE], BIG_SQUARE_SCALE_FACTOR, DEFAULT_ANIMATION_DURATION, isAnimate)
            }
            BARNEY_SQUARE -> {
                resizeView(animatingViews[GREEN_SQUARE], MEDIUM_SQUARE_SCALE_FACTOR, DEFAULT_ANIMATION_DURATION, isAnimate)
                resizeView(animatingViews[AZURE_SQUARE], MEDIUM_SQUARE_SCALE_FACTOR, DEFAULT_ANIMATION_DURATION, isAnimate)
                resizeView(animatingViews[BARNEY_SQUARE], BIG_SQUARE_SCALE_FACTOR, DEFAULT_ANIMATION_DURATION, isAnimate)
                resizeView(animatingViews[TANGERINE_SQUARE], SMALL_SQUARE_SCALE_FACTOR, DEFAULT_ANIMATION_DURATION, isAnimate)
            }
        }
    }

    /**
     * Implements the swiping square resize animation
     * @param pagePosition current position of a page
     * @param pageIndex current page index
     * @param swipingPart side of swiping (left or right)
     */
    private fun onPageSwiping(page: View, pagePosition: Float, pageIndex: Int, swipingPart: SwipingPart, animatingViews: List<View>) {
        setConstantParameters(animatingViews)
        // Example: current item 1 with scrollPosition 0 is a swipe back to page 0 (LEFT,
        // first-to-second); with scrollPosition 1 it is a swipe forward to page 2 (RIGHT,
        // second-to-third).
        when (pageIndex) {
            GREEN_SQUARE -> firstToSecondTransition(pagePosition, animatingViews)
            AZURE_SQUARE ->
                when (swipingPart) {
                    SwipingPart.LEFT -> firstToSecondTransition(pagePosition, animatingViews)
                    SwipingPart.RIGHT -> secondToThirdTransition(pagePosition, animatingViews)
                }
            TANGERINE_SQUARE ->
                when (swipingPart) {
                    SwipingPart.LEFT -> secondToThirdTransition(pagePosition, animatingViews)
                    SwipingPart.RIGHT -> thirdToFourthTransition(pagePosition, animatingViews)
                }
            BARNEY_SQUARE -> thirdToFourthTransition(pagePosition, animatingViews)
        }
    }

    /**
     * Perform animate transition from GREEN to AZURE square
     */
    private fun firstToSecondTransition(pagePosition: Float, animatingViews: List<View>) {
        // At pagePosition 1 green is 1.0 and azure 0.5, matching page 0; at 0, azure is 1.0 and
        // green 0.5, matching page 1. Barney and tangerine get equal bounds and stay at 0.7.
        equallyResizeView(animatingViews[GREEN_SQUARE], ResizeType.DECREASE, SMALL_SQUARE_SCALE_FACTOR, BIG_SQUARE_SCALE_FACTOR, pagePosition)
        equallyResizeView(animatingViews[AZURE_SQUARE], ResizeType.INCREASE, SMALL_SQUARE_SCALE_FACTOR, BIG_SQUARE_SCALE_FACTOR, pagePosition)
        equallyResizeView(animatingViews[BARNEY_SQUARE], ResizeType.DECREASE, MEDIUM_SQUARE_SCALE_FACTOR, MEDIUM_SQUARE_SCALE_FACTOR, pagePosition)
        equallyResizeView(animatingViews[TANGERINE_SQUARE], ResizeType.INCREASE, MEDIUM_SQUARE_SCALE_FACTOR, MEDIUM_SQUARE_SCALE_FACTOR, pagePosition)
    }

    /**
     * Perform animate transition from AZURE to TANGERINE square
     */
    private fun secondToThirdTransition(pagePosition: Float, animatingViews: List<View>) {
        // pagePosition 1 gives the page-1 set (green 0.5, azure 1.0, others 0.7), and 0 gives the
        // page-2 set (tangerine 1.0, barney 0.5, others 0.7).
        equallyResizeView(animatingViews[GREEN_SQUARE], ResizeType.INCREASE, SMALL_SQUARE_SCALE_FACTOR, MEDIUM_SQUARE_SCALE_FACTOR, pagePosition)
        equallyResizeView(animatingViews[AZURE_SQUARE], ResizeType.DECREASE, MEDIUM_SQUARE_SCALE_FACTOR, BIG_SQUARE_SCALE_FACTOR, pagePosition)
        equallyResizeView(animatingViews[BARNEY_SQUARE], ResizeType.DECREASE, SMALL_SQUARE_SCALE_FACTOR, MEDIUM_SQUARE_SCALE_FACTOR, pagePosition)
        equallyResizeView(animatingViews[TANGERINE_SQUARE], ResizeType.INCREASE, MEDIUM_SQUARE_SCALE_FACTOR, BIG_SQUARE_SCALE_FACTOR, pagePosition)
    }

    /**
     * Perform animate transition from TANGERINE to BARNEY square
     */
    private fun thirdToFourthTransition(pagePosition: Float, animatingViews: List<View>) {
        // pagePosition 1 gives tangerine 1.0 and barney 0.5 (page 2); 0 gives barney 1.0 and
        // tangerine 0.5 (page 3). Green and azure stay at 0.7.
        equallyResizeView(animatingViews[GREEN_SQUARE], ResizeType.INCREASE, MEDIUM_SQUARE_SCALE_FACTOR, MEDIUM_SQUARE_SCALE_FACTOR, pagePosition)
        equallyResizeView(animatingViews[AZURE_SQUARE], ResizeType.DECREASE, MEDIUM_SQUARE_SCALE_FACTOR, MEDIUM_SQUARE_SCALE_FACTOR, pagePosition)
        equallyResizeView(animatingViews[BARNEY_SQUARE], ResizeType.INCREASE, SMALL_SQUARE_SCALE_FACTOR, BIG_SQUARE_SCALE_FACTOR, pagePosition)
        equallyResizeView(animatingViews[TANGERINE_SQUARE], ResizeType.DECREASE, SMALL_SQUARE_SCALE_FACTOR, BIG_SQUARE_SCALE_FACTOR, pagePosition)
    }

    /**
     * Set square's constant rotation and pivot points
     */
    private fun setConstantParameters(animatingViews: List<View>) {
        // A pivot is the point a square scales toward: tangerine uses its bottom-right corner,
        // barney its top-left, and green and azure use offsets taken from each other's size.
        // Before layout, widths and heights are 0, so all of these pivots collapse to the origin.
        with(animatingViews) {
            get(TANGERINE_SQUARE).let {
                it.rotation = 360f
                setPivot(it, it.width.toFloat(), it.height.toFloat())
            }
            get(GREEN_SQUARE).let {
                setPivot(it, 0f, get(AZURE_SQUARE).height.toFloat())
            }
            get(AZURE_SQUARE).let {
                it.rotation = 360f
                setPivot(it, get(GREEN_SQUARE).width.toFloat(), 0f)
            }
            get(BARNEY_SQUARE).let {
                setPivot(it, 0f, 0f)
            }
        }
    }

    /**
     * Return the state of swiping (left or right) depending on scroll position of tab
     * @param pageIndex index of a page
     */
    private fun getSwipingPart(pageIndex: Int): SwipingPart =
            if (scrollPosition < pageIndex) SwipingPart.LEFT else SwipingPart.RIGHT
}

/**
 * The bigValue terms cancel, so with d = big - small, INCREASE gives small + d*(1-|p|) and
 * DECREASE gives big - d*(1-|p|). Example: bounds 0.5 and 1.0 at p = 0.25 give INCREASE 0.875 and
 * DECREASE 0.625. Equal bounds give a constant size.
 */
private fun equallyResizeView(view: View, resizeType: ResizeType, smallValue: Float,
                              bigValue: Float, pagePosition: Float) {
    val difference = bigValue - smallValue
    val differenceEqualPart = difference * (bigValue - Math.abs(pagePosition))
    val minDifferencePlusDifferenceEqualPart = smallValue + differenceEqualPart - (difference * (bigValue - 1))
    val maxDifferenceMinusDifferenceEqualPart = bigValue - differenceEqualPart + (difference * (bigValue - 1))
    val resultValue = when (resizeType) {
        ResizeType.INCREASE -> minDifferencePlusDifferenceEqualPart
        ResizeType.DECREASE -> maxDifferenceMinusDifferenceEqualPart
    }
    equallyResizeView(view, resultValue)
}

/**
 * Called with isAnimate false at creation and true on tab selection.
 */
private fun resizeView(view: View, scaleFactor: Float, animationDuration: Long, isAnimate: Boolean) {
    if (isAnimate)
        equallyAnimateView(view, scaleFactor, animationDuration)
    else
        equallyResizeView(view, scaleFactor)
}

private fun setPivot(view: View, x: Float, y: Float) {
    view.pivotX = x
    view.pivotY = y
}

private fun equallyResizeView(view: View, scaleFactor: Float) {
    view.scaleX = scaleFactor
    view.scaleY = scaleFactor
}

/**
 * The ViewPropertyAnimator starts by itself once configured, with no start() call.
 */
private fun equallyAnimateView(view: View, scaleFactor: Float, animationDuration: Long) {
    view.animate().apply {
        duration = animationDuration
        scaleX(scaleFactor)
        scaleY(scaleFactor)
    }
}

/**
 * Page indices and positions in animatingViews; they must match the listOf order in init.
 */
private const val GREEN_SQUARE = 0
private const val AZURE_SQUARE = 1
private const val TANGERINE_SQUARE = 2
private const val BARNEY_SQUARE = 3

/**
 * 1 is the view's laid-out size.
 */
private const val BIG_SQUARE_SCALE_FACTOR = 1f
private const val MEDIUM_SQUARE_SCALE_FACTOR = 0.7f
private const val SMALL_SQUARE_SCALE_FACTOR = 0.5f

/**
 * Milliseconds, as ViewPropertyAnimator expects.
 */
private const val DEFAULT_ANIMATION_DURATION = 350L
