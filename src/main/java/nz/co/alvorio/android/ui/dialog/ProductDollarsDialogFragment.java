/*
 * Dialog that lets the user type a dollar amount for a shop product, then adds the product to the
 * shopping cart with that amount or updates it if it is already there. The arguments carry the
 * product and an update flag. onCreate reads them and then injects the presenter, whose cart,
 * product and view the other methods use. When the product is not yet in the cart,
 * onActivityCreated pre-fills a suggested amount. Typing enables OK only for positive values, and
 * an invalid submit leaves the dialog open with an error bubble explaining the limit.
 */
package nz.co.alvorio.android.ui.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import au.com.koganenergy.android.app.R;

import java.text.DecimalFormat;
import java.util.LinkedList;

import nz.co.alvorio.android.core.ShoppingCart;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.ui.BaseDialogFragment;
import nz.co.alvorio.android.ui.shop.ShopProduct;
import nz.co.alvorio.android.ui.widget.MessageBubble;
import nz.co.alvorio.android.ui.widget.overrides.Button;

import app.analytics.AnalyticsTracker;
import app.di.ShopProductHolder;
import app.presenter.ShoppingCartHolder;
import app.presenter2.ProductCartHolder;
import app.core.state.NumberFormats;
import app.ui.alerts.NumericRangeFilter;
import dialog.injection.ProductDollarsDismissTask;
import app.ui.contract.EventTag;

public class ProductDollarsDialogFragment extends BaseDialogFragment implements EventTag, View.OnClickListener, TextWatcher,
        TextView.OnEditorActionListener {
    public static final String TAG = ProductDollarsDialogFragment.class.getSimpleName();
    public ProductCartHolder presenter;
    public AnalyticsTracker cartAnalytics;
    public AnalyticsTracker errorAnalytics;
    public AmountListener listener;
    public EditText amountInput;
    public Button okButton;
    public ShopProduct product;
    /**
     * True when the dialog edits an amount already chosen; it switches the label and button text
     * and suppresses the add-to-cart analytics event.
     */
    public boolean isUpdate;
    public MessageBubble errorBubble;

    /**
     * Stores the product as a parcelable and the flag as a boolean in the arguments bundle, which
     * onCreate reads back under the same keys, so both survive the fragment being recreated.
     */
    public static ProductDollarsDialogFragment newInstance(ShopProduct product, boolean isUpdate) {
        Bundle args = new Bundle();
        args.putParcelable("arg_product", product);
        args.putBoolean("arg_update", isUpdate);
        ProductDollarsDialogFragment fragment = new ProductDollarsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_close).setOnClickListener(this);

        TextView productTitle = (nz.co.alvorio.android.ui.widget.overrides.TextView) view.findViewById(R.id.product_title);
        productTitle.setText(product.getName());

        TextView label = (nz.co.alvorio.android.ui.widget.overrides.TextView) view.findViewById(R.id.label_amount);
        label.setText(isUpdate ? R.string.update_currency_amount : R.string.enter_currency_amount);
        amountInput = (EditText) view.findViewById(R.id.input_amount);
        amountInput.addTextChangedListener(this);
        amountInput.setOnEditorActionListener(this);
        amountInput.setFilters(new InputFilter[]{new NumericRangeFilter(0, 5000)});
        okButton = (Button) view.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);
        errorBubble = (MessageBubble) view.findViewById(R.id.error_messageBubble);
        // Starts disabled; onTextChanged enables it once the field holds a positive number,
        // including text set programmatically in onActivityCreated.
        okButton.setEnabled(false);
        okButton.setText(isUpdate ? R.string.update : R.string.add_to_cart);
    }

    @Override
    public void onStart() {
        super.onStart();
        amountInput.requestFocus();
    }

    @Override
    public void onPause() {
        // The dialog closes itself as soon as it is paused
        super.onPause();
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        ProductCartHolder presenter = this.presenter;
        // A suggestion is made only for a product not yet in the cart; for an update the field is
        // left as it is.
        if (!presenter.cart.contains(presenter.product)) {
            // Suggest an amount from the units used since the current period
            EventTag view = presenter.view;
            ShoppingCartHolder helper = presenter.purchaseHelper;
            ShopProduct product = presenter.product;
            PeriodList periods = helper.appState.getAccountReviewPeriods();
            double amount = 0.0;
            if (periods != null && !periods.isEmpty()) {
                // Collects consecutive periods starting at the current one, stopping at the first
                // period with no units used or at the end of the list.
                int index = periods.indexOfCurrentPeriod();
                LinkedList usedPeriods = new LinkedList<>();
                for (; index < periods.size() && periods.get(index).getUnitsUsedValue() > 0.0F; index++) {
                    usedPeriods.add(periods.get(index));
                }
                Account account = helper.appState.getSelectedAccount();
                if (helper.totalUnits(account, usedPeriods) > 0.0F) {
                    // Converts the collected units to a price and rounds up to whole dollars, then
                    // caps the result at the product's remaining price when one exists; for
                    // example a price of 42.30 becomes 43, and a remaining price of 40 brings it
                    // down to 40.
                    amount = Math.ceil(ShoppingCart.priceForUnits(helper.totalUnits(account, usedPeriods), account, product));
                    if (product.getRemainingPrice() != null) {
                        amount = Math.min(product.getRemainingPrice().floatValue(), amount);
                    }
                }
            }
            // The cast truncates, so a capped value such as 39.5 shows as 39; when no period
            // qualifies the field gets 0, which keeps OK disabled.
            int roundedAmount = (int) amount;
            ((ProductDollarsDialogFragment) view).amountInput.setText(String.valueOf(roundedAmount));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setThemeId(R.style.Theme_Dialog);
        // The arguments must be read before injection because the product is handed to the holder
        // used to build the injected presenter and trackers.
        product = (ShopProduct) getArguments().getParcelable("arg_product");
        isUpdate = getArguments().getBoolean("arg_update");
        getAlvorioApplication().apiComponent.createProductDollarsDialog(new ShopProductHolder(this, product)).inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_product_dollars;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.btn_close) {
            if (id == R.id.btn_ok) {
                submitAmount();
            }
        } else {
            ((BaseDialogFragment) presenter.view).dismiss();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Prefixing 0 lets a leading decimal point parse, so .5 becomes 0.5 and enables OK, while
        // 0 or 0.00 keep it disabled; the length check covers the empty field.
        okButton.setEnabled(s.length() > 0 && Float.parseFloat("0" + s.toString()) > 0.0F);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public final void submitAmount() {
        float amount;
        String amountText = amountInput.getText().toString();
        // An empty field counts as zero, which fails the range check below and shows the error
        // bubble.
        if (amountText.isEmpty()) {
            amount = 0;
        } else {
            amount = Float.parseFloat(amountText);
        }

        ProductCartHolder presenter = this.presenter;
        // Accepts the amount only when it is positive and no greater than the remaining price,
        // with no upper limit when the product has no remaining price; for example 60 against a
        // remaining price of 50 goes to the error branch.
        if (amount > 0.0F && (presenter.product.getRemainingPrice() == null || amount <= presenter.product.getRemainingPrice())) {
            // The dollar amount is stored as the product's selected units before the product is
            // updated in the cart or added to it, depending on whether the cart already contains
            // it.
            presenter.product.setSelectedUnits(amount);
            if (presenter.cart.contains(presenter.product)) {
                presenter.cart.update(presenter.product);
            } else {
                presenter.cart.add(presenter.product);
            }
            ProductDollarsDialogFragment fragment = (ProductDollarsDialogFragment) presenter.view;
            if (!fragment.isUpdate) {
                fragment.cartAnalytics.trackEvent("Chosen amount added to cart", "Chosen amount added to cart");
            }
            // Posts the dismiss task to the fragment's handler so it runs after this click has
            // been handled, then dismisses the dialog directly.
            ProductDollarsDismissTask task = new ProductDollarsDismissTask(fragment);
            fragment.handler.post(task);
            ((BaseDialogFragment) presenter.view).dismiss();
        } else {
            EventTag view = presenter.view;
            // A non-zero discount amount picks the already-purchased message, which shows that
            // amount alongside the maximum purchase price and the quantity description; otherwise
            // only the maximum price and the quantity description appear.
            boolean alreadyPurchased = presenter.product.getDiscountAmount().floatValue() != 0.0F;
            ProductDollarsDialogFragment fragment = (ProductDollarsDialogFragment) view;
            fragment.errorAnalytics.trackEvent("Display error bubble", "Display error bubble as user input is outside restrictions");
            if (alreadyPurchased) {
                MessageBubble bubble = fragment.errorBubble;
                Object[] formatArgs = new Object[3];
                DecimalFormat currencyFormat = NumberFormats.currencyFormat;
                formatArgs[0] = currencyFormat.format(fragment.product.getDiscountAmount());
                formatArgs[1] = currencyFormat.format(fragment.product.product.getMaxPurchasePrice());
                formatArgs[2] = fragment.product.product.getMaxQuantityDescription();
                bubble.setHeadingText(fragment.getString(R.string.error_already_purchased_price, formatArgs));
            } else {
                fragment.errorBubble.setHeadingText(fragment.getString(R.string.error_maximum_purchase_price,
                        NumberFormats.currencyFormat.format(fragment.product.product.getMaxPurchasePrice()),
                        fragment.product.product.getMaxQuantityDescription()));
            }
            fragment.errorBubble.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the Done action even when OK is disabled and nothing is
        // submitted; other actions return false so the editor's default handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (okButton.isEnabled()) { submitAmount(); }
            return true;
        }
        return false;
    }

    public interface AmountListener {
        void onAmountChosen();
    }
}
