/*
 * Adapts a Kotlin no-argument function to a long-click listener that invokes the function on every
 * long press.
 */
package app.ui.insights.wiring;

import android.view.View;

public final class InsightGraphLongClickListener implements android.view.View.OnLongClickListener {
    public final kotlin.jvm.functions.Function0 callback;

    public InsightGraphLongClickListener(kotlin.jvm.functions.Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onLongClick(View view) {
        callback.invoke();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
