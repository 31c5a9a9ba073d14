/*
 * Account settings list built from an XML preference resource, for the account passed in the
 * arg_account argument. onAttach requires the host to implement Listener and builds the injection
 * graph with that account's number, tying the presenter to one account. Each onStart shows loading
 * through the listener and starts the account fetch, with the presenter receiving the result.
 * onStop unsubscribes that fetch if it is still active.
 */
package nz.co.alvorio.android.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import javax.inject.Inject;

import au.com.koganenergy.android.app.R;

import app.di.RequestHolder;
import app.presenter2.AccountPreferencesPresenter;
import app.ui.contract.AnalyticsTag;
import app.ui.product.item.DividerItemDecoration;

import rx.Subscription;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.interactor.GetAccountInteractor;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.services.exception.AbstractServiceError;

public class AccountPreferencesFragment extends PreferenceFragmentCompat implements AnalyticsTag {

    public Preference preferredPaymentMethodPref;
    public Preference notificationEventsPref;

    public Listener listener;

    @Inject public AccountPreferencesPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The cast makes a host without Listener fail at attach, with a message naming the
            // host, instead of failing at the first callback.
            listener = (Listener) context;
        } catch (ClassCastException cce) {
            throw new ClassCastException(context.toString() + " must implement "
                + Listener.class.getSimpleName());
        }

        Bundle args = getArguments();
        // Arguments holding an Account must be set before attach; a missing bundle or account ends
        // in a NullPointerException here.
        Account account = args.getParcelable("arg_account");

        AlvorioApplication application = (AlvorioApplication) context.getApplicationContext();
        application.apiComponent
            .createAccountPreferences(new RequestHolder(this, account.getAccountNumber()))
            .inject(this);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The rootKey parameter is ignored and null is passed, so the whole resource is always
        // loaded as the root.
        setPreferencesFromResource(R.xml.account_preferences, null);

        // findPreference returns null if the resource has no preference with that key.
        preferredPaymentMethodPref = findPreference("pref_preferred_payment_method");
        notificationEventsPref = findPreference("pref_notification_events");
    }

    @Override
    public void onStart() {
        super.onStart();

        AccountPreferencesPresenter presenter = this.presenter;
        presenter.analytics.trackScreen("Account Settings");
        ((AccountPreferencesFragment) presenter.view).listener.showLoading();
        // The presenter supplies the account key and also receives the result; the last argument
        // is passed as null.
        presenter.accountInteractor.execute(presenter.accountNumberKey, presenter, null);
    }

    @Override
    public void onStop() {
        super.onStop();

        GetAccountInteractor interactor = presenter.accountInteractor;
        Subscription subscription = interactor.subscription;
        if (!subscription.isUnsubscribed()) {
            interactor.subscription.unsubscribe();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_regular_background));

        DividerItemDecoration itemDecoration =
            new DividerItemDecoration(requireContext(), false);
        getListView().addItemDecoration(itemDecoration);
    }

    /**
     * Implemented by the hosting activity, and enforced by the cast in onAttach.
     */
    public interface Listener {

        void hideLoading();

        void showLoading();

        void onError(AbstractServiceError error);
    }
}
