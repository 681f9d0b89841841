/*
 * A parcelable dialog description made of a title, an icon and a color resource, with factories
 * for passed and failed test results.
 */
package ru.ralvodex.rulearn.ui.base

import android.os.Parcelable
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable
import ru.ralvodex.rulearn.R

@PaperParcel
data class DialogConfig(
		@StringRes val titleRes: Int,
		@DrawableRes val iconRes: Int,
		@ColorRes val colorRes: Int
) : PaperParcelable {

	companion object {
		/**
		 * Exposed as a static field because Android looks up CREATOR by name. The implementation
		 * comes from the PaperParcel-generated class.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<DialogConfig> = PaperParcelDialogConfig.CREATOR
		
		/**
		 * The title must be given, and the color is always passed_test.
		 */
		fun passed(@StringRes titleRes: Int,
				   @DrawableRes iconRes: Int =
						   R.drawable.ic_thumb_up_blue) = DialogConfig(titleRes, iconRes,
				R.color.passed_test)
		
		/**
		 * Every argument has a default, and the color is always failed_card.
		 */
		fun failed(@StringRes titleRes: Int =
						   R.string.failed_test_alert_dialog_title,
				   @DrawableRes iconRes: Int =
						   R.drawable.ic_smile_sad) = DialogConfig(titleRes, iconRes,
				R.color.failed_card)
	}
}
