/*
 * Converts a QuestionCategory to and from an Android Parcel so it can be passed between
 * components. writeToParcel writes eight values and CREATOR.createFromParcel reads them back in
 * the same order before calling the constructor. A Parcel carries no field names, so the two
 * sequences must match exactly; reordering one side shifts every later value. The three static
 * adapters are shared by both directions and hold no per-call state.
 */
package ru.ralvodex.rulearn.network.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.Date;
import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelQuestionCategory {

  private PaperParcelQuestionCategory() {}

  /**
   * One adapter instance serves both icon and alternativeIcon, on both the read and the write
   * side.
   */
  static final TypeAdapter<UrlWrapper> URL_WRAPPER_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<Date> DATE_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();

  /**
   * The list adapter wraps the integer adapter, so each element of linkedCategories is encoded the
   * same way as a single Integer.
   */
  static final TypeAdapter<List<Integer>> INTEGER_LIST_ADAPTER = new ListAdapter<>(Utils.nullSafeClone(StaticAdapters.INTEGER_ADAPTER));

  @NonNull
  static final Parcelable.Creator<QuestionCategory> CREATOR = new Parcelable.Creator<QuestionCategory>() {
    @Override
    public QuestionCategory createFromParcel(Parcel in) {
      int id = in.readInt();
      // parentCategoryId is a boxed Integer read through Utils.readNullable, which mirrors
      // Utils.writeNullable in writeToParcel; changing either call alone breaks the layout.
      Integer parentCategoryId = Utils.readNullable(in, StaticAdapters.INTEGER_ADAPTER);
      String name = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      UrlWrapper icon = URL_WRAPPER_PARCELABLE_ADAPTER.readFromParcel(in);
      UrlWrapper alternativeIcon = URL_WRAPPER_PARCELABLE_ADAPTER.readFromParcel(in);
      Date dateModified = Utils.readNullable(in, DATE_SERIALIZABLE_ADAPTER);
      // The flag is stored as an int, and only the value 1 reads back as true, so writeToParcel
      // must keep writing exactly 1 or 0.
      boolean isCategoryPassed = (in.readInt() == 1);
      List<Integer> linkedCategories = INTEGER_LIST_ADAPTER.readFromParcel(in);
      return new QuestionCategory(id, parentCategoryId, name, icon, alternativeIcon, dateModified, isCategoryPassed, linkedCategories);
    }

    @Override
    public QuestionCategory[] newArray(int size) {
      return new QuestionCategory[size];
    }
  };

  static void writeToParcel(@NonNull QuestionCategory value, @NonNull Parcel dest, int flags) {
    dest.writeInt(value.getId());
    Utils.writeNullable(value.getParentCategoryId(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
    URL_WRAPPER_PARCELABLE_ADAPTER.writeToParcel(value.getIcon(), dest, flags);
    URL_WRAPPER_PARCELABLE_ADAPTER.writeToParcel(value.getAlternativeIcon(), dest, flags);
    Utils.writeNullable(value.getDateModified(), dest, flags, DATE_SERIALIZABLE_ADAPTER);
    dest.writeInt(value.isCategoryPassed() ? 1 : 0);
    INTEGER_LIST_ADAPTER.writeToParcel(value.getLinkedCategories(), dest, flags);
  }
}
