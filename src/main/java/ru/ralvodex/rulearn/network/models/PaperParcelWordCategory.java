/*
 * Serializes a WordCategory to and from a Parcel as seven positional fields: id, the optional
 * parent id, name, two icons, the optional modification date and the subscription flag. Its layout
 * matches the first seven fields of QuestionCategory. writeToParcel and CREATOR.createFromParcel
 * walk the fields in identical order, and the static adapters are shared by both directions. Any
 * change to one sequence must be copied to the other.
 */
package ru.ralvodex.rulearn.network.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.Date;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelWordCategory {

  private PaperParcelWordCategory() {}

  /**
   * A single adapter handles both icon fields in both directions.
   */
  static final TypeAdapter<UrlWrapper> URL_WRAPPER_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  /**
   * Dates are carried through Java serialization by this adapter, wrapped by the nullable helpers
   * at each use.
   */
  static final TypeAdapter<Date> DATE_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();

  @NonNull
  static final Parcelable.Creator<WordCategory> CREATOR = new Parcelable.Creator<WordCategory>() {
    @Override
    public WordCategory createFromParcel(Parcel in) {
      int id = in.readInt();
      Integer parentCategoryId = Utils.readNullable(in, StaticAdapters.INTEGER_ADAPTER);
      String name = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      UrlWrapper icon = URL_WRAPPER_PARCELABLE_ADAPTER.readFromParcel(in);
      UrlWrapper alternativeIcon = URL_WRAPPER_PARCELABLE_ADAPTER.readFromParcel(in);
      Date dateModified = Utils.readNullable(in, DATE_SERIALIZABLE_ADAPTER);
      // The subscription flag is read back as true only when the stored int is 1.
      boolean isSubscribed = (in.readInt() == 1);
      return new WordCategory(id, parentCategoryId, name, icon, alternativeIcon, dateModified, isSubscribed);
    }

    @Override
    public WordCategory[] newArray(int size) {
      return new WordCategory[size];
    }
  };

  static void writeToParcel(@NonNull WordCategory value, @NonNull Parcel dest, int flags) {
    dest.writeInt(value.getId());
    Utils.writeNullable(value.getParentCategoryId(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
    URL_WRAPPER_PARCELABLE_ADAPTER.writeToParcel(value.getIcon(), dest, flags);
    URL_WRAPPER_PARCELABLE_ADAPTER.writeToParcel(value.getAlternativeIcon(), dest, flags);
    Utils.writeNullable(value.getDateModified(), dest, flags, DATE_SERIALIZABLE_ADAPTER);
    // This is written last, so it is the last value read in createFromParcel.
    dest.writeInt(value.isSubscribed() ? 1 : 0);
  }
}
