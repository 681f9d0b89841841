/*
 * Holds the resource ids for one onboarding page; PaperParcel makes it Parcelable so it fits in a
 * Bundle.
 */
package ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page

import android.os.Parcelable
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * Presentation model of a single onboarding page.
 */
@PaperParcel
data class OnboardingPagePM(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    @DrawableRes val iconRes: Int
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingPagePM> = PaperParcelOnboardingPagePM.CREATOR
    }
}
