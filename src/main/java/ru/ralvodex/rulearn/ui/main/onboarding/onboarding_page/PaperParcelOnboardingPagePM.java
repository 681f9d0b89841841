/*
 * Parcels an OnboardingPagePM as three ints, the title, message and icon resource ids, through
 * CREATOR and the static writeToParcel. Reading and writing use the same fixed order, so changing
 * one side without the other would, for example, load the message id into the title.
 */
package ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

final class PaperParcelOnboardingPagePM {
  @NonNull
  static final Parcelable.Creator<OnboardingPagePM> CREATOR = new Parcelable.Creator<OnboardingPagePM>() {
    @Override
    public OnboardingPagePM createFromParcel(Parcel parcel) {
      int titleRes = parcel.readInt();
      int messageRes = parcel.readInt();
      int iconRes = parcel.readInt();
      return new OnboardingPagePM(titleRes, messageRes, iconRes);
    }

    @Override
    public OnboardingPagePM[] newArray(int size) {
      return new OnboardingPagePM[size];
    }
  };

  private PaperParcelOnboardingPagePM() {
  }

  static void writeToParcel(@NonNull OnboardingPagePM value, @NonNull Parcel dest, int flags) {
    dest.writeInt(value.getTitleRes());

    dest.writeInt(value.getMessageRes());

    dest.writeInt(value.getIconRes());
  }
}
