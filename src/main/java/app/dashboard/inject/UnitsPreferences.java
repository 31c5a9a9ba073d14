/*
 * Caches the "pref_show_units" flag, read once at construction with a default of false; this class
 * does not save later changes to showUnits.
 */
package app.dashboard.inject;

import android.content.SharedPreferences;

public class UnitsPreferences {
    public final SharedPreferences preferences;
    public boolean showUnits;

    public UnitsPreferences(SharedPreferences prefs) {
        preferences = prefs;
        showUnits = prefs.getBoolean("pref_show_units", false);
    }
}
