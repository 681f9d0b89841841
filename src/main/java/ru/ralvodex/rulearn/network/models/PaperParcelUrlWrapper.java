/*
 * Converts a UrlWrapper to and from a Parcel as one string, the url, written and read through the
 * shared string adapter; CREATOR rebuilds the wrapper from that single value, so any field added
 * to UrlWrapper must be written and read in the same position by both methods.
 */
package ru.ralvodex.rulearn.network.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelUrlWrapper {

  private PaperParcelUrlWrapper() {}

  @NonNull
  static final Parcelable.Creator<UrlWrapper> CREATOR = new Parcelable.Creator<UrlWrapper>() {
    @Override
    public UrlWrapper createFromParcel(Parcel in) {
      String url = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      return new UrlWrapper(url);
    }

    @Override
    public UrlWrapper[] newArray(int size) {
      return new UrlWrapper[size];
    }
  };

  static void writeToParcel(@NonNull UrlWrapper value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUrl(), dest, flags);
  }
}
