/*
 * Immutable display model that the presenter builds from Params and sends to the view's
 * showContent; every field except messageText and alignMessageLeft is an Android resource id.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_explanation

import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes

data class QuestionExplanationPM(
        @StringRes val titleTextRes: Int,
        @StringRes val titleIconRes: Int,
        @ColorRes val titleColorRes: Int,
        val messageText: String,
        val alignMessageLeft: Boolean,
        @StringRes val finishButtonTextRes: Int,
        @DrawableRes val bgButtonRes: Int
)
