/*
 * Holds the account selector's view, one card presenter for the account, one for the property, and
 * an analytics tracker, all fixed at construction. The multi-account flag is mutable state kept
 * only through its accessors. Compact mode is not stored here; it is written straight into the
 * property card presenter. A tap on the overview logs one analytics event and then puts the view
 * into its loading state.
 */
package app.ui.accountselector.presenter;

import app.analytics.AnalyticsTracker;
import app.ui.accountselector.AccountSelectorView;
import app.ui.accountselector.cards.AccountCardPresenter;
import app.ui.accountselector.cards.PropertyCardPresenter;
import nz.co.alvorio.android.model.analytics.AnalyticsParameter;
import nz.co.alvorio.android.model.analytics.AnalyticsParameterKey;

/**
 * Presenter of the account selector overview: holds the overview's modes and the card presenters
 * its bindAccount fills, and opens the account switcher when the overview is tapped.
 */
public class AccountSelectorPresenter {
    public final AccountSelectorView view;
    public final AccountCardPresenter accountCardSource;
    public final PropertyCardPresenter propertyCardPresenter;
    public final AnalyticsTracker analytics;
    /**
     * False until setMultiAccount is called; within this class only isMultiAccount reads it.
     */
    public boolean multiAccount;

    public AccountSelectorPresenter(AccountSelectorView view, AccountCardPresenter accountCardSource,
                                    PropertyCardPresenter propertyCardPresenter, AnalyticsTracker analytics) {
        this.view = view;
        this.accountCardSource = accountCardSource;
        this.propertyCardPresenter = propertyCardPresenter;
        this.analytics = analytics;
    }

    public boolean isMultiAccount() {
        return multiAccount;
    }

    public void setMultiAccount(boolean multiAccount) {
        this.multiAccount = multiAccount;
    }

    public void setCompactMode(boolean compact) {
        // The mode lives on the property card presenter's field, so the last call wins whichever
        // presenter made it.
        propertyCardPresenter.compact = compact;
    }

    public void onOverviewClicked(String gaEventLabel) {
        // The event is logged before the view changes, with one LABEL parameter carrying the
        // caller's label as given.
        analytics.logEvent("Tapped change account",
                new AnalyticsParameter[]{new AnalyticsParameter(AnalyticsParameterKey.LABEL, gaEventLabel)});
        view.showLoading();
    }
}
