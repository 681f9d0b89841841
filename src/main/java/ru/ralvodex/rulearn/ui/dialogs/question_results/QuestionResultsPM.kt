/*
 * Display model for the question-results dialog, holding the title, message, alignment and button
 * resources; resolveMessage turns the message config into text.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_results

import android.content.Context
import android.support.annotation.ColorRes
import android.support.annotation.StringRes

import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.base.DialogTextConfig

data class QuestionResultsPM(
    @StringRes val titleTextRes: Int,
    @StringRes val titleIconRes: Int,
    @ColorRes val titleColorRes: Int,
    val textConfig: DialogTextConfig,
    val alignMessageLeft: Boolean = false,
    @StringRes val finishButtonTextRes: Int = R.string.alert_dialog_finish_button,
    val bgButtonRes: Int
) {
  /**
   * Fills textRes with passedQuestionsCount and then questionsCount, in that order, for example 7
   * and then 10.
   */
  fun resolveMessage(context: Context): String =
      context.getString(textConfig.textRes, textConfig.passedQuestionsCount,
          textConfig.questionsCount)
}
