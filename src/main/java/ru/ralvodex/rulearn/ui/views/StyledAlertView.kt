/*
 * Alert panel with title, icon, message, a finish button and a read-more link, configured through
 * setters that hand resources or click lambdas to those children. The shorter constructors chain
 * into the three-argument one, which alone inflates the layout and assigns the child view fields.
 * setMessage waits for the next layout pass to learn whether the message fits its height and, if
 * not, shortens it, shows the link and left-aligns both.
 */
package ru.ralvodex.rulearn.ui.views

import android.content.Context
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.util.dpToPx
import ru.ralvodex.rulearn.ui.util.getColorCompat
import ru.ralvodex.rulearn.ui.util.isVisible
import ru.ralvodex.rulearn.ui.util.layoutInflater

class StyledAlertView : FrameLayout {

    private val titleText: TextView
    internal val message: TextView
    private val finishButton: Button
    internal val readMore: TextView
    private val icon: ImageView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Adds 2 dp of padding above and below; the child lookups must come after the inflate.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutInflater().inflate(R.layout.view_styled_alert, this, true)
        val edge = context.dpToPx(2)
        setPadding(0, edge, 0, edge)
        titleText = findViewById<View>(R.id.alert_title) as TextView
        message = findViewById<View>(R.id.alert_message) as TextView
        finishButton = findViewById<View>(R.id.finish_button) as Button
        readMore = findViewById<View>(R.id.read_more) as TextView
        icon = findViewById<View>(R.id.alert_icon) as ImageView
    }

    fun setTitleColor(@ColorRes titleColorRes: Int) {
        titleText.setTextColor(context.getColorCompat(titleColorRes))
    }

    fun setTitleText(@StringRes textRes: Int) {
        titleText.text = context.getString(textRes)
    }

    fun setTitleIcon(@DrawableRes iconRes: Int) {
        icon.setImageResource(iconRes)
    }

    fun setMessage(text: String) {
        message.text = text
        // Line positions are only known after layout, so the check runs in a global layout
        // listener that removes itself first and so fires once per setMessage call.
        message.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        message.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val currentLines = message.layout.getLineForVertical(message.height)
                        val needLines = message.lineCount - 1
                        val canCollapse = currentLines > 0
                        if (currentLines != needLines) {
                            message.maxLines = if (canCollapse) currentLines - 1 else 0
                            readMore.isVisible = true
                            message.ellipsize = TextUtils.TruncateAt.END
                            alignMessageLeft()
                        } else {
                            readMore.isVisible = false
                        }
                    }
                })
    }

    fun setFinishButtonText(@StringRes text: Int) {
        finishButton.setText(text)
    }

    fun setReadMoreClickAction(readMoreClickAction: () -> Unit) {
        readMore.setOnClickListener { readMoreClickAction() }
    }

    /**
     * Also called by setMessage whenever the message is cut.
     */
    fun alignMessageLeft() {
        message.gravity = Gravity.LEFT
        readMore.gravity = Gravity.LEFT
    }

    fun setFinishButtonClickAction(finishClickAction: () -> Unit) {
        finishButton.setOnClickListener { finishClickAction() }
    }

    fun setFinishButtonBgResource(@DrawableRes drawableRes: Int) {
        finishButton.setBackgroundResource(drawableRes)
    }
}
