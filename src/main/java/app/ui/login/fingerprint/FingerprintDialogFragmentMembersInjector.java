package app.ui.login.fingerprint;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.presenter2.SessionPresenter;

/**
 * Fills controller, fingerprintHelper, eventBus and analytics. The fragment reads them from
 * onCreateView on, and analytics on every dismissal.
 */
public final class FingerprintDialogFragmentMembersInjector implements l.a {
    public final n.a.a<SessionPresenter> controller;

    public final n.a.a<j.i.e.a.b> fingerprintHelper;

    public final n.a.a<k.h.a.b> eventBus;

    public final n.a.a<AnalyticsTracker> analytics;

    public FingerprintDialogFragmentMembersInjector(n.a.a<SessionPresenter> controller, n.a.a<j.i.e.a.b> fingerprintHelper, n.a.a<k.h.a.b> eventBus, n.a.a<AnalyticsTracker> analytics) {
        this.controller = controller;
        this.fingerprintHelper = fingerprintHelper;
        this.eventBus = eventBus;
        this.analytics = analytics;
    }

    @Override
    public void a(Object target) {
        // Cast before the null check: a wrong type throws ClassCastException, and null is rejected
        // on the next line.
        FingerprintDialogFragment instance = (FingerprintDialogFragment) target;
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.controller = controller.get();
        instance.fingerprintHelper = fingerprintHelper.get();
        instance.eventBus = eventBus.get();
        instance.analytics = analytics.get();
    }
}
