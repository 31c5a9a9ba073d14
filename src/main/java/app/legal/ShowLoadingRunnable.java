package app.legal;

import nz.co.alvorio.android.ui.legal.LegalFragment;
import nz.co.alvorio.android.ui.loading.LoadingDialog;

public final class ShowLoadingRunnable implements Runnable
{
    @Override
    public final void run()
    {
        // Despite the class name, run() dismisses the loading dialog for fragment.requireActivity().
        LoadingDialog.dismissLoadingDialog(fragment.requireActivity());
    }

    public ShowLoadingRunnable(final LegalFragment fragment)
    {
        this.fragment = fragment;
    }

    public final LegalFragment fragment;
}
