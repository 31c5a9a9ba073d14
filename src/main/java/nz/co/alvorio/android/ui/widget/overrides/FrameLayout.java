/*
 * A frame layout that can be used in a for-each loop: each call to iterator returns a new
 * ViewGroupIterator over this layout, and its constructors only pass through to the framework.
 */
package nz.co.alvorio.android.ui.widget.overrides;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Iterator;

import app.ui.util.ViewGroupIterator;

public class FrameLayout extends android.widget.FrameLayout implements Iterable<View> {

    public FrameLayout(Context context) {
        super(context);
    }

    @Override
    public Iterator<View> iterator() {
        return new ViewGroupIterator(this);
    }

    public FrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
