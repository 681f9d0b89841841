/*
 * Converts WordsController.Params to and from an Android Parcel. writeToParcel stores the word,
 * then the word category, each through its parcelable adapter, then the push flag as an int.
 * CREATOR reads them back in that same order to rebuild the object, so changing the order on one
 * side alone would misread every field after the change. Both directions share the two static
 * adapters.
 */
package ru.ralvodex.rulearn.ui.words.words;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;

import ru.ralvodex.rulearn.network.models.Word;
import ru.ralvodex.rulearn.network.models.WordCategory;

final class PaperParcelWordsController_Params {
  static final TypeAdapter<Word> WORD_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<WordCategory> WORD_CATEGORY_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  @NonNull
  static final Parcelable.Creator<WordsController.Params> CREATOR = new Parcelable.Creator<WordsController.Params>() {
    @Override
    public WordsController.Params createFromParcel(Parcel source) {
      Word word = WORD_PARCELABLE_ADAPTER.readFromParcel(source);
      WordCategory wordCategory = WORD_CATEGORY_PARCELABLE_ADAPTER.readFromParcel(source);
      // Any value other than 1 reads as false. writeToParcel writes only 1 for true and 0 for
      // false, so the flag survives the round trip unchanged.
      boolean fromPush = (source.readInt() == 1);
      return new WordsController.Params(word, wordCategory, fromPush);
    }

    @Override
    public WordsController.Params[] newArray(int size) {
      return new WordsController.Params[size];
    }
  };

  private PaperParcelWordsController_Params() {
  }

  static void writeToParcel(@NonNull WordsController.Params value, @NonNull Parcel dest,
      int flags) {
    WORD_PARCELABLE_ADAPTER.writeToParcel(value.getWord(), dest, flags);
    WORD_CATEGORY_PARCELABLE_ADAPTER.writeToParcel(value.getWordCategory(), dest, flags);
    int fromPush = value.getFromPush() ? 1 : 0;
    dest.writeInt(fromPush);
  }
}
