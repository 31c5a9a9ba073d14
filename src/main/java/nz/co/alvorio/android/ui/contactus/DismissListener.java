/*
 * A shared, stateless click listener that dismisses whichever dialog it is attached to.
 */
package nz.co.alvorio.android.ui.contactus;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener instance = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
