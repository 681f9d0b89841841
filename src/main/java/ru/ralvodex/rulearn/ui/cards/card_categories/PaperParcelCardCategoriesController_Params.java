/*
 * Converts CardCategoriesController.Params to and from an Android Parcel. writeToParcel stores the
 * optional parent category id first and then its name, and CREATOR reads them back in that same
 * order to rebuild the object. A Parcel holds fields by position, not by name, so the two orders
 * must stay in step.
 */
package ru.ralvodex.rulearn.ui.cards.card_categories;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelCardCategoriesController_Params {
  private PaperParcelCardCategoriesController_Params() {
  }

  @NonNull
  static final Parcelable.Creator<CardCategoriesController.Params> CREATOR
      = new Parcelable.Creator<CardCategoriesController.Params>() {
    @Override
    public CardCategoriesController.Params createFromParcel(Parcel in) {
      // The id is read with readNullable, which matches the writeNullable call below. This lets a
      // null id come back as null instead of being read as a plain int.
      Integer parentCategoryId = Utils.readNullable(in, StaticAdapters.INTEGER_ADAPTER);
      String parentCategoryName = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      return new CardCategoriesController.Params(
          parentCategoryId,
          parentCategoryName
      );
    }

    @Override
    public CardCategoriesController.Params[] newArray(int size) {
      return new CardCategoriesController.Params[size];
    }
  };

  static void writeToParcel(@NonNull CardCategoriesController.Params value, @NonNull Parcel dest,
      int flags) {
    Utils.writeNullable(value.getParentCategoryId(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getParentCategoryName(), dest, flags);
  }
}
