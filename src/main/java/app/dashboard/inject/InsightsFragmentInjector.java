/*
 * Fills nine dependency fields of an InsightsFragment, covering its presenter, application state,
 * analytics, billing period selection, cost allocation, colour schemes and fonts. The static
 * create method is the typed entry point and only wraps the constructor, which stores the
 * providers without calling them. Only injectMembers fetches objects, taking one from each
 * provider per call and assigning it to its field.
 */
package app.dashboard.inject;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter2.SelectedAccountPresenter;
import app.ui.colour.ColourSchemeFactory;
import app.ui.home.BillingPeriodSelection;
import app.ui.home.ShopProductListener;
import app.ui.orientation.OrientationChecker;
import app.ui.util.PeriodCostAllocator;
import nz.co.alvorio.android.ui.dashboard.InsightsFragment;
import nz.co.alvorio.android.ui.text.FontManager;

public final class InsightsFragmentInjector implements MembersInjector {
    /**
     * Provider names do not follow the fields they fill, so injectMembers gives the pairing; this
     * one, for example, supplies the fragment's graphModel.
     */
    public final Provider<OrientationChecker> insightsRepositoryProvider;
    public final Provider<SelectedAccountPresenter> sessionProvider;
    public final Provider<ApplicationState> networkProvider;
    public final Provider<AnalyticsTracker> trackerProvider;
    public final Provider<BillingPeriodSelection> cartControllerProvider;
    public final Provider<PeriodCostAllocator> shopViewProvider;
    public final Provider<ShopProductListener> settingsProvider;
    public final Provider<ColourSchemeFactory> insightsAdapterProvider;
    public final Provider<FontManager> fontManagerProvider;


    public InsightsFragmentInjector(Provider<OrientationChecker> insightsRepositoryProvider, Provider<SelectedAccountPresenter> sessionProvider, Provider<ApplicationState> networkProvider, Provider<AnalyticsTracker> trackerProvider, Provider<BillingPeriodSelection> cartControllerProvider, Provider<PeriodCostAllocator> shopViewProvider, Provider<ShopProductListener> settingsProvider, Provider<ColourSchemeFactory> insightsAdapterProvider, Provider<FontManager> fontManagerProvider) {
        this.insightsRepositoryProvider = insightsRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.networkProvider = networkProvider;
        this.trackerProvider = trackerProvider;
        this.cartControllerProvider = cartControllerProvider;
        this.shopViewProvider = shopViewProvider;
        this.settingsProvider = settingsProvider;
        this.insightsAdapterProvider = insightsAdapterProvider;
        this.fontManagerProvider = fontManagerProvider;
    }


    /**
     * Returns the injector typed as MembersInjector<InsightsFragment>, so callers need no cast; it
     * adds nothing beyond the constructor.
     */
    public static MembersInjector<InsightsFragment> create(Provider<OrientationChecker> insightsRepositoryProvider, Provider<SelectedAccountPresenter> sessionProvider, Provider<ApplicationState> networkProvider, Provider<AnalyticsTracker> trackerProvider, Provider<BillingPeriodSelection> cartControllerProvider, Provider<PeriodCostAllocator> shopViewProvider, Provider<ShopProductListener> settingsProvider, Provider<ColourSchemeFactory> insightsAdapterProvider, Provider<FontManager> fontManagerProvider) {
        return new InsightsFragmentInjector(insightsRepositoryProvider, sessionProvider, networkProvider, trackerProvider, cartControllerProvider, shopViewProvider, settingsProvider, insightsAdapterProvider, fontManagerProvider);
    }


    @Override
    public void injectMembers(Object instance) {
        // A null instance passes this cast and is stopped by requireNonNull with the given
        // message; an object of any other class fails here with ClassCastException instead.
        InsightsFragment value = (InsightsFragment) instance;
        Objects.requireNonNull(value, "Cannot inject members into a null reference");
        // There is one get() per provider; if a provider returns a new object on each call, each
        // injected fragment gets its own instance.
        value.graphModel = insightsRepositoryProvider.get();
        value.mPresenter = sessionProvider.get();
        value.mState = networkProvider.get();
        value.dashboardAnalytics = trackerProvider.get();
        value.periodModel = cartControllerProvider.get();
        // setPreviewHelper receives the PeriodCostAllocator and periodModel receives the
        // BillingPeriodSelection, so a change to either type's binding reaches these fields.
        value.setPreviewHelper = shopViewProvider.get();
        value.mListener = settingsProvider.get();
        value.colouredUsageListFactory = insightsAdapterProvider.get();
        value.fontManager = fontManagerProvider.get();
    }
}
