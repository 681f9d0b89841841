/*
 * Converts ReadMoreController.Params to Parcel data and back. writeToParcel writes six fields in a
 * fixed order: item id, model type, theme, text, title and the show flag. CREATOR reads them back
 * in exactly that order. Any field added or moved must be changed on both sides at once.
 */
package ru.ralvodex.rulearn.ui.read_more;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

import ru.ralvodex.rulearn.database.ModelType;

final class PaperParcelReadMoreController_Params {
  /**
   * Shared by the reader and the writer, so the ModelType value is encoded the same way in both
   * directions.
   */
  static final TypeAdapter<ModelType> MODEL_TYPE_ENUM_ADAPTER = new EnumAdapter<>(ModelType.class);

  @NonNull
  static final Parcelable.Creator<ReadMoreController.Params> CREATOR = new Parcelable.Creator<ReadMoreController.Params>() {
    @Override
    public ReadMoreController.Params createFromParcel(Parcel parcel) {


      int itemId = parcel.readInt();

      // modelType may be null, so it is read through the same nullable wrapper that writeNullable
      // used below.
      ModelType modelType = Utils.readNullable(parcel, MODEL_TYPE_ENUM_ADAPTER);

      int theme = parcel.readInt();

      String selfDefinedText = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);

      String selfDefinedTitle = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);

      // The boolean is stored as an int. writeToParcel stores 1 for true and 0 for false, and when
      // reading, any value other than 1 counts as false.
      boolean showSelfDefinedContent = parcel.readInt() == 1;

      return new ReadMoreController.Params(itemId, modelType, theme, selfDefinedText, selfDefinedTitle, showSelfDefinedContent);
    }

    @Override
    public ReadMoreController.Params[] newArray(int size) {
      return new ReadMoreController.Params[size];
    }
  };

  private PaperParcelReadMoreController_Params() {
  }

  static void writeToParcel(@NonNull ReadMoreController.Params value, @NonNull Parcel parcel, int flags) {
    parcel.writeInt(value.getItemId());
    Utils.writeNullable(value.getModelType(), parcel, flags, MODEL_TYPE_ENUM_ADAPTER);
    parcel.writeInt(value.getTheme());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSelfDefinedText(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSelfDefinedTitle(), parcel, flags);
    parcel.writeInt(value.getShowSelfDefinedContent() ? 1 : 0);
  }
}
