/*
 * Extends the platform relative layout only so its child views can be walked with a for-each loop.
 */
package nz.co.alvorio.android.ui.widget.overrides;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Iterator;

import app.ui.util.ViewGroupIterator;

public class RelativeLayout extends android.widget.RelativeLayout implements Iterable<View> {
    public RelativeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Iterator<View> iterator() {
        // A new iterator over the children on every call.
        return new ViewGroupIterator(this);
    }
}
