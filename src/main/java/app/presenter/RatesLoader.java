/*
 * Fetches rates for a consumer through the repository's stream cache and fills the rates screen
 * with the result. The callback is treated as a RatesPresenter whose view is a YourRatesFragment,
 * and onNext writes to both directly. It hides progress, stores the data, fills three rate
 * sections, sets the disclaimers and updates the title. A failure hides progress and goes to the
 * activity's service error handler.
 */
package app.presenter;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.RateTypes;
import nz.co.alvorio.android.model.RatesData;
import nz.co.alvorio.android.repository.RatesDataFetcher;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.ui.rates.YourRatesFragment;

import app.presenter2.RatesPresenter;
import app.repository.RatesCacheSource;

import rx.Observer;
import rx.Subscription;

/**
 * Loads rates data and passes it to the rates presenter.
 */

public class RatesLoader {
    public final RatesCacheSource repository;

    public RatesLoader(RatesCacheSource repository) {
        this.repository = repository;
    }

    public Subscription subscription = new rx.subscriptions.CompositeSubscription();

    public interface RatesCallback {

    }

    public void loadRates(final RatesCallback callback, final int consumerId) {
        // Cancels any earlier rates request first, so an older response can't overwrite a newer
        // one; the first call cancels the empty composite set at construction.
        subscription.unsubscribe();
        // No scheduler is applied here, so onNext and onError run on whatever thread the cached
        // stream emits on.
        subscription = ((rx.Observable) repository.networkStreamCache.getOrCompute(consumerId, new RatesDataFetcher(repository, consumerId)))
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        RatesData data = (RatesData) o;

                        RatesPresenter presenter = (RatesPresenter) callback;
                        ((YourRatesFragment) presenter.view).hideProgress();

                        presenter.ratesData = data;
                        RateTypes rateTypes = data.getRateTypes();
                        // Base and special rates pass no best product; only the best-rates call
                        // passes one, and its Boolean result decides whether the best-rates
                        // disclaimer is shown.
                        presenter.applyRates(rateTypes.getBaseRates(), rateTypes.getMonths(), null, ((YourRatesFragment) presenter.view).baseRatesView);
                        presenter.applyRates(rateTypes.getSpecialRates(), rateTypes.getMonths(), null, ((YourRatesFragment) presenter.view).specialRatesView);
                        boolean hasBestRates = presenter.applyRates(rateTypes.getBestRates(), rateTypes.getMonths(), data.getBestProduct(), ((YourRatesFragment) presenter.view).bestRatesView);
                        if (hasBestRates) {
                            String powerCopy = presenter.account.getPowerCopy();
                            YourRatesFragment fragment = (YourRatesFragment) presenter.view;
                            // The account's power copy is the format argument, and
                            // setVisibility(0) is View.VISIBLE.
                            fragment.bestRatesDisclaimerView.setText(fragment.getString(R.string.best_rates_disclaimer, powerCopy));
                            fragment.bestRatesDisclaimerView.setVisibility(0);
                        }

                        // Only "shopper" gets the shopper disclaimer; any other experience gets
                        // the vanilla disclaimer plus the vanilla style on the base rates view.
                        // Both use the account type as the format argument.
                        switch (presenter.account.getExperience()) {
                            case "shopper": {
                                ((YourRatesFragment) presenter.view).disclaimerView.setText(((YourRatesFragment) presenter.view).getString(R.string.rates_disclaimer_shopper, presenter.account.getType()));
                                break;
                            }
                            default: {
                                ((YourRatesFragment) presenter.view).disclaimerView.setText(((YourRatesFragment) presenter.view).getString(R.string.rates_disclaimer_vanilla, presenter.account.getType()));
                                ((YourRatesFragment) presenter.view).baseRatesView.applyVanillaStyle();
                            }
                        }
                        YourRatesFragment fragment = (YourRatesFragment) presenter.view;
                        // append comes after setText, so the server's disclaimer follows the
                        // experience text in the same view.
                        fragment.disclaimerView.append(data.getDisclaimer());
                        fragment.disclaimerView.setVisibility(0);
                        presenter.updateTitle();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        RatesPresenter presenter = (RatesPresenter) callback;
                        ((YourRatesFragment) presenter.view).hideProgress();
                        ((YourRatesFragment) presenter.view).getBaseActivity().handleServiceError(AbstractServiceError.fromThrowable(error));
                    }
                });
    }

}
