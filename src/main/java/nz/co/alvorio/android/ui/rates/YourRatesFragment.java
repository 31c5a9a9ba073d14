/*
 * Rates screen that picks its layout from the flat_rates boolean resource and drives a
 * RatesPresenter. Injection happens in onAttach and views are bound in onViewCreated. onResume
 * shows a progress spinner and starts three loads: the selected account, the active properties of
 * the chosen account, and the customer. onPause unsubscribes each of these plus the rates loader,
 * so every resume starts from fresh subscriptions, and hideProgress hides the spinner again.
 */
package nz.co.alvorio.android.ui.rates;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import app.analytics.AnalyticsTracker;
import app.ui.contract.ProductDetailView;
import app.ui.contract.ZoneTag;
import app.di.SessionHolder2;
import app.presenter.RatesLoader;
import app.presenter.RatesListSubscriber;
import app.presenter2.RatesPresenter;
import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.widget.overrides.TextView;
import nz.co.alvorio.android.ui.widget.propertyselector.PropertySelectedField;
import nz.co.alvorio.android.ui.widget.propertyselector.PropertySelector;

public class YourRatesFragment extends BaseFragment implements ZoneTag {
    public ProductDetailView baseRatesView;
    public TextView bestRatesDisclaimerView;
    public ProductDetailView bestRatesView;
    public TextView disclaimerView;
    public PropertySelectedField propertySelectedField;
    public PropertySelector propertySelector;
    public View progressView;
    public ProductDetailView specialRatesView;

    public RatesPresenter presenter;

    public AnalyticsTracker analytics;

    @Override
    public int getLayoutId() {
        Resources resources = getResources();
        // The same boolean resource decides the layout, so a build with flat_rates true inflates
        // the flat layout and any other build inflates the flexible one.
        return resources.getBoolean(R.bool.flat_rates) ? R.layout.fragment_your_flat_rates : R.layout.fragment_your_flexible_rates;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AlvorioApplication alvorioApplication = (AlvorioApplication) context.getApplicationContext();
        // Injecting in onAttach makes the presenter and analytics available before onCreate and
        // every later callback.
        alvorioApplication.apiComponent.createYourRatesFragment(new SessionHolder2(this)).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Drawable indeterminateDrawable = ((ProgressBar) view.findViewById(R.id.progress_bar)).getIndeterminateDrawable();
        Context context = view.getContext();
        // MULTIPLY with the brand colour tints the spinner's indeterminate drawable toward the
        // brand colour.
        indeterminateDrawable.setColorFilter(context.getColor(R.color.brand), PorterDuff.Mode.MULTIPLY);
        this.propertySelectedField = (PropertySelectedField) view.findViewById(R.id.property_selector_btn);
        this.propertySelector = (PropertySelector) view.findViewById(R.id.selector_container);
        PropertySelectedField propertySelectedField = this.propertySelectedField;
        // This links the field to the selector found in the same layout; both ids must exist in
        // whichever layout was inflated, or this call fails.
        propertySelectedField.setPropertySelector(this.propertySelector);
        this.progressView = view.findViewById(R.id.progress);
        this.disclaimerView = (TextView) view.findViewById(R.id.disclaimer);
        this.bestRatesDisclaimerView = (TextView) view.findViewById(R.id.best_rates_bottom_disclaimer);
        this.bestRatesView = (ProductDetailView) view.findViewById(R.id.best_rates);
        this.specialRatesView = (ProductDetailView) view.findViewById(R.id.special_rates);
        this.baseRatesView = (ProductDetailView) view.findViewById(R.id.base_rates);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker analyticsTracker = this.analytics;
        analyticsTracker.trackScreen("Your Rates");
        RatesPresenter ratesPresenter = this.presenter;
        ((YourRatesFragment) ratesPresenter.view).progressView.setVisibility(0);
        ratesPresenter.selectedAccountInteractor.loadAccount(ratesPresenter);
        app.presenter.RatesPresenter ratesInteractor = ratesPresenter.ratesPresenter;
        // Load the account for the current selection and hand its active properties to the presenter.
        ratesInteractor.subscriptions = ratesInteractor.customerRepository.getAccounts()
                .map(ratesInteractor.preferences::selectAccount)
                .map(Account::getActiveProperties)
                .subscribe(new RatesListSubscriber(ratesInteractor, ratesPresenter));
        ratesPresenter.customerInteractor.loadCustomer(ratesPresenter);
    }

    @Override
    public void onPause() {
        super.onPause();
        RatesPresenter ratesPresenter = this.presenter;
        ratesPresenter.selectedAccountInteractor.unsubscribe();
        app.presenter.RatesPresenter ratesInteractor = ratesPresenter.ratesPresenter;
        // The check comes first so a subscription that already completed or was cancelled is not
        // unsubscribed a second time.
        if (!ratesInteractor.subscriptions.isUnsubscribed()) {
            ratesInteractor.subscriptions.unsubscribe();
        }
        ratesPresenter.customerInteractor.unsubscribe();
        // The rates loader is not started in onResume, but its subscription is still cancelled
        // here when active.
        RatesLoader propertyInteractor = ratesPresenter.ratesLoader;
        if (!propertyInteractor.subscription.isUnsubscribed()) {
            propertyInteractor.subscription.unsubscribe();
        }
    }

    public void hideProgress() {
        View view = this.progressView;
        // Hides the spinner made visible in onResume; 8 is GONE, so it also stops taking layout
        // space.
        view.setVisibility(8);
    }
}
