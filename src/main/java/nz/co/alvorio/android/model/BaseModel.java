package nz.co.alvorio.android.model;

import android.os.Parcelable;

/**
 * Base of the parcelable models: none of them has special parcel contents.
 */
public abstract class BaseModel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
