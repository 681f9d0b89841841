/*
 * Holds a dialog's string resource and optional count strings, and is parcelable through the
 * PaperParcel-generated CREATOR. The factories choose which text to show based on the result
 * state.
 */
package ru.ralvodex.rulearn.ui.base

import android.support.annotation.StringRes

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

import ru.ralvodex.rulearn.R

@PaperParcel
data class DialogTextConfig(
    val passedQuestionsCount: String? = null,
    val questionsCount: String? = null,
    @StringRes val textRes: Int
) : PaperParcelable {

    companion object {
        @JvmField val CREATOR = PaperParcelDialogTextConfig.CREATOR

        fun default(passedQuestionsCount: String?, questionsCount: String?): DialogTextConfig {
            // The results text is chosen only when both counts are non-null. For example, ("3",
            // null) falls back to the plain message.
            val textRes = if (passedQuestionsCount != null && questionsCount != null) {
                R.string.alert_dialog_message_results
            } else {
                R.string.alert_dialog_message
            }
            return DialogTextConfig(passedQuestionsCount, questionsCount, textRes)
        }

        fun cards(isQuestionPassed: Boolean): DialogTextConfig {
            val textRes = if (isQuestionPassed) {
                R.string.cards_result_dialog_passed_text
            } else {
                R.string.cards_result_dialog_failed_text
            }
            // Both counts stay null here; only the text depends on pass state.
            return DialogTextConfig(textRes = textRes)
        }
    }
}
