/*
 * Groups the collaborators shared by the JalneTia observers such as DateRangeUpdater,
 * VisibilityPresenter and TouPricingPresenter. Each of those observers reads what it needs from
 * here instead of taking separate constructor arguments. All fields are final and set once in the
 * constructor.
 */
package app.presenter2;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.display.PropertyLabelSource;
import app.jalnetia.JalneTiaStatisticsViewModel;
import app.ui.contract.OfferTag;
import app.ui.home.BillingPeriodSelection;

public class JalneTiaDependencies {

    /**
     * Must be a JalneTiaFragment, because the presenters cast it before touching its widgets.
     */
    @SuppressWarnings("WeakerAccess") public final OfferTag view;
    /**
     * DateRangeUpdater reads the selected date from here; a null date makes it fall back to the
     * observed period.
     */
    @SuppressWarnings("WeakerAccess") public final BillingPeriodSelection periodModel;
    @SuppressWarnings("WeakerAccess") public final androidx.lifecycle.LifecycleOwner scheduler;
    @SuppressWarnings("WeakerAccess") public final JalneTiaStatisticsViewModel dataProvider;
    /**
     * TouPricingPresenter tracks the "non-TOU property selected" event through this.
     */
    @SuppressWarnings("WeakerAccess") public final AnalyticsTracker analytics;
    /**
     * Turns a property into the label placed in the "smart tariff not supported" message.
     */
    @SuppressWarnings("WeakerAccess") public final PropertyLabelSource nameFormatter;
    @SuppressWarnings("WeakerAccess") public final ApplicationState state;

    public JalneTiaDependencies(OfferTag view, BillingPeriodSelection periodModel,
            androidx.lifecycle.LifecycleOwner scheduler,
            JalneTiaStatisticsViewModel dataProvider, AnalyticsTracker analytics,
            PropertyLabelSource nameFormatter, ApplicationState state) {
        this.view = view;
        this.periodModel = periodModel;
        this.scheduler = scheduler;
        this.dataProvider = dataProvider;
        this.analytics = analytics;
        this.nameFormatter = nameFormatter;
        this.state = state;
    }


}
