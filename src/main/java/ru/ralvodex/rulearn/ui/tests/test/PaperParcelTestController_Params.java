/*
 * Converts TestController.Params to and from an Android Parcel. writeToParcel writes its seven
 * fields in a fixed order, and CREATOR reads them back in that same order to call the
 * seven-argument constructor. That shared order is the only contract between the two sides.
 */
package ru.ralvodex.rulearn.ui.tests.test;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelTestController_Params {
  @NonNull
  static final Parcelable.Creator<TestController.Params> CREATOR = new Parcelable.Creator<TestController.Params>() {
    @Override
    public TestController.Params createFromParcel(Parcel source) {
      int o1;
      String o2;
      Integer o3;
      boolean o4;
      int o5;
      boolean o6;
      Integer o7;
      o1 = source.readInt();
      String o2Intermediate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      o2 = o2Intermediate;
      // readNullable pairs with writeNullable, so a null lastItemId comes back as null rather than
      // as a number.
      Integer o3Intermediate = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      o3 = o3Intermediate;
      int o4Intermediate = source.readInt();
      // Booleans travel as ints, and only 1 reads back as true, matching the 1/0 encoding written
      // below.
      o4 = o4Intermediate == 1;
      o5 = source.readInt();
      int o6Intermediate = source.readInt();
      o6 = o6Intermediate == 1;
      Integer o7Intermediate = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      o7 = o7Intermediate;
      return new TestController.Params(o1, o2, o3, o4, o5, o6, o7);
    }

    @Override
    public TestController.Params[] newArray(int size) {
      return new TestController.Params[size];
    }
  };

  private PaperParcelTestController_Params() {
  }

  /**
   * The write order here must stay identical to the read order in createFromParcel. Reordering, or
   * adding a field on one side only, corrupts every value after it.
   */
  static void writeToParcel(@NonNull TestController.Params value, @NonNull Parcel dest, int flags) {
    int o1 = value.getCategoryId();
    dest.writeInt(o1);
    String o2 = value.getCategoryName();
    StaticAdapters.STRING_ADAPTER.writeToParcel(o2, dest, flags);
    Integer o3 = value.getLastItemId();
    Utils.writeNullable(o3, dest, flags, StaticAdapters.INTEGER_ADAPTER);
    boolean o4 = value.getRestoreProgress();
    dest.writeInt(o4 ? 1 : 0);
    int o5 = value.getPassedQuestionsCount();
    dest.writeInt(o5);
    boolean o6 = value.isExam();
    dest.writeInt(o6 ? 1 : 0);
    Integer o7 = value.getExamCategoryId();
    Utils.writeNullable(o7, dest, flags, StaticAdapters.INTEGER_ADAPTER);
  }
}
