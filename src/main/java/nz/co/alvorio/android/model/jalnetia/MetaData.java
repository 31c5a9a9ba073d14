/*
 * Immutable Gson-mapped header holding the server date and two Period values, one under the JSON
 * key "retrieved" and one under "available".
 */
package nz.co.alvorio.android.model.jalnetia;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class MetaData {

    @SerializedName("server_date") public final Date serverDate;

    @SerializedName("retrieved") public final Period retrieved;

    @SerializedName("available") public final Period available;

    public MetaData(Date serverDate, Period retrieved, Period available) {
        this.serverDate = serverDate;
        this.retrieved = retrieved;
        this.available = available;
    }
}
