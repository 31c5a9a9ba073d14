/*
 * Zero-argument Kotlin callback for the contact-us link on the meter reading entry screen: when
 * invoked it records a user property, starts the contact-us activity and returns Unit.
 */
package app.meter.injection;

import nz.co.alvorio.android.ui.contactus.ContactUsActivity;
import nz.co.alvorio.android.ui.meter.MeterReadingDataEntryFragment;

import app.analytics.AnalyticsTracker;

public final class ContactUsLinkAction implements kotlin.jvm.functions.Function0
{
    public final MeterReadingDataEntryFragment fragment;

    public ContactUsLinkAction(MeterReadingDataEntryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        // Works through the presenter's view, cast to the entry fragment, rather than through the
        // stored fragment; any other view type throws ClassCastException here.
        MeterReadingDataEntryFragment view = (MeterReadingDataEntryFragment) this.fragment.presenter.view;
        AnalyticsTracker analytics = view.analyticsTracker;
        analytics.setUserProperty("Link to contact us", "Tapped link to go to contact us page from meter read submit page");
        view.startActivity(ContactUsActivity.newIntent(view.requireActivity()));
        return kotlin.Unit.INSTANCE;
    }
}
