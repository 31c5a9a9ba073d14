/*
 * Adapts a Kotlin no-argument function to a view click listener. Every click invokes the callback
 * without using the clicked view.
 */
package app.ui.insights.wiring;

import android.view.View;

public final class InsightGraphClickListener implements android.view.View.OnClickListener {
    public final kotlin.jvm.functions.Function0 callback;

    public InsightGraphClickListener(kotlin.jvm.functions.Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke();
    }
}
