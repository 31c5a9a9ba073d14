/*
 * Lets the user pick a payment amount on a slider and confirm it, acting as the view for
 * PaymentAmountPresenter. onCreate injects the presenter. onStart wires the confirm button and
 * asks the presenter's summary interactor to load the selected account's summary, with the
 * presenter as callback, and onStop cancels that load. The presenter pushes slider limits and
 * label texts back through the AdjustPaymentsFormView methods, and slider moves update
 * presenter.chosenAmount. Confirming shows a dialog whose OK button leads to setAmount, which pops
 * this fragment and reports the amount to the Listener; views are found through a per-id cache
 * cleared with the view hierarchy.
 */
package nz.co.alvorio.android.ui.adjustpayments;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import au.com.koganenergy.android.app.R;

import com.google.android.material.slider.Slider;

import androidx.fragment.app.FragmentManager;

import java.text.DecimalFormat;
import java.util.HashMap;

import app.core.state.NumberFormats;
import app.di.ProductListViewHolder;
import app.presenter2.PaymentAmountPresenter;
import app.paymentoptions.adjustpayments.AdjustPaymentsFormView;
import app.ui.util.Dialogs;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.AdjustmentStrings;
import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.widget.overrides.Button;


/**
 * Fragment for choosing the actual amount of a payment adjustment
 */
public final class ChoosePaymentsAmountFragment extends BaseFragment implements AdjustPaymentsFormView {

    /**
     * Set by the injection in onCreate and read through getPresenter or an explicit check, both of
     * which throw if injection has not run.
     */
    public PaymentAmountPresenter presenter;
    /**
     * Optional callback; every use checks for null, so a fragment without one still navigates back
     * and still pops itself.
     */
    public Listener listener;
    /**
     * Maps view ids to views found in the current layout; created lazily by getCachedView and
     * emptied in onDestroyView.
     */
    public HashMap viewCache;

    /**
     * Throws an uninitialized-property exception instead of returning null, so any call before
     * onCreate's injection fails at once.
     */
    public final PaymentAmountPresenter getPresenter() {
        PaymentAmountPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adjust_payments_choose_amount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlvorioApplication application = this.getAlvorioApplication();
        Intrinsics.checkNotNullExpressionValue(application, "application()");
        // Builds this screen's component around this fragment and fills the injected fields,
        // including presenter; the rest of onCreate and the later lifecycle methods rely on it
        // being set.
        application.apiComponent.createChoosePaymentsAmount(new ProductListViewHolder(this)).inject(this);
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.setTitle(this.getString(R.string.choose_different_amount));
        }

        // Required so that menu selections, such as the toolbar back action, are routed to
        // onOptionsItemSelected.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((Button) this.getCachedView(R.id.confirmCustomAmountButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Builds the title as prefix, space, chosenAmount formatted by wholeDollarFormat,
                // space, suffix; with chosenAmount 150 the middle part is 150 in whole-dollar
                // form. It goes through the presenter's view to showInputError, which here shows a
                // confirmation dialog rather than an error.
                PaymentAmountPresenter presenter = ChoosePaymentsAmountFragment.this.getPresenter();
                presenter.analyticsChangePaymentAmount.trackEvent("Change payments button tapped");
                AdjustPaymentsFormView formView = presenter.view;
                AdjustmentStrings strings = presenter.adjustmentStrings;
                String title = new StringBuilder()
                        .append(strings.getCustomConfirmTitlePrefix()).append(' ')
                        .append(NumberFormats.wholeDollarFormat.format(Float.valueOf(presenter.chosenAmount))).append(' ')
                        .append(strings.getCustomConfirmTitleSuffix()).toString();
                formView.showInputError(title, strings.getCustomConfirmBody());
            }
        });
        // Runs on every start, so returning to the screen tracks the screen again and starts a new
        // summary load, with the presenter receiving the result.
        PaymentAmountPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        presenter.analyticsChangePaymentAmount.trackScreen("Choose A Different Payment Amount");
        Account account = presenter.state.getSelectedAccount();
        String accountNumber = account.getAccountNumber();
        presenter.getSummaryInteractor.loadSummary(accountNumber, presenter, null);
    }

    @Override
    public void onStop() {
        super.onStop();
        PaymentAmountPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // Pairs with the loadSummary call in onStart, so each start/stop cycle begins and cancels
        // one load.
        presenter.getSummaryInteractor.cancelSubscription();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the hierarchy being destroyed; clearing makes getCachedView
        // look them up again in the next hierarchy instead of returning stale views.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Treats any menu item as back: the listener hears about it first, then the activity's
        // back handling runs, and the item is always reported as handled.
        Listener listener = this.listener;
        if (listener != null) {
            listener.onBackRequested();
        }

        ComponentActivity activity = this.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }

        return true;
    }

    @Override
    public void setColor(float minAmount, float maxAmount, float initialAmount) {
        // Sets step, upper bound, lower bound, then value. Material's Slider rejects a value
        // outside valueFrom..valueTo or off the step grid, so with step 1 the limits and
        // initialAmount are expected to be whole numbers in range, e.g. 120 for limits 50 and 300.
        Slider slider = (Slider) this.getCachedView(R.id.amountSlider);
        slider.setStepSize(1.0F);
        slider = (Slider) this.getCachedView(R.id.amountSlider);
        slider.setValueTo(maxAmount);
        slider = (Slider) this.getCachedView(R.id.amountSlider);
        slider.setValueFrom(minAmount);
        slider = (Slider) this.getCachedView(R.id.amountSlider);
        slider.setValue(initialAmount);
        Slider amountSlider = (Slider) this.getCachedView(R.id.amountSlider);
        // Each slider move stores the value on the presenter, so the confirm button later uses the
        // latest position, and shows it formatted through the presenter's view.
        amountSlider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider source, float value, boolean fromUser) {
                Slider changedSlider = (Slider) source;
                Intrinsics.checkNotNullParameter(changedSlider, "<anonymous parameter 0>");
                PaymentAmountPresenter presenter = ChoosePaymentsAmountFragment.this.getPresenter();
                presenter.chosenAmount = value;
                String amount = NumberFormats.wholeDollarFormat.format(Float.valueOf(value));
                presenter.view.setCardNumber(amount);
            }
        });
        // The end labels show the limits in whole-dollar format; the checks reject a null format,
        // view or value before setText.
        TextView customPaymentMin = (TextView) this.getCachedView(R.id.minimumTextView);
        DecimalFormat currencyFormat = NumberFormats.wholeDollarFormat;
        Intrinsics.checkNotNullExpressionValue(currencyFormat, "Constants.FORMAT_CURRENCY_NODP");
        Intrinsics.checkNotNullParameter(customPaymentMin, "$this$setCurrencyText");
        Float f = minAmount;
        Intrinsics.checkNotNullParameter(f, "value");
        Intrinsics.checkNotNullParameter(currencyFormat, "decimalFormat");
        customPaymentMin.setText( currencyFormat.format(f));
        TextView customPaymentMax = (TextView) this.getCachedView(R.id.maximumTextView);
        currencyFormat = NumberFormats.wholeDollarFormat;
        Intrinsics.checkNotNullExpressionValue(currencyFormat, "Constants.FORMAT_CURRENCY_NODP");
        Intrinsics.checkNotNullParameter(customPaymentMax, "$this$setCurrencyText");
        f = maxAmount;
        Intrinsics.checkNotNullParameter(f, "value");
        Intrinsics.checkNotNullParameter(currencyFormat, "decimalFormat");
        customPaymentMax.setText(currencyFormat.format(f));
    }

    @Override
    public void setHint(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // The supplied text becomes the confirm button's label.
        Button button = (Button) this.getCachedView(R.id.confirmCustomAmountButton);
        button.setText(text);
    }

    @Override
    public void setCardNumber(String amount) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        // Shows an already formatted amount in the chosenAmount label; the slider listener reaches
        // this through the presenter's view.
        TextView view = (TextView) this.getCachedView(R.id.chosenAmount);
        view.setText(amount);
    }

    @Override
    public void setAmount(double amount) {
        // Reached from the confirm dialog's OK button. The pop runs synchronously before the
        // listener gets the amount, so the listener runs with the previous screen already
        // restored.
        androidx.fragment.app.FragmentActivity activity = this.getActivity();
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm != null) {
                fm.popBackStackImmediate();
            }
        }
        Listener listener = this.listener;
        if (listener != null) {
            listener.onAmountConfirmed(amount);
        }
    }

    @Override
    public void setExpiryDate(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        TextView view = (TextView) this.getCachedView(R.id.newPaymentsLabel);
        view.setText(text);
    }

    @Override
    public void setSecurityCode(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        TextView view = (TextView) this.getCachedView(R.id.changeEffectiveFrom);
        view.setText(message);
    }

    @Override
    public void showInputError(String title, String body) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        // Cancel only closes the dialog. OK reads presenter.chosenAmount at tap time, not when the
        // dialog was built, and passes it to setAmount through the presenter's view.
        new Dialogs.AlertBuilder(this.getActivity()).setTitle(title).setMessage(body)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        PaymentAmountPresenter presenter = ChoosePaymentsAmountFragment.this.getPresenter();
                        presenter.view.setAmount(presenter.chosenAmount);
                    }
                }).setNegativeButton(R.string.cancel, null).create().show();
    }

    /**
     * Returns null without caching when the fragment has no view yet or any more. An id not found
     * in the layout is stored as null and searched again on the next call.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Implemented by the host to receive the confirmed amount and back requests from this screen.
     */
    public interface Listener {
        void onAmountConfirmed(double amount);

        void onBackRequested();
    }
}
