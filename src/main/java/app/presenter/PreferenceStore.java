/*
 * Pairs an Android context with a SharedPreferences instance so both can be reached through one
 * object.
 */
package app.presenter;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    public final Context context;
    public final SharedPreferences preferences;

    public PreferenceStore(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}
