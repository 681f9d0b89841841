/*
 * Shows one answer option as a full-size card with ripple feedback, an image, an optional text and
 * a check button over it. Callers mark a chosen answer with isAnswerChecked. After checking,
 * setAnswerImageHighlighting tints the image and swaps the button icon.
 */
package ru.ralvodex.rulearn.ui.views

import android.content.Context
import android.support.design.widget.FloatingActionButton
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.base.HighlightType
import ru.ralvodex.rulearn.ui.util.getColorCompat
import ru.ralvodex.rulearn.ui.util.layoutInflater
import ru.ralvodex.rulearn.ui.util.loadCenterCropImage
import ru.ralvodex.rulearn.ui.util.setMaterialRipple
import ru.ralvodex.rulearn.ui.util.isVisible

class CardAnswerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val answerImage: ImageView
    private val answerText: TextView
    private val checkButton: FloatingActionButton

    init {
        // These params fill the parent in both directions, though a parent may replace them when
        // it adds the view.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutInflater().inflate(R.layout.view_card_answer, this, true)
        setMaterialRipple()
        answerImage = findViewById(R.id.answer_image)!!
        answerText = findViewById(R.id.answer_text)!!
        checkButton = findViewById(R.id.check_button)!!
    }

    fun setAnswerImage(imageUrl: String?, picasso: Picasso? = null) {
        answerImage.loadCenterCropImage(picasso, imageUrl)
    }

    fun setAnswerImageHighlighting(highlightType: HighlightType) {
        val (colorId, imageId) = when(highlightType) {
            HighlightType.Green -> R.color.card_answer_correct_color to R.drawable.ic_check
            HighlightType.Red -> R.color.card_answer_incorrect_color to R.drawable.ic_fail_tomato
            else -> 0 to R.drawable.ic_check
        }
        // Any type other than Green or Red gives colour 0, which only clears the tint and leaves
        // the button's icon and visibility as they were.
        if (colorId == 0) {
            answerImage.clearColorFilter()
            return
        }
        val color = resources.getColorCompat(colorId)
        answerImage.setColorFilter(color)
        // Green sets the correct colour with a check icon and Red sets the incorrect colour with
        // the fail icon, and both show the button even if it was hidden.
        checkButton.setImageResource(imageId)
        checkButton.isVisible = true
    }

    fun setAnswerText(text: String, showDescription: Boolean) {
        // The text is still assigned when hidden, so showing it later displays the current value.
        answerText.isVisible = showDescription
        answerText.text = text
    }

    fun isAnswerChecked(isAnswerChecked: Boolean) {
        with(checkButton) {
            // The icon is reset to the check mark, undoing a fail icon left by highlighting.
            isVisible = isAnswerChecked
            setImageResource(R.drawable.ic_check)
        }
    }

}
