/*
 * Holds a context and shared preferences given at construction; it has no methods of its own.
 */
package app.presenter;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesStore {

    public final Context context;
    public final SharedPreferences preferences;

    public PreferencesStore(Context context, SharedPreferences preferences) {
        this.preferences = preferences;
        this.context = context;
    }

}
