/*
 * Click handler for one licence row: each tap logs the row name followed by " button tapped"
 * through the adapter's analytics, then asks the adapter's LicenceView to show the licence.
 */
package app.legal;

import android.view.View;

public final class LicenceClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(final View view)
    {
        adapter.analytics.setUserType(name + " button tapped");
        // String.valueOf turns a null url into the text "null".
        adapter.licenceView.showLicence(licence.name, String.valueOf(licence.url));
    }

    public LicenceClickListener(
        final LicenceListAdapter adapter,
        final String name,
        final ThirdPartyLibrary licence)
    {
        this.adapter = adapter;
        this.name = name;
        this.licence = licence;
    }

    public final LicenceListAdapter adapter;
    public final String             name;
    public final ThirdPartyLibrary  licence;
}
