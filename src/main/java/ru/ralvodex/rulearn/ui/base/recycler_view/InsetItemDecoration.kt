/*
 * Adds spacing around RecyclerView items whose Groupie ViewHolder extras carry a matching inset
 * type, and paints that spacing in one color. getItemOffsets reserves left and right space split
 * across grid columns, plus bottom space chosen by InsetStyle. onDraw then fills those reserved
 * areas, and for a translated (dragged) child it fills the whole decorated bounds instead. Both
 * passes filter children through isInset, so unmarked items get neither space nor paint.
 */
package ru.ralvodex.rulearn.ui.base.recycler_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.support.annotation.ColorInt
import android.support.annotation.ColorRes
import android.support.annotation.DimenRes
import android.support.annotation.Dimension
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.xwray.groupie.ViewHolder
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.util.getColorCompat

/**
 * Extras key read from each ViewHolder; its value must equal a decoration's type for that
 * decoration to apply.
 */
const val INSET_TYPE_KEY = "inset_type"
const val ITEM_INSET_1 = "item_inset_1"

class InsetItemDecoration(
        @ColorInt override val color: Int,
        @Dimension override val size: Int,
        val style: InsetStyle,
        override val type: String
) : ItemDecoration() {

    companion object {
        fun create(
                context: Context,
                @ColorRes colorRes: Int,
                @DimenRes sizeRes: Int,
                style: InsetStyle,
                type: String
        ): InsetItemDecoration {
            val size = context.resources.getDimensionPixelSize(sizeRes)
            val color = context.getColorCompat(colorRes)

            return InsetItemDecoration(color, size, style, type)
        }

        /**
         * The color is transparent, so this decoration only adds space and paints nothing visible.
         */
        fun default(
                context: Context,
                style: InsetStyle = InsetStyle.InBetween,
                @DimenRes sizeRes: Int = R.dimen.inset_default_padding,
                type: String = ITEM_INSET_1
        ): InsetItemDecoration {
            return create(
                    context = context,
                    colorRes = android.R.color.transparent,
                    style = style,
                    sizeRes = sizeRes,
                    type = type
            )
        }
    }

    /**
     * Its color is set once in init, so every rectangle is drawn with the constructor's color.
     */
    private val paint = Paint()

    init {
        paint.color = color
    }

    /**
     * Several decorations with different type values can share one RecyclerView, each acting only
     * on its own items. The cast requires Groupie ViewHolders and throws for any other holder.
     */
    private fun isInset(view: View, parent: RecyclerView): Boolean {
        val holder = parent.getChildViewHolder(view) as ViewHolder<*>
        return if (holder.extras.containsKey(INSET_TYPE_KEY)) {
            holder.extras[INSET_TYPE_KEY] == type
        } else {
            false
        }
    }

    override fun onDraw(
            c: Canvas,
            parent: RecyclerView,
            state: RecyclerView.State?
    ) {
        val manager = parent.layoutManager
        // Counts only attached children on screen, not adapter positions.
        val lastIndex = parent.childCount - 1

        for (i in 0..lastIndex) {
            val child = parent.getChildAt(i)

            if (!isInset(child, parent)) continue
            if (child.translationX != 0f || child.translationY != 0f) {
                // dragging card. doing normal side decorations
                c.drawRect(
                        manager.getDecoratedLeft(child).toFloat(),
                        manager.getDecoratedTop(child).toFloat(),
                        manager.getDecoratedRight(child).toFloat(),
                        manager.getDecoratedBottom(child).toFloat(),
                        paint
                )
            } else {
                // resting cards
                val last = lastIndex == i
                val lineTop = child.top + child.translationY
                val lineBottom = child.bottom + child.translationY

                var right = manager.getDecoratedRight(child).toFloat()
                val left = manager.getDecoratedLeft(child).toFloat()

                // draw left
                c.drawRect(
                        left + child.translationX,
                        lineTop,
                        child.left + child.translationX,
                        lineBottom,
                        paint
                )

                // the last child stretches its right decoration to the parent's width
                if (last) {
                    // Example: decorated right 340 in a 360-wide parent gives right 360, so the
                    // gap after the last visible child is painted to the edge.
                    right = Math.max(manager.getDecoratedRight(child) + child.translationX, parent.width.toFloat())
                } else {
                    right = manager.getDecoratedRight(child) + child.translationX
                }

                // draw right
                c.drawRect(child.right + child.translationX, lineTop, right, lineBottom, paint)

                // draw bottom
                c.drawRect(
                        left + child.translationY,
                        lineBottom,
                        right,
                        manager.getDecoratedBottom(child).toFloat() + child.translationY,
                        paint
                )
            }
        }
    }

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State?
    ) {
        if (!isInset(view, parent)) return

        when (style) {
            InsetStyle.OnlyHorizontal, InsetStyle.InBetween -> {
                // Both casts require a GridLayoutManager; other layout managers throw here.
                val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
                val layoutManager = parent.layoutManager as GridLayoutManager

                val spanSize = layoutParams.spanSize.toFloat()
                // Number of items of this span size that fit in one row.
                val itemsInColumn = layoutManager.spanCount / spanSize

                val columnIndex = layoutParams.spanIndex / spanSize

                // Example: spanCount 2, spanSize 1, size 16 gives itemsInColumn 2. Column 0 gets
                // left 16 and right 8; column 1 gets left 8 and right 16. Outer edges get the full
                // size, and the inner gap totals 16.
                val horStart = size * ((itemsInColumn - columnIndex) / itemsInColumn)
                val horEnd = size * ((columnIndex + 1) / itemsInColumn)

                outRect.left = horStart.toInt()
                outRect.right = horEnd.toInt()
            }
            else -> {
                // OnlyVertical and OnlyVerticalAndBottom reserve no side space.
                outRect.left = 0
                outRect.right = 0
            }
        }

        val adapter = parent.adapter
        // Uses the adapter position, so only the final adapter item counts as last, not the last
        // visible child.
        val isLast = adapter.itemCount - 1 == parent.getChildAdapterPosition(view)

        // InBetween and OnlyVerticalAndBottom add bottom space to every item. OnlyVertical skips
        // the last item, leaving no trailing gap. OnlyHorizontal never adds it.
        outRect.bottom = size.takeIf {
            style == InsetStyle.InBetween
                    || style == InsetStyle.OnlyVerticalAndBottom
                    || (style == InsetStyle.OnlyVertical && !isLast)
        } ?: 0
    }
}
