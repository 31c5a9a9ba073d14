/*
 * Dialog click listener that ignores every click; the shared INSTANCE suits buttons that only need
 * the dialog to close.
 */
package app.contactus.di;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
