/*
 * Adapts a Kotlin no-argument function to a view click listener. Every click invokes the callback
 * without using the clicked view.
 */
package app.ui.jalnetia.wiring;

import android.view.View;

public final class JalneTiaGraphClickListener implements android.view.View.OnClickListener {
    public final kotlin.jvm.functions.Function0 callback;

    public JalneTiaGraphClickListener(kotlin.jvm.functions.Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke();
    }
}
