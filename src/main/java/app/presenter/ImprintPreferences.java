/*
 * Writes the user's imprint choice into shared preferences.
 */
package app.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import au.com.koganenergy.android.app.R;

public class ImprintPreferences {

    public final Context context;
    public final SharedPreferences preferences;

    public ImprintPreferences(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public void setImprintPreferences(boolean imprintPreference) {
        // Stores the given value under the nexus imprint key and always sets the opted flag to
        // true. Both go in one editor, committed asynchronously by apply.
        preferences
                .edit()
                .putBoolean(context.getString(R.string.pref_nexus_imprint), imprintPreference)
                .putBoolean(context.getString(R.string.pref_opted_imprint), true)
                .apply();
    }

}
