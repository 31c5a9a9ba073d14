/*
 * Treats cancelling a dialog as a press of its positive button by calling the wrapped click
 * listener with BUTTON_POSITIVE; with a null listener, cancelling does nothing.
 */
package app.ui.util;

import android.content.DialogInterface;

public final class CancelDefaultListener implements DialogInterface.OnCancelListener {
    public final DialogInterface.OnClickListener listener;

    public CancelDefaultListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        final DialogInterface.OnClickListener listener = this.listener;
        if (listener != null) {
            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
