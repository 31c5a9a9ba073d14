/*
 * Closes the loading dialog over a LegalFragment's activity when run, using the fragment held
 * since construction.
 */
package app.legal;

import nz.co.alvorio.android.ui.legal.LegalFragment;
import nz.co.alvorio.android.ui.loading.LoadingDialog;

public final class DismissLoadingRunnable implements Runnable
{
    @Override
    public final void run()
    {
        // Only while the fragment still has an activity.
        if (fragment.getActivity() != null) {
            LoadingDialog.dismissLoadingDialog(fragment.getActivity());
        }
    }

    /**
     * run reads the fragment's activity at call time, not at construction.
     */
    public DismissLoadingRunnable(final LegalFragment fragment)
    {
        this.fragment = fragment;
    }

    public final LegalFragment fragment;
}
