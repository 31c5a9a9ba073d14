/*
 * A titled link that can travel in a Parcel. Its only constructor reads title and then url from a
 * Parcel, and writeToParcel writes them in that same order.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LegalLink extends BaseModel {

        @SerializedName(value = "title")
        public final String title;
        @SerializedName(value = "url")
        public final String url;

        ///////////////////////////////////////////////////////////////////////////
        // Implementation of Parcelable
        ///////////////////////////////////////////////////////////////////////////
        public LegalLink(Parcel in) {
            // The read order must match writeToParcel: title first, then url.
            title = in.readString();
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(url);
        }

        /**
         * Android needs this creator to rebuild LegalLink instances, and arrays of them, from a
         * Parcel.
         */
        public static final Parcelable.Creator<LegalLink> CREATOR = new Parcelable.Creator<LegalLink>() {
            @Override
            public LegalLink createFromParcel(Parcel in) {
                return new LegalLink(in);
            }

            @Override
            public LegalLink[] newArray(int size) {
                return new LegalLink[size];
            }
        };

    }
