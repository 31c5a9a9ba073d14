/*
 * Passes dialog button clicks unchanged to a wrapped listener and ignores them when that listener
 * is null, which lets Dialogs.showAlertDialog attach an OK button even without a caller listener.
 */
package app.ui.util;

import android.content.DialogInterface;

public final class ClickListenerWrapper implements DialogInterface.OnClickListener {

    public final DialogInterface.OnClickListener listener;

    public ClickListenerWrapper(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final DialogInterface.OnClickListener listener = this.listener;
        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }
}
