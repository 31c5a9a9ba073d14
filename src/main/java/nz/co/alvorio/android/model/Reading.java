package nz.co.alvorio.android.model;

import android.os.Parcel;

/**
 * One entry of a RegisterReading's "readings" list; nothing in the app reads its values, so it
 * carries none.
 */
public class Reading extends BaseModel {

    public Reading() {
    }

    public Reading(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<Reading> CREATOR = new Creator<Reading>() {
        @Override
        public Reading createFromParcel(Parcel source) { return new Reading(source); }

        @Override
        public Reading[] newArray(int size) { return new Reading[size]; }
    };
}
