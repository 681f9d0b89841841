/*
 * Converts CardController.Params to and from a Parcel as seven positional values: category id and
 * name, the linked category list, the optional last item id, two flags and the passed-question
 * count. writeToParcel and CREATOR.createFromParcel must keep this order identical. The list
 * adapter is static and shared by both directions.
 */
package ru.ralvodex.rulearn.ui.cards.card;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelCardController_Params {

  private PaperParcelCardController_Params() {}

  /**
   * Each list element is encoded with the same integer adapter used for single Integer values.
   */
  static final TypeAdapter<List<Integer>> INTEGER_LIST_ADAPTER = new ListAdapter<>(Utils.nullSafeClone(StaticAdapters.INTEGER_ADAPTER));

  @NonNull
  static final Parcelable.Creator<CardController.Params> CREATOR = new Parcelable.Creator<CardController.Params>() {
    @Override
    public CardController.Params createFromParcel(Parcel in) {
      int categoryId = in.readInt();
      String categoryName = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      List<Integer> linkedCategories = INTEGER_LIST_ADAPTER.readFromParcel(in);
      // lastItemId is a boxed Integer read via Utils.readNullable, paired with Utils.writeNullable
      // in writeToParcel.
      Integer lastItemId = Utils.readNullable(in, StaticAdapters.INTEGER_ADAPTER);
      // Both flags are ints on the wire, and only 1 maps back to true. restoreProgress must come
      // before mistaken, because they share a type and a swap would go unnoticed.
      boolean restoreProgress = (in.readInt() == 1);
      boolean mistaken = (in.readInt() == 1);
      int passedQuestionsCount = in.readInt();
      return new CardController.Params(categoryId, categoryName, linkedCategories, lastItemId, restoreProgress, mistaken, passedQuestionsCount);
    }

    @Override
    public CardController.Params[] newArray(int size) {
      return new CardController.Params[size];
    }
  };

  static void writeToParcel(@NonNull CardController.Params value, @NonNull Parcel dest, int flags) {
    dest.writeInt(value.getCategoryId());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCategoryName(), dest, flags);
    INTEGER_LIST_ADAPTER.writeToParcel(value.getLinkedCategories(), dest, flags);
    Utils.writeNullable(value.getLastItemId(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    dest.writeInt(value.getRestoreProgress() ? 1 : 0);
    dest.writeInt(value.getMistaken() ? 1 : 0);
    // The plain count is written last as an int, so it is the final value createFromParcel reads.
    dest.writeInt(value.getPassedQuestionsCount());
  }
}
