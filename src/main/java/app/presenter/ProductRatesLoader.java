/*
 * Loads consumer product rates for an account and renders them into a ProductRatesFragment.
 * loadProductRates builds a cache key from the account id and product type, gets a stream from the
 * repository's networkStreamCache, subscribes it on the io scheduler, and passes it through
 * Values.bindValue with the scheduler provider. Only one load stays active per loader, because
 * each call cancels the previous subscription before storing the new one. The observer casts the
 * view to RatesPresenter and reaches its fragment to draw the rate tables, disclaimer and
 * description, or the try-again message on error.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import au.com.koganenergy.android.app.R;

import java.util.Objects;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.ChargeableRate;
import nz.co.alvorio.android.model.ConsumerProductRates;
import nz.co.alvorio.android.model.Rate;
import nz.co.alvorio.android.product.rates.ProductRatesFragment;
import nz.co.alvorio.android.repository.ProductRatesFetcher;

import app.product.rates.ConsumerProductRatesView;
import app.product.rates.RatesPresenter;
import app.product.rates.RatesComponent;
import app.repository.ProductRatesRepository;
import app.util.text.Values;
import rx.Observer;
import rx.Subscription;

public class ProductRatesLoader {

  public final ProductRatesRepository repository;

  /**
   * Starts as an empty CompositeSubscription so the first call's unsubscribe has something to
   * cancel. Afterwards it holds the subscription of the latest load.
   */
  public Subscription subscription = new rx.subscriptions.CompositeSubscription();

  public ProductRatesLoader(ProductRatesRepository repository) {
    this.repository = repository;
  }

  /**
   * The view must be a RatesPresenter whose component is a ProductRatesFragment, or the callbacks
   * throw ClassCastException.
   */
  public void loadProductRates(final ProductRatesView view, String accountId, int productType) {
    ProductRatesRepository repository = this.repository;
    Objects.requireNonNull(repository);
    Intrinsics.checkNotNullParameter(accountId, "accountNumber");

    // For example, account "123" with product type 2 gives the key "123,2". The same pair always
    // maps to the same cache entry, while a different type maps to its own.
    String cacheKey = accountId + "," + productType;

    // The ProductRatesFetcher is passed along with the key for the cache to use when it has no
    // stream for that key. The io scheduler applies to the returned stream either way.
    rx.Observable stream = ((rx.Observable) repository.networkStreamCache.getOrCompute(cacheKey,
        new ProductRatesFetcher(repository, accountId, productType)))
        .subscribeOn(repository.schedulerProvider.io());
    // Cancelling before resubscribing keeps a slower earlier response from drawing over the result
    // of a newer request.
    subscription.unsubscribe();
    subscription = Values.bindValue(repository.schedulerProvider, stream,
        "networkStreamCache.getOr\u2026n(schedulerProvider.main)")
        .subscribe(new Observer<ConsumerProductRates[]>() {
          @Override public void onCompleted() {
            // Completion changes nothing on screen. The cast only throws if the view is not a
            // RatesPresenter.
            Objects.requireNonNull((RatesPresenter) view);
          }

          @Override public void onNext(final ConsumerProductRates[] productRates) {
            RatesPresenter presenter = (RatesPresenter) view;
            // The delivered array is stored on the presenter before any drawing happens.
            presenter.productRates = productRates;
            Account account = presenter.repository.getSelectedAccount();
            ((ProductRatesFragment) presenter.component).hideProgress();
            RatesComponent ratesView = presenter.component;
            // The acronym is read once per delivery and applied to every rate table row below.
            String powerCopyAcronym = account.getPowerCopyAcronym();
            ProductRatesFragment fragment = (ProductRatesFragment) ratesView;
            fragment.productRatesView.setVisibility(View.VISIBLE);
            // Clearing first makes each delivery replace the tables instead of appending to them.
            // An empty array leaves the container empty but still visible.
            fragment.ratesTablesContainer.removeAllViews();
            for (ConsumerProductRates rates : productRates) {
              ConsumerProductRatesView ratesItem = new ConsumerProductRatesView(fragment.requireActivity());
              ratesItem.setConsumerProductRates(rates);
              ratesItem.setRatesAcronym(powerCopyAcronym);
              fragment.ratesTablesContainer.addView(ratesItem);
            }
            // Show the inclusive rates note when any rate has more than one inclusive value
            for (ConsumerProductRates rates : productRates) {
              ChargeableRate[] chargeableRates = rates.getProductRates().getChargeableRates();
              for (ChargeableRate chargeableRate : chargeableRates) {
                Rate[] chargeableRateRates = chargeableRate.getRates();
                for (Rate rate : chargeableRateRates) {
                  // For example, a rate whose inclusive array has length 2 shows the disclaimer,
                  // while lengths 0 or 1 leave its visibility unchanged.
                  if (rate.getInclusive().length > 1) {
                    ((ProductRatesFragment) presenter.component).ratesDisclaimer.setVisibility(View.VISIBLE);
                  }
                }
              }
            }
            RatesComponent descriptionTarget = presenter.component;
            // The account type fills the format argument of pack_rates_description.
            String type = account.getType();
            ((ProductRatesFragment) descriptionTarget).packRatesDescription
                .setText(((ProductRatesFragment) descriptionTarget).getString(R.string.pack_rates_description, type));
          }

          @Override public void onError(final Throwable throwable) {
            // Errors hide the progress indicator and show the try-again message. Tables drawn by
            // an earlier successful delivery are left in place.
            RatesPresenter presenter = (RatesPresenter) view;
            ((ProductRatesFragment) presenter.component).hideProgress();
            ((ProductRatesFragment) presenter.component).tryAgainMessage.setVisibility(View.VISIBLE);
          }
        });
  }

  /**
   * Declares no methods; the observer casts whatever is passed as this type to RatesPresenter.
   */
  public interface ProductRatesView {
  }
}
