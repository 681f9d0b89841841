/*
 * Parcels a QuizController.Params in a fixed order: category id, category name, nullable last item
 * id, restore-progress flag and passed-question count. CREATOR reads the fields back in exactly
 * the sequence writeToParcel writes them, so the two methods must change together.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelQuizController_Params {
  @NonNull
  static final Parcelable.Creator<QuizController.Params> CREATOR = new Parcelable.Creator<QuizController.Params>() {
    @Override
    public QuizController.Params createFromParcel(Parcel parcel) {
      int categoryId = parcel.readInt();
      String categoryName = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // Read through the nullable helper so a null last item id can be carried. It must stay
      // paired with Utils.writeNullable below.
      Integer lastItemId = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      // The boolean travels as an int: true is written as 1 and read back as true, and any other
      // value reads as false.
      boolean restoreProgress = parcel.readInt() == 1;
      int passedQuestionsCount = parcel.readInt();
      return new QuizController.Params(categoryId, categoryName, lastItemId, restoreProgress, passedQuestionsCount);
    }

    @Override
    public QuizController.Params[] newArray(int size) {
      return new QuizController.Params[size];
    }
  };

  private PaperParcelQuizController_Params() {
  }

  static void writeToParcel(@NonNull QuizController.Params value, @NonNull Parcel dest, int flags) {
    dest.writeInt(value.getCategoryId());

    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCategoryName(), dest, flags);

    Utils.writeNullable(value.getLastItemId(), dest, flags, StaticAdapters.INTEGER_ADAPTER);

    dest.writeInt(value.getRestoreProgress() ? 1 : 0);

    dest.writeInt(value.getPassedQuestionsCount());
  }
}
