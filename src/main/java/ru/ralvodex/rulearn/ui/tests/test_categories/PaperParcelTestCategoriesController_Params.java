/*
 * Converts TestCategoriesController.Params to and from an Android Parcel. It writes the nullable
 * parent category id first and the parent category name second, and reads them back in that same
 * order.
 */
package ru.ralvodex.rulearn.ui.tests.test_categories;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelTestCategoriesController_Params {
  @NonNull
  static final Parcelable.Creator<TestCategoriesController.Params> CREATOR = new Parcelable.Creator<TestCategoriesController.Params>() {
    @Override
    public TestCategoriesController.Params createFromParcel(Parcel source) {
      Integer o1;
      String o2;
      // readNullable matches writeNullable, so a Params with no parent id (null) survives the
      // round trip as null.
      o1 = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      String o2Intermediate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      o2 = o2Intermediate;
      return new TestCategoriesController.Params(o1, o2);
    }

    @Override
    public TestCategoriesController.Params[] newArray(int size) {
      return new TestCategoriesController.Params[size];
    }
  };

  private PaperParcelTestCategoriesController_Params() {
  }

  /**
   * The order must match createFromParcel: id first, name second.
   */
  static void writeToParcel(@NonNull TestCategoriesController.Params value, @NonNull Parcel dest, int flags) {
    Integer o1 = value.getParentCategoryId();
    Utils.writeNullable(o1, dest, flags, StaticAdapters.INTEGER_ADAPTER);
    String o2 = value.getParentCategoryName();
    StaticAdapters.STRING_ADAPTER.writeToParcel(o2, dest, flags);
  }
}
