package app.legal;

import android.view.View;

import nz.co.alvorio.android.model.LegalLink;
import nz.co.alvorio.android.ui.legal.LegalFragment;

import app.ui.util.AppUtils;

public final class LegalLinkClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(final View view)
    {
        // The link is fixed when the listener is built. Each click opens link.url using
        // fragment.requireActivity() as the context.
        AppUtils.openUrl(fragment.requireActivity(), link.url);
    }

    public LegalLinkClickListener(final LegalFragment fragment, final LegalLink link)
    {
        this.fragment = fragment;
        this.link = link;
    }

    public final LegalFragment fragment;
    public final LegalLink     link;
}
