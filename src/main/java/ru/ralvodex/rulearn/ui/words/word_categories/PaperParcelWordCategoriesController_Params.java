/*
 * Turns WordCategoriesController.Params into an Android Parcel and back. writeToParcel writes the
 * parent category id, then its name, then the show-all-words flag, and CREATOR reads the same
 * three values in the same order to rebuild the object. A Parcel carries no field names, so a
 * change to the fields has to be made in both places.
 */
package ru.ralvodex.rulearn.ui.words.word_categories;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelWordCategoriesController_Params {
  @NonNull
  static final Parcelable.Creator<WordCategoriesController.Params> CREATOR = new Parcelable.Creator<WordCategoriesController.Params>() {
    @Override
    public WordCategoriesController.Params createFromParcel(Parcel source) {
      // The id goes through the nullable helper, so a missing parent category survives the round
      // trip as null.
      final Integer parentCategoryId = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      final String parentCategoryName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // writeToParcel stores the flag as 1 or 0, and here any value other than 1 reads back as
      // false.
      final boolean showAllWords = source.readInt() == 1;
      return new WordCategoriesController.Params(parentCategoryId, parentCategoryName, showAllWords);
    }

    @Override
    public WordCategoriesController.Params[] newArray(int size) {
      return new WordCategoriesController.Params[size];
    }
  };

  private PaperParcelWordCategoriesController_Params() {
  }

  static void writeToParcel(@NonNull WordCategoriesController.Params value, @NonNull Parcel dest, int flags) {
    Utils.writeNullable(value.getParentCategoryId(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getParentCategoryName(), dest, flags);
    dest.writeInt(value.getShowAllWords() ? 1 : 0);
  }
}
