/*
 * Holds an Android Context together with a SharedPreferences instance; it only stores the two and
 * adds no behaviour.
 */
package app.presenter;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesWrapper {
    
    public final Context context;
    public final SharedPreferences preferences;

    public PreferencesWrapper(final Context context, final SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

}
