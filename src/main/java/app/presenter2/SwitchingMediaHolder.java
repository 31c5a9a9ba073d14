/*
 * Keeps a SessionTag view, a PreferencesPresenter and an AnalyticsTracker in final fields set once
 * by the constructor, and declares no methods of its own while implementing
 * PreferencesPresenter.Listener.
 */
package app.presenter2;

import app.analytics.AnalyticsTracker;
import app.presenter.PreferencesPresenter;
import app.ui.contract.SessionTag;

public class SwitchingMediaHolder implements PreferencesPresenter.Listener {
    public final SessionTag view;
    public final PreferencesPresenter interactor;
    public final AnalyticsTracker analytics;

    public SwitchingMediaHolder(SessionTag sessionTag, PreferencesPresenter preferencesPresenter, AnalyticsTracker analyticsTracker) {
        this.view = sessionTag;
        this.interactor = preferencesPresenter;
        this.analytics = analyticsTracker;
    }
}
