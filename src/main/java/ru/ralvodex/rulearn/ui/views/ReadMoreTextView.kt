/*
 * Shows a main text and an additional text, each cut to three lines with its own link view
 * (read_more for the main text, show_examples for the additional one) that appears only when its
 * text runs longer. Callers set content and the two click callbacks, and onMeasure hides blank
 * parts, decides on truncation, then measures again.
 */
package ru.ralvodex.rulearn.ui.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.util.isVisible
import ru.ralvodex.rulearn.ui.util.layoutInflater

private const val MAX_LINES_COUNT: Int = 3

class ReadMoreTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Must run before the property initializers below, since Kotlin runs init blocks and
     * initializers in written order and the findViewById casts would fail before the layout is
     * inflated.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutInflater().inflate(R.layout.view_read_more, this, true)
        orientation = VERTICAL
    }

    private val mainText = findViewById<View>(R.id.main_text) as TextView
    private val additionalText = findViewById<View>(R.id.additional_text) as TextView
    private val additionalTextContainer = findViewById<View>(R.id.additional_text_container) as View
    private val readMore = findViewById<View>(R.id.read_more) as View
    private val showExamples = findViewById<View>(R.id.show_examples) as View

    init {
        // The listeners read the callbacks at click time, so a callback set later still takes
        // effect, and a null one makes the click do nothing.
        readMore.setOnClickListener { onReadMoreClickAction?.invoke() }
        showExamples.setOnClickListener { onShowExamplesClickAction?.invoke() }
    }

    var onReadMoreClickAction: (() -> Unit)? = null
    var onShowExamplesClickAction: (() -> Unit)? = null

    /**
     * Built from the views' current text on every read, so its fields are strings as shown, not
     * necessarily the objects that were set.
     */
    var content: Content
        get() = Content(mainText.text.toString(), additionalText.text.toString())
        set(value) {
            mainText.text = value.mainText
            additionalText.text = value.additionalText
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //Give the text views the same visibility as this view
        mainText.isVisible = isVisible
        additionalText.isVisible = isVisible

        //If any of the texts is blank, hide the views that would show it
        if((content.mainText?.isBlank() != false) || (content.additionalText?.isBlank() != false)) {
            mainText.isVisible = !(content.mainText.isNullOrBlank())
            additionalText.isVisible = !(content.additionalText.isNullOrBlank())
            additionalTextContainer.isVisible = !(content.additionalText.isNullOrBlank())
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

        // if both texts are blank - we don't care about measuring anything, so we escape
        // in order to save our speed
        if (content.mainText.isNullOrBlank() && content.additionalText.isNullOrBlank()) {
            return
        } else {
            initTextView(mainText, readMore)
            initTextView(additionalText, showExamples)
        }
        //Programmatically setting view visibilities can cause view superposition
        //This second onMeasure() call is needed for a correct view placement
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Resets to unlimited lines and a hidden link, then cuts only when the line count from the
     * preceding measure exceeds MAX_LINES_COUNT; e.g. 5 lines give maxLines 3, an end ellipsis and
     * a visible link, while 3 lines leave the text whole.
     */
    private fun initTextView(textView: TextView, readMoreView: View) {
        textView.maxLines = Int.MAX_VALUE
        readMoreView.isVisible = false
        if (textView.lineCount <= MAX_LINES_COUNT) return
        textView.maxLines = MAX_LINES_COUNT
        readMoreView.isVisible = true
        textView.ellipsize = TextUtils.TruncateAt.END
    }

    data class Content(val mainText: String?, val additionalText: String?)
}
