/*
 * When run, dismisses the loading dialog shown over the help fragment's host activity.
 */
package app.ui.help;

import androidx.fragment.app.FragmentActivity;

import nz.co.alvorio.android.ui.help.HelpFragment;
import nz.co.alvorio.android.ui.loading.LoadingDialog;

public final class HelpLoadingRunnable implements Runnable {
    public final HelpFragment fragment;

    public HelpLoadingRunnable(HelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity returns null when the fragment has no host, so the dismissal is skipped
        // rather than given a null activity.
        if (activity != null) {
            LoadingDialog.dismissLoadingDialog(activity);
        }
    }
}
