/*
 * Opens a stored link in a viewing activity when a view is clicked, then records the tap through
 * the activity's analytics. With a null url the click does nothing at all.
 */
package error.injection;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import nz.co.alvorio.android.ui.error.ErrorWithActionActivity;

public final class MoreInformationClickListener implements View.OnClickListener {

    public final ErrorWithActionActivity activity;
    public final String url;

    public MoreInformationClickListener(final ErrorWithActionActivity activity, final String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(final View v) {
        final String url = this.url;
        if (url != null) {
            final ErrorWithActionActivity activity = this.activity;

            // Any failure to start the viewer, such as no installed app handling the link, is
            // swallowed, and the tap is still recorded below.
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (Exception ignored) {
                // opening the link is best effort; failures are ignored
            }

            // This relies on the activity's analytics field having been set by its members
            // injector before the click; otherwise it is null.
            activity.analytics.setUserType("More information button tapped");
        }
    }
}
