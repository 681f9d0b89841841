/*
 * Parcels a DialogTextConfig as two strings followed by one int. The strings are the
 * passed-question count and the total count, both kept as text. The int is a text resource id.
 * CREATOR reads them in the write order and passes them straight to the constructor.
 */
package ru.ralvodex.rulearn.ui.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelDialogTextConfig {

  private PaperParcelDialogTextConfig() {}

  @NonNull
  static final Parcelable.Creator<DialogTextConfig> CREATOR = new Parcelable.Creator<DialogTextConfig>() {
    @Override
    public DialogTextConfig createFromParcel(Parcel in) {
      String passedQuestionsCount = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String questionsCount = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      // The resource id is read after both strings because writeToParcel emits it last.
      int textRes = in.readInt();
      return new DialogTextConfig(passedQuestionsCount, questionsCount, textRes);
    }

    @Override
    public DialogTextConfig[] newArray(int size) {
      return new DialogTextConfig[size];
    }
  };

  static void writeToParcel(@NonNull DialogTextConfig value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPassedQuestionsCount(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getQuestionsCount(), dest, flags);
    dest.writeInt(value.getTextRes());
  }
}
