/*
 * Binds a question screen's number label, question text, answer group and choose button, and turns
 * a Question into answer buttons inside a RadioGroup. init must run first, since it stores both
 * callbacks and looks up the lateinit views that every other method uses. Answers become
 * checkboxes when the question holds many answers and radio buttons otherwise. Each button carries
 * its position as its tag, and its clicks report that position to the answer callback.
 */
package ru.ralvodex.rulearn.ui.base.delegates

import android.content.Context
import android.support.annotation.StringRes
import android.support.v7.widget.AppCompatCheckBox
import android.support.v7.widget.AppCompatRadioButton
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.network.models.Question
import ru.ralvodex.rulearn.network.models.QuestionAnswer
import ru.ralvodex.rulearn.ui.util.applyThemeStylesCompat

class QuestionViewDelegate(private val viewContainer: View) {
    private lateinit var chooseButtonClickAction: () -> Unit
    private lateinit var answerCheckedAction: ((Int, Boolean) -> Unit)

    private lateinit var answerNumberTitle: TextView
    private lateinit var answerTextTitle: TextView
    private lateinit var answersContainer: RadioGroup
    private lateinit var chooseButton: Button

    fun init(chooseButtonClickAction: () -> Unit, answerCheckedAction: (Int, Boolean) -> Unit) {
        this.chooseButtonClickAction = chooseButtonClickAction
        this.answerCheckedAction = answerCheckedAction
        // A missing id gives null, and a view of the wrong type fails the cast; either way a
        // RuntimeException is thrown, which is rethrown here as one error naming all four required
        // ids.
        try {
            answerNumberTitle = viewContainer.findViewById<View>(R.id.question_number) as TextView
            answerTextTitle = viewContainer.findViewById<View>(R.id.question) as TextView
            answersContainer = viewContainer.findViewById<View>(R.id.radio_answers) as RadioGroup
            chooseButton = viewContainer.findViewById<View>(R.id.choose_button) as Button
            chooseButton.setOnClickListener {
                chooseButtonClickAction.invoke()
            }
        } catch (e: RuntimeException) {
            throw IllegalStateException("Activity should have layout with these ids: " +
                    "question_number, question, radio_answers, choose_button")
        }
    }

    fun showContent(data: Question,
                    checkedAnswersPositions: Set<Int> = emptySet(),
                    recreateAnswers: Boolean) {
        answerTextTitle.text = data.question
        // Buttons are rebuilt only when none exist or recreateAnswers is set; otherwise the
        // existing buttons keep their own checked state and checkedAnswersPositions is ignored.
        if (answersContainer.childCount == 0 || recreateAnswers) {
            answersContainer.removeAllViews()
            val hasManyAnswers = data.containsManyAnswers()
            data.answers.forEachIndexed { index, answerInfo ->
                answersContainer.addView(inflateAnswerView(
                        answer = answerInfo,
                        isMultiple = hasManyAnswers,
                        answerPosition = index,
                        isChecked = index in checkedAnswersPositions))
            }
        }
    }

    fun showAnswerNumber(@StringRes questionNumberText: Int,
                         questionNumber: String,
                         questionsCount: String) {
        // The string resource receives the number and the count as its two format arguments, for
        // example "3" and "10".
        answerNumberTitle.text = viewContainer.context.getString(questionNumberText, questionNumber, questionsCount)

    }

    fun isChooseButtonEnabled(isEnabled: Boolean) {
        chooseButton.isEnabled = isEnabled
    }

    fun isAnswerClickEnabled(isEnabled: Boolean) {
        // Only clickability changes, so buttons keep their checked state; with no children the
        // range is empty.
        for (index: Int in 0..(answersContainer.childCount - 1)) {
            val view = answersContainer.getChildAt(index)
            view.isClickable = isEnabled
        }
    }

    private fun inflateAnswerView(isMultiple: Boolean,
                                  answer: QuestionAnswer,
                                  answerPosition: Int,
                                  isChecked: Boolean): View {
        val context: Context = viewContainer.context
        val button: CompoundButton = when (isMultiple) {
            true -> AppCompatCheckBox(context)
            else -> AppCompatRadioButton(context)
        }

        button.applyThemeStylesCompat()
        button.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        button.tag = answerPosition
        // RadioGroup tracks its checked radio button by id, so each generated button needs a
        // unique id for single-choice exclusion to work.
        button.id = View.generateViewId()
        button.text = answer.text
        // Set before any listener is attached, so restoring a checked state does not fire
        // answerCheckedAction.
        button.isChecked = isChecked

        when (isMultiple) {
            // Checkboxes report both checking and unchecking; radio buttons report only a click,
            // always as checked, so a radio unchecked by selecting a sibling is not reported.
            true -> button.setOnCheckedChangeListener { compoundButton, isChecked ->
                answerCheckedAction.invoke(getAnswerIndexByTag(compoundButton), isChecked)
            }
            else -> button.setOnClickListener {
                answerCheckedAction.invoke(getAnswerIndexByTag(it as CompoundButton), true)
            }
        }

        return button
    }

    private fun getAnswerIndexByTag(compoundButton: CompoundButton): Int =
            compoundButton.tag as? Int
                    ?: throw IllegalStateException("Tag of CompoundButton should represent position as Int value")

}
