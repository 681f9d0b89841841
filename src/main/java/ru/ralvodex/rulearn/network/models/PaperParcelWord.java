/*
 * Moves a Word in and out of an Android Parcel as eight positional values. writeToParcel emits id,
 * three strings, categoryId, the learned flag, the modification date and categoryName.
 * CREATOR.createFromParcel reads them in that same order and hands them to the Word constructor.
 * Both lists must change together, because a mismatch makes later reads consume the wrong bytes.
 */
package ru.ralvodex.rulearn.network.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.Date;

import paperparcel.TypeAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelWord {

  private PaperParcelWord() {}

  /**
   * Date has no dedicated adapter here, so it goes through this Serializable-based adapter on both
   * the read and the write side.
   */
  static final TypeAdapter<Date> DATE_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();

  @NonNull
  static final Parcelable.Creator<Word> CREATOR = new Parcelable.Creator<Word>() {
    @Override
    public Word createFromParcel(Parcel in) {
      int id = in.readInt();
      String title = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String description = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String examples = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      int categoryId = in.readInt();
      // The learned flag is encoded as an int, and any value other than 1 reads back as false.
      boolean isLearned = (in.readInt() == 1);
      // The date is read through Utils.readNullable to mirror Utils.writeNullable in
      // writeToParcel; the two calls must stay paired.
      Date dateModified = Utils.readNullable(in, DATE_SERIALIZABLE_ADAPTER);
      String categoryName = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      return new Word(id, title, description, examples, categoryId, isLearned, dateModified, categoryName);
    }

    @Override
    public Word[] newArray(int size) {
      return new Word[size];
    }
  };

  static void writeToParcel(@NonNull Word value, @NonNull Parcel dest, int flags) {
    dest.writeInt(value.getId());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTitle(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDescription(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getExamples(), dest, flags);
    dest.writeInt(value.getCategoryId());
    dest.writeInt(value.isLearned() ? 1 : 0);
    Utils.writeNullable(value.getDateModified(), dest, flags, DATE_SERIALIZABLE_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCategoryName(), dest, flags);
  }
}
