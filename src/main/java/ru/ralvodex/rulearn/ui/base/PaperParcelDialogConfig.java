/*
 * Parcels a DialogConfig as three ints, the title, icon and color resource ids, written and read
 * in that order. CREATOR passes them to the constructor in the same order. All three share the int
 * type, so swapping two writes would silently swap the resources instead of failing.
 */
package ru.ralvodex.rulearn.ui.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

final class PaperParcelDialogConfig {

  private PaperParcelDialogConfig() {}

  @NonNull
  static final Parcelable.Creator<DialogConfig> CREATOR = new Parcelable.Creator<DialogConfig>() {
    @Override
    public DialogConfig createFromParcel(Parcel in) {
      int titleRes = in.readInt();
      int iconRes = in.readInt();
      int colorRes = in.readInt();
      return new DialogConfig(titleRes, iconRes, colorRes);
    }

    @Override
    public DialogConfig[] newArray(int size) {
      return new DialogConfig[size];
    }
  };

  static void writeToParcel(@NonNull DialogConfig value, @NonNull Parcel dest, int flags) {
    dest.writeInt(value.getTitleRes());
    dest.writeInt(value.getIconRes());
    dest.writeInt(value.getColorRes());
  }
}
