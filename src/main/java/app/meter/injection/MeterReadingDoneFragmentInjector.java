package app.meter.injection;

import java.util.Objects;

import nz.co.alvorio.android.ui.meter.MeterReadingDoneFragment;

import app.analytics.AnalyticsTracker;

/**
 * Sets presenter and analytics on a MeterReadingDoneFragment. A null target passes the cast and is
 * rejected by requireNonNull before either field is written.
 */
public final class MeterReadingDoneFragmentInjector implements l.a {
    public final n.a.a<MeterReadingDonePresenter> presenter;

    public final n.a.a<AnalyticsTracker> analyticsTracker;

    public MeterReadingDoneFragmentInjector(n.a.a<MeterReadingDonePresenter> presenter, n.a.a<AnalyticsTracker> analyticsTracker) {
        this.presenter = presenter;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void a(Object value) {
        MeterReadingDoneFragment target = (MeterReadingDoneFragment) value;
        Objects.requireNonNull(target, "Cannot inject members into a null reference");
        target.presenter = presenter.get();
        target.analytics = analyticsTracker.get();
    }
}
