package app.legal;

import nz.co.alvorio.android.ui.legal.LegalFragment;
import nz.co.alvorio.android.ui.loading.LoadingDialog;

public final class ShowLoadingRunnable implements Runnable
{
    @Override
    public final void run()
    {
        // Despite the class name, run() dismisses the loading dialog, when the fragment still has
        // an activity.
        if (fragment.getActivity() != null) {
            LoadingDialog.dismissLoadingDialog(fragment.getActivity());
        }
    }

    public ShowLoadingRunnable(final LegalFragment fragment)
    {
        this.fragment = fragment;
    }

    public final LegalFragment fragment;
}
