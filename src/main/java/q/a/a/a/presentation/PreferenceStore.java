/*
 * Holds a context, shared preferences and an EnabledCheck for later use, plus a log tag.
 */
package q.a.a.a.presentation;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    /**
     * Built from PreferenceStore.class, so subclasses also get the tag "PreferenceStore".
     */
    public String tag = PreferenceStore.class.getSimpleName();

    public final Context context;

    public final SharedPreferences preferences;

    public final EnabledCheck checkable;

    public PreferenceStore(
            final Context context,
            final SharedPreferences preferences,
            final EnabledCheck checkable
    ) {
        this.context = context;
        this.preferences = preferences;
        this.checkable = checkable;
    }

}
