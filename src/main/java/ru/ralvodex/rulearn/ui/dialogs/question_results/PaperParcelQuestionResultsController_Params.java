/*
 * Converts QuestionResultsController.Params to and from an Android Parcel. writeToParcel stores
 * six values in a fixed order, and CREATOR reads them back in that same order, so reordering
 * either side breaks the other. The two config types pass through shared ParcelableAdapter
 * instances, while the flag and the resource ids travel as plain ints.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_results;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;

import ru.ralvodex.rulearn.ui.base.DialogConfig;
import ru.ralvodex.rulearn.ui.base.DialogTextConfig;

final class PaperParcelQuestionResultsController_Params {
  static final TypeAdapter<DialogTextConfig> DIALOG_TEXT_CONFIG_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  /**
   * Serves both the passed config and the failed config, written and read in that order.
   */
  static final TypeAdapter<DialogConfig> DIALOG_CONFIG_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  @NonNull
  static final Parcelable.Creator<QuestionResultsController.Params> CREATOR = new Parcelable.Creator<QuestionResultsController.Params>() {
    @Override
    public QuestionResultsController.Params createFromParcel(Parcel parcel) {
      DialogTextConfig dialogTextConfig;
      dialogTextConfig = DIALOG_TEXT_CONFIG_PARCELABLE_ADAPTER.readFromParcel(parcel);
      // Java evaluates arguments left to right, so the reads follow the constructor's argument
      // order, and that order must match the write order. The flag is true only when the read int
      // is 1.
      return new QuestionResultsController.Params(dialogTextConfig, parcel.readInt() == 1, parcel.readInt(), DIALOG_CONFIG_PARCELABLE_ADAPTER.readFromParcel(parcel), DIALOG_CONFIG_PARCELABLE_ADAPTER.readFromParcel(parcel), parcel.readInt());
    }

    @Override
    public QuestionResultsController.Params[] newArray(int size) {
      return new QuestionResultsController.Params[size];
    }
  };

  private PaperParcelQuestionResultsController_Params() {
  }

  static void writeToParcel(@NonNull QuestionResultsController.Params value, @NonNull Parcel parcel,
      int flags) {
    DIALOG_TEXT_CONFIG_PARCELABLE_ADAPTER.writeToParcel(value.getDialogTextConfig(), parcel, flags);
    // Booleans travel as ints: true is written as 1 and false as 0.
    parcel.writeInt(value.isQuestionPassed() ? 1 : 0);
    parcel.writeInt(value.getThemeStyleRes());
    DIALOG_CONFIG_PARCELABLE_ADAPTER.writeToParcel(value.getPassedDialogConfig(), parcel, flags);
    DIALOG_CONFIG_PARCELABLE_ADAPTER.writeToParcel(value.getFailedDialogConfig(), parcel, flags);
    parcel.writeInt(value.getButtonBgRes());
  }
}
