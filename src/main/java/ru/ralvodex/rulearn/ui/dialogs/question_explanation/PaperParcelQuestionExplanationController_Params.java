/*
 * Writes QuestionExplanationController.Params into an Android Parcel and rebuilds it from one. The
 * fields go in this order: a correctness flag, the question text, the question id, then two
 * integer resource values for the theme style and button background. Fields are stored by
 * position, so CREATOR must read them in exactly the order writeToParcel writes them.
 */
package ru.ralvodex.rulearn.ui.dialogs.question_explanation;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelQuestionExplanationController_Params {
  private PaperParcelQuestionExplanationController_Params() {
  }

  @NonNull
  static final Parcelable.Creator<QuestionExplanationController.Params> CREATOR
      = new Parcelable.Creator<QuestionExplanationController.Params>() {
    @Override
    public QuestionExplanationController.Params createFromParcel(Parcel in) {
      // The boolean travels as an int: true is written as 1 and false as 0. On reading, any value
      // other than 1 comes back as false.
      boolean answeredCorrectly = in.readInt() == 1;
      String questionDescription = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      int questionId = in.readInt();
      int themeStyleRes = in.readInt();
      int buttonBgRes = in.readInt();
      return new QuestionExplanationController.Params(
          answeredCorrectly,
          questionDescription,
          questionId,
          themeStyleRes,
          buttonBgRes
      );
    }

    @Override
    public QuestionExplanationController.Params[] newArray(int size) {
      return new QuestionExplanationController.Params[size];
    }
  };

  static void writeToParcel(@NonNull QuestionExplanationController.Params value,
      @NonNull Parcel dest, int flags) {
    dest.writeInt(value.isAnsweredCorrectly() ? 1 : 0);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getQuestionDescription(), dest, flags);
    dest.writeInt(value.getQuestionId());
    dest.writeInt(value.getThemeStyleRes());
    dest.writeInt(value.getButtonBgRes());
  }
}
