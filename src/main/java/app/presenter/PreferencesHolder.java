/*
 * Holds a context and shared preferences given at construction; it has no methods of its own.
 */
package app.presenter;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHolder {

    public final Context context;
    public final SharedPreferences preferences;

    public PreferencesHolder(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

}
