/*
 * Shows an empty-state message as a single TextView, filled from an EmptyViewConfig with a title,
 * an optional icon above it and an optional title colour.
 */
package ru.ralvodex.rulearn.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.util.getColorCompat
import ru.ralvodex.rulearn.ui.util.setCalligraphyTextAppearance

@SuppressLint("AppCompatCustomView")
class EmptyView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    var content: EmptyViewConfig? = null
        set(value) {
            field = value
            // A null config changes nothing, so the text and icon already shown stay.
            if (value != null) {
                compoundDrawablePadding =
                        context.resources.getDimensionPixelSize(R.dimen.drawable_padding)
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, value.iconRes, 0, 0)
                setText(value.titleTextRes)
                setCalligraphyTextAppearance(R.style.TextAppearance_B1)

                // A colour resource of 0 leaves the current text colour, including one set by an
                // earlier config.
                if (value.titleColorRes != 0) {
                    setTextColor(context.getColorCompat(value.titleColorRes))
                }
            }
        }
}
