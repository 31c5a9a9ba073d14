/*
 * Holds one question-and-answer pair filled by Gson from the question and answer keys and carried
 * across Android Parcels.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FaqItem extends BaseModel {

    public static final Parcelable.Creator<FaqItem> CREATOR = new Parcelable.Creator<FaqItem>() {
        @Override
        public FaqItem createFromParcel(Parcel source) {
            return new FaqItem(source);
        }

        @Override
        public FaqItem[] newArray(int size) {
            return new FaqItem[size];
        }
    };

    @com.google.gson.annotations.SerializedName("question")
    public final String question;

    @com.google.gson.annotations.SerializedName("answer")
    public final String answer;

    /**
     * Reads the question before the answer, the same order writeToParcel writes them.
     */
    public FaqItem(Parcel in) {
        question = in.readString();
        answer = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeString(answer);
    }
}
