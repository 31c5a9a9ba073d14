/*
 * Reports a dialog's negative button click to the onNegative method of a
 * Dialogs.DialogButtonListener; Dialogs.showButtonDialog attaches it with the dialog's title id.
 */
package app.ui.util;

import android.content.Context;
import android.content.DialogInterface;

public final class NegativeClickForwarder implements DialogInterface.OnClickListener {

    public final int messageId;
    public final Context context;
    public final Dialogs.DialogButtonListener listener;

    public NegativeClickForwarder(
            Dialogs.DialogButtonListener listener,
            Context context,
            int messageId
    ) {
        this.listener = listener;
        this.context = context;
        this.messageId = messageId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final Dialogs.DialogButtonListener listener = this.listener;
        if (listener == null) {
            // An id of 0 means no title, since showButtonDialog only sets a title for a non-zero
            // id, so getString is skipped and an empty string is used.
            final String text = messageId != 0 ? context.getString(messageId) : "";
            String.format(
                    "The negative button was clicked for '%s', but there is no listener to forward the event on to.",
                    text
            );
            return;
        }
        listener.onNegative(dialog);
    }
}
