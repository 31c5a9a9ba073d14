/*
 * Keeps a Resources instance for other code to read from.
 */
package q.a.a.a.presentation;

import android.content.res.Resources;

public class ResourceHolder {

    public final Resources resources;

    public ResourceHolder(Resources resources) {
        this.resources = resources;
    }

}
