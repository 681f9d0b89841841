/*
 * Converts QuizCategoriesController.Params to Parcel data and back. writeToParcel writes the
 * parent category id and then the parent category name, and CREATOR reads them back in that same
 * order to build a new Params. Both sides must keep this order in step, or each field would be
 * read from the bytes of the other.
 */
package ru.ralvodex.rulearn.ui.quizzee.quiz_categories;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelQuizCategoriesController_Params {
  @NonNull
  static final Parcelable.Creator<QuizCategoriesController.Params> CREATOR = new Parcelable.Creator<QuizCategoriesController.Params>() {
    @Override
    public QuizCategoriesController.Params createFromParcel(Parcel parcel) {


      // The id may be null, so it is read through readNullable, matching the writeNullable call
      // used when writing.
      Integer parentCategoryId = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);

      String parentCategoryName = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);

      return new QuizCategoriesController.Params(parentCategoryId,parentCategoryName);
    }

    @Override
    public QuizCategoriesController.Params[] newArray(int size) {
      return new QuizCategoriesController.Params[size];
    }
  };

  private PaperParcelQuizCategoriesController_Params() {
  }

  static void writeToParcel(@NonNull QuizCategoriesController.Params value, @NonNull Parcel parcel, int flags) {
    Utils.writeNullable(value.getParentCategoryId(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getParentCategoryName(), parcel, flags);
  }
}
