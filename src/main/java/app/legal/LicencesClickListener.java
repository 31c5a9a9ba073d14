/*
 * Tap handler for the legal screen's licences button: it logs the tap through the fragment
 * presenter's analytics, then starts LicenceListActivity.
 */
package app.legal;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import nz.co.alvorio.android.ui.legal.LegalFragment;
import nz.co.alvorio.android.ui.legal.LicenceListActivity;

import app.presenter2.SwitchingMediaHolder;

public final class LicencesClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(final View view)
    {
        final SwitchingMediaHolder presenter = fragment.presenter;
        presenter.analytics.setUserType("Licences button tapped");
        // The activity is started from the presenter's view cast to LegalFragment, not from the
        // stored fragment; a view of another type throws ClassCastException, and requireActivity
        // throws if that fragment is not attached.
        final Fragment legalFragment = (LegalFragment)presenter.view;
        legalFragment.startActivity(new Intent(legalFragment.requireActivity(), LicenceListActivity.class));
    }

    public LicencesClickListener(final LegalFragment fragment)
    {
        this.fragment = fragment;
    }

    public final LegalFragment fragment;
}
