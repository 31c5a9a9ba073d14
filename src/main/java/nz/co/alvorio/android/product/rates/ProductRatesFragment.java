/*
 * Shows the rates for one product and reloads them on demand. onAttach injects the presenter,
 * onCreate restores productId, and onViewCreated binds the widgets that the later methods use.
 * Each onResume either hides the whole page or starts a rates load if the presenter has no rates
 * yet, then fills in the account's key and units text. onPause cancels the loader's subscription,
 * and the try-again button repeats the same load.
 */
package nz.co.alvorio.android.product.rates;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

import app.presenter.ProductRatesLoader;
import app.product.rates.RatesComponent;
import app.product.rates.RatesModule;
import app.product.rates.RatesPresenter;

public class ProductRatesFragment extends BaseFragment implements RatesComponent, View.OnClickListener {

    public ProgressBar progressBar;
    public View productRatesView;
    public TextView packRatesDescription;
    public View ratesDisclaimer;
    public LinearLayout ratesTablesContainer;
    public View tryAgainMessage;
    public TextView ratesUnitsDisclaimer;
    public TextView ratesPackKeys;

    public RatesPresenter presenter;

    /**
     * Product id placed in the rates request. It is saved under "state_product_id" and restored in
     * onCreate, so both keys must match.
     */
    public int productId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_rates;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("state_product_id", productId);
    }

    @Override
    public void onResume() {
        super.onResume();

        ((ProductRatesFragment) presenter.component).hideProgress();
        // The hidden flag wins: the page goes away and nothing loads. Otherwise a load starts only
        // while the presenter holds no rates, so resuming with rates already loaded does not fetch
        // again.
        if (presenter.repository.ratesHidden) {
            // Hide the whole page instead of loading the rates.
            View root = ((ProductRatesFragment) presenter.component).getView();
            if (root != null) {
                root.setVisibility(View.GONE);
            }
        } else if (presenter.productRates == null) {
            ((ProductRatesFragment) presenter.component).progressBar.setVisibility(View.VISIBLE);
            // The account number is read on every call, so a newly selected account is used by the
            // next load.
            presenter.model.loadProductRates(presenter, presenter.repository.getSelectedAccountNumber(), productId);
        }

        // Runs in every branch, even when the page is hidden. The selected account must be
        // non-null, or getPowerCopy throws.
        Account account = presenter.repository.getSelectedAccount();
        String units = presenter.settings.accountUnitLabel(account);
        String powerCopy = account.getPowerCopy();
        String powerCopyAcronym = account.getPowerCopyAcronym();
        ProductRatesFragment view = (ProductRatesFragment) presenter.component;
        // Builds "<b>pack acronym</b> - pack rates, <b>power acronym</b> - power copy" and parses
        // it as HTML so both acronyms render bold.
        view.ratesPackKeys.setText(Html.fromHtml("<b>" + view.getString(R.string.pack_rates_acronym)
                + "</b>" + " - " + view.getString(R.string.pack_rates) + ", " + "<b>"
                + powerCopyAcronym + "</b>" + " - " + powerCopy));
        view.ratesUnitsDisclaimer.setText(view.getString(R.string.pack_rates_units_disclaimer, units));
    }

    @Override
    public void onPause() {
        super.onPause();

        ProductRatesLoader loader = presenter.model;
        // Stops results reaching the view after pause. Because the rates stay null, the next
        // onResume starts the load again.
        if (!loader.subscription.isUnsubscribed()) {
            loader.subscription.unsubscribe();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBar = view.findViewById(R.id.progress_bar);
        // Tints the indeterminate spinner with the _ffffff colour using MULTIPLY.
        progressBar.getIndeterminateDrawable()
                .setColorFilter(view.getContext().getColor(R.color._ffffff), PorterDuff.Mode.MULTIPLY);

        productRatesView = view.findViewById(R.id.consumer_product_rates);

        ratesTablesContainer = view.findViewById(R.id.rates_tables_container);
        tryAgainMessage = view.findViewById(R.id.try_again_message);
        // The fragment itself handles the click, and onClick filters on this id.
        view.findViewById(R.id.btn_try_again).setOnClickListener(this);

        packRatesDescription = view.findViewById(R.id.pack_rates_description);

        ratesDisclaimer = view.findViewById(R.id.rates_disclaimer);
        ratesUnitsDisclaimer = view.findViewById(R.id.rates_units_disclaimer);
        ratesPackKeys = view.findViewById(R.id.rates_pack_keys);
    }

    /**
     * Needs onViewCreated to have run first; otherwise progressBar is still null.
     */
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        // Injection happens in onAttach, before onCreate and onViewCreated, so the presenter is
        // set before any later lifecycle method reads it.
        super.onAttach(context);

        ((AlvorioApplication) context.getApplicationContext()).apiComponent
                .createProductRates(new RatesModule(this)).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first creation the bundle is null, and productId keeps whatever was assigned to the
        // public field (0 by default).
        if (savedInstanceState != null) {
            productId = savedInstanceState.getInt("state_product_id");
        }
    }

    @Override
    public void onClick(View v) {
        // Hides the try-again message, shows the spinner and repeats the load that onResume
        // issues.
        if (v.getId() == R.id.btn_try_again) {
            ((ProductRatesFragment) presenter.component).tryAgainMessage.setVisibility(View.GONE);
            ((ProductRatesFragment) presenter.component).progressBar.setVisibility(View.VISIBLE);
            presenter.model.loadProductRates(presenter, presenter.repository.getSelectedAccountNumber(), productId);
        }
    }
}
