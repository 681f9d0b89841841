/*
 * Displays an error message with up to two action buttons, filled from an ErrorViewConfig assigned
 * to content. The layout comes from the errorLayout attribute or a centred default, and its title,
 * two buttons and button container are looked up once during construction by fixed ids. Each
 * config sets the title and shows each button only when its action is present. It hides the
 * container when neither action is present.
 */
package ru.ralvodex.rulearn.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.util.getResOrNothing
import ru.ralvodex.rulearn.ui.util.getThemeColor
import ru.ralvodex.rulearn.ui.util.layoutInflater
import ru.ralvodex.rulearn.ui.util.isVisible

class ErrorView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val titleView: TextView
    private val actionButton1: TextView
    private val actionButton2: TextView
    private val buttonsContainer: View

    var content: ErrorViewConfig? = null
        set(value) {
            field = value
            if (value != null) {
                titleView.text = value.resolveTitle(context)

                actionButton1.isVisible = value.mainAction != null
                if (value.mainAction != null) {
                    // The main button's text comes from actionTextRes, and a click on it calls
                    // mainAction.
                    actionButton1.setText(value.actionTextRes)
                    actionButton1.setOnClickListener { value.mainAction.invoke() }
                }

                // The second button is hidden without returnAction; it keeps any text and
                // listener from an earlier config.
                actionButton2.isVisible = value.returnAction != null
                if (value.returnAction != null) {
                    actionButton2.setText(R.string.notification_cancel_button)
                    actionButton2.setOnClickListener { value.returnAction.invoke() }
                }

                // When the flag is false the first button's colour is not reset, so a colour set
                // by an earlier config stays.
                if (value.showThemedActionColor) {
                    actionButton1.setTextColor(context.getThemeColor(R.attr.colorPrimary))
                }

                buttonsContainer.isVisible = value.mainAction != null || value.returnAction != null
            }
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ErrorView)
        // The errorLayout attribute can supply a custom layout; otherwise the centred layout is used.
        context.layoutInflater().inflate(
                typedArray.getResOrNothing(R.styleable.ErrorView_errorLayout) ?: R.layout.view_error_align_center_layout,
                this, true
        )
        // Focusable and clickable, so the view takes focus and consumes touches instead of letting
        // them reach views beneath it.
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true
        typedArray.recycle()

        try {
            titleView = findViewById<View>(R.id.error_title) as TextView
            actionButton1 = findViewById<View>(R.id.error_action1) as TextView
            actionButton2 = findViewById<View>(R.id.error_action2) as TextView
            buttonsContainer = findViewById<View>(R.id.buttons_container) as View
        } catch (e: RuntimeException) {
            throw UnsupportedOperationException(
                    "Error view should has these views: error_title, error_action")
        }
    }
}
