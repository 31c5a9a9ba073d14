/*
 * Receives the result of loading an account and uses it to set up two preferences on the account
 * settings screen. It sets what tapping the preferred-payment-method preference does, and it
 * points the notifications preference at NotificationsPreferenceActivity with the account number
 * attached. Two load error codes become short toasts; any other error goes to the fragment's
 * listener. When the selection dialog reports a chosen payment method, the presenter logs it, may
 * clear the summary cache and rewires the preference. Every view call casts `view` to
 * AccountPreferencesFragment, so it must be that fragment. `account` is set only by a successful
 * load, and onPaymentMethodSelected reads it, so a selection relies on an earlier load.
 */
package app.presenter2;

import android.content.Intent;
import android.widget.Toast;

import androidx.preference.Preference;

import au.com.koganenergy.android.app.R;

import java.util.List;

import nz.co.alvorio.android.interactor.GetAccountInteractor;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.PaymentMethod;
import nz.co.alvorio.android.model.analytics.AnalyticsParameter;
import nz.co.alvorio.android.model.analytics.AnalyticsParameterKey;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.services.exception.AlvorioErrorCode;
import nz.co.alvorio.android.ui.settings.AccountPreferencesFragment;
import nz.co.alvorio.android.ui.settings.NotificationsPreferenceActivity;
import nz.co.alvorio.android.ui.shop.PaymentMethodSelectionDialog;

import app.analytics.AnalyticsTracker;
import app.repository.SummaryCacheSource;
import app.settings.PaymentMethodChangeListener;
import app.settings.PaymentMethodLinkListener;
import app.ui.contract.AnalyticsTag;

public class AccountPreferencesPresenter implements GetAccountInteractor.Listener, PaymentMethodSelectionDialog.PaymentMethodSelectionListener {

    public final AnalyticsTag view;
    public final GetAccountInteractor accountInteractor;
    public final String accountNumberKey;
    public final AnalyticsTracker analytics;
    public final SummaryCacheSource cartCleaner;

    /**
     * Null until the first onGetAccountNext, which replaces it on each load.
     */
    public Account account;

    public AccountPreferencesPresenter(
            AnalyticsTag view,
            GetAccountInteractor accountInteractor,
            String accountNumberKey,
            AnalyticsTracker analytics,
            SummaryCacheSource cartCleaner) {
        this.view = view;
        this.accountInteractor = accountInteractor;
        this.accountNumberKey = accountNumberKey;
        this.analytics = analytics;
        this.cartCleaner = cartCleaner;
    }

    @Override public void onGetAccountNext(Account account) {

        this.account = account;

        // update payment method setup behavior
        List<PaymentMethod> paymentMethods = account.getPayNowPaymentMethods();
        // With no pay-now methods the summary becomes the "add payment method" text and a tap
        // follows the link listener. Otherwise the summary is left as it is and a tap opens the
        // change flow.
        boolean noPaymentMethods = paymentMethods.isEmpty();
        if(noPaymentMethods) {
            AccountPreferencesFragment fragment = (AccountPreferencesFragment) view;
            fragment.preferredPaymentMethodPref.setSummary(fragment.getString(R.string.PaymentMethod_AddPaymentMethod));
            fragment.preferredPaymentMethodPref.setOnPreferenceClickListener(new PaymentMethodLinkListener(fragment));
        } else {
            AccountPreferencesFragment fragment = (AccountPreferencesFragment) view;
            fragment.preferredPaymentMethodPref.setOnPreferenceClickListener(new PaymentMethodChangeListener(fragment));
        }

        String accountNumber = account.getAccountNumber();
        AccountPreferencesFragment fragment = (AccountPreferencesFragment) view;
        Preference notificationsPreference = fragment.notificationEventsPref;
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity at this point.
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        Intent intent = new Intent(activity, NotificationsPreferenceActivity.class);
        // NotificationsPreferenceActivity reads the account number under this extra key, so the
        // key must match on both sides.
        intent.putExtra("extra_account_number", accountNumber);
        notificationsPreference.setIntent(intent);
        // Loading is hidden only after both preferences are wired, so the screen never shows
        // half-configured preferences.
        fragment.listener.hideLoading();
    }

    /**
     * Nothing happens on completion, because onGetAccountNext and onGetAccountError already hide
     * loading or hand the error on.
     */
    @Override
    public void onGetAccountCompleted() {

    }

    @Override
    public void onGetAccountError(Throwable e) {
        AccountPreferencesFragment fragment = (AccountPreferencesFragment) view;
        AbstractServiceError error = AbstractServiceError.fromThrowable(e);
        // The two "unavailable" codes hide loading here and show a toast. Any other code is passed
        // whole to the listener, which then decides how to show it.
        if (error.matchesErrorCode(AlvorioErrorCode.ERROR_PROVIDER_UNAVAILABLE)) {
            fragment.listener.hideLoading();
            Toast.makeText(fragment.requireActivity(), R.string.error_set_provider, Toast.LENGTH_SHORT).show();
        } else if (error.matchesErrorCode(AlvorioErrorCode.ERROR_PRODUCT_UNAVAILABLE)) {
            fragment.listener.hideLoading();
            Toast.makeText(fragment.requireActivity(), R.string.error_set_default_product, Toast.LENGTH_SHORT).show();
        } else {
            fragment.listener.onError(error);
        }
    }

    @Override
    public void onPaymentMethodSelected(PaymentMethod paymentMethod) {
        // Putting the constant first makes a null experience compare as false instead of throwing;
        // only the "smoothpay" experience clears the cache.
        if ("smoothpay".equals(account.getExperience())) {
          cartCleaner.clear();
        }

        // The event carries the chosen method's label under the PAYMENT_METHOD key.
        analytics.logEvent("Changed payment method from settings", new AnalyticsParameter[]{new AnalyticsParameter(AnalyticsParameterKey.PAYMENT_METHOD, paymentMethod.getLabel())});
        AccountPreferencesFragment fragment = (AccountPreferencesFragment) view;
        // After any selection, a tap opens the change flow, even if the last load found no methods
        // and had set the link listener.
        fragment.preferredPaymentMethodPref.setOnPreferenceClickListener(new PaymentMethodChangeListener(fragment));
    }
}
