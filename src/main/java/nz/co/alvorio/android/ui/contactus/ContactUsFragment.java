/*
 * Drives the contact-us screen: it shows the customer-services number and hours, the customer
 * number, and a list of fault and outage phone rows, and opens a message form. The injected
 * presenter is started in onStart and calls back through the SignupView methods: onLoad and onBack
 * show and dismiss the loading dialog, onPair and showInfo fill the customer-services button,
 * onSave and onSubmit append fault rows, and onFailure reports errors. Phone taps go to the
 * presenter's showOptionalMessage, and dialing happens in onSelect. Views are looked up through
 * findCachedViewById, which keeps a per-view-hierarchy cache that onDestroyView empties.
 */
package nz.co.alvorio.android.ui.contactus;

import androidx.fragment.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import kotlin.Pair;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.ContactUs;
import nz.co.alvorio.android.model.ContactUsServices;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.widget.MessageBubble;
import nz.co.alvorio.android.ui.widget.overrides.Button;

import app.ui.contract.SignupView;
import app.di.SettingsViewModule;
import app.presenter2.ContactUsPresenter;
import app.contactus.di.ContactUsOptionView;
import app.ui.util.AppUtils;
import app.ui.util.DimensionCache;

public final class ContactUsFragment extends BaseFragment implements SignupView, View.OnClickListener {

    public static final int INITIAL_VALUE = 0x0;
    // views looked up by id, cleared when the view is destroyed
    public HashMap viewCache;
    /**
     * Set by dependency injection in onAttach, so it is ready before onStart and any click handler
     * read it.
     */
    public ContactUsPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact_us;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ContactUsButton) this.findCachedViewById(R.id.contactUsFragmentCustomerServicesButton)).setOnClickListener(this);
        ((Button) this.findCachedViewById(R.id.sendUsAMessageButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                int initialValue = ContactUsFragment.INITIAL_VALUE;
                openSendMessage();
            }
        });
    }

    @Override
    public void onSelect(String phoneNumber) {
        AppUtils.dialNumber(this.getActivity(), phoneNumber);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The success bubble is hidden each time the screen starts, and only onActivityResult
        // makes it visible.
        MessageBubble successView = (MessageBubble) this.findCachedViewById(R.id.successView);
        successView.setVisibility(8);
        ContactUsPresenter presenter = this.presenter;
        presenter.view.onLoad();
        presenter.analytics.trackScreen("Contact us");
        // The presenter is passed as the callback for the account load.
        presenter.selectedAccountInteractor.loadAccount(presenter);
        // When state.demoMode is set the view's onCancel runs, which in this fragment hides the
        // send-a-message button.
        if (presenter.state.demoMode) {
            presenter.view.onCancel();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        ContactUsPresenter presenter = this.presenter;
        // Both subscriptions started for this screen are released, and the contact-us one is only
        // unsubscribed if it is still active.
        presenter.selectedAccountInteractor.unsubscribe();
        app.presenter.ContactUsPresenter disposableHolder = presenter.contactUsInteractor;
        if (!disposableHolder.subscription.isUnsubscribed()) {
            disposableHolder.subscription.unsubscribe();
        }

    }

    @Override
    public void onRefresh() {
        // Removes every fault row added by onSave or onSubmit, so the rows that follow are not
        // added twice.
        LinearLayout container = (LinearLayout) this.findCachedViewById(R.id.contactUsFragmentFaultsAndOutagesContainer);
        container.removeAllViews();
    }

    @Override
    public void onConfirm() {
        // 8 is View.GONE, so the faults-and-outages heading takes no space.
        TextView faultsAndOutagesTitle = (nz.co.alvorio.android.ui.widget.overrides.TextView) this.findCachedViewById(R.id.contactUsFragment_faultsAndOutagesTitle);
        faultsAndOutagesTitle.setVisibility(8);
    }

    @Override
    public void onPair(String displayPhoneNumber, String parsedPhoneNumber) {
        ((ContactUsButton) this.findCachedViewById(R.id.contactUsFragmentCustomerServicesButton)).setPhoneNumber(displayPhoneNumber);
        ContactUsButton customerServicesButton = (ContactUsButton) this.findCachedViewById(R.id.contactUsFragmentCustomerServicesButton);
        customerServicesButton.setTag(parsedPhoneNumber);
    }

    @Override
    public void onOpen(String accountNumber) {
        TextView customerNumber = (nz.co.alvorio.android.ui.widget.overrides.TextView) this.findCachedViewById(R.id.contactUsFragment_customerNumber);
        customerNumber.setText((CharSequence) accountNumber);
    }

    @Override
    public void onBack() {
        LoadingDialog.dismissLoadingDialog(this.getActivity());
    }

    @Override
    public void showInfo(String contactHours) {
        TextView customerServicesTime = (nz.co.alvorio.android.ui.widget.overrides.TextView) this.findCachedViewById(R.id.contactUsFragment_customerServicesTime);

        customerServicesTime.setText((CharSequence) contactHours);
    }

    @Override
    public void onLoad() {
        LoadingDialog.showLoadingDialog(this.getActivity(), false);
    }

    @Override
    public void onCancel() {
        Button sendUsAMessageButton = (Button) this.findCachedViewById(R.id.sendUsAMessageButton);
        sendUsAMessageButton.setVisibility(8);
    }

    @Override
    public void onSave(String title, String identifier, String brand, String subtitle, String displayPhoneNumber, final String parsedPhoneNumber, String faultType) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the container width and
        // wraps its height, with a layoutPadding gap below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.bottomMargin = DimensionCache.getCachedDimension(this.getActivity(), R.dimen.layoutPadding);
        LinearLayout container = (LinearLayout) findCachedViewById(R.id.contactUsFragmentFaultsAndOutagesContainer);
        Context context = this.requireContext();
        String identifierLabel = this.getIdentifierLabel(faultType, identifier);
        View.OnClickListener listener = (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The tap is ignored on devices that cannot place a phone call.
                if (AppUtils.canPlacePhoneCall(ContactUsFragment.this.getActivity())) {
                    ContactUsPresenter presenter = ContactUsFragment.this.presenter;
                    presenter.showOptionalMessage(parsedPhoneNumber);
                }

            }
        });
        container.addView((View) (new ContactUsOptionView(context, title, identifierLabel, brand, subtitle, displayPhoneNumber, parsedPhoneNumber, listener)), params);
    }

    @Override
    public void onSubmit(String title, String identifier, String displayPhoneNumber, final String parsedPhoneNumber, String faultType) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.bottomMargin = DimensionCache.getCachedDimension(this.getActivity(), R.dimen.layoutPadding);
        LinearLayout container = (LinearLayout) findCachedViewById(R.id.contactUsFragmentFaultsAndOutagesContainer);
        Context context = this.requireContext();
        String identifierLabel = this.getIdentifierLabel(faultType, identifier);
        String brand = this.getString(R.string.brand_name);
        container.addView((View) (new ContactUsOptionView(context, title, identifierLabel, brand, null, displayPhoneNumber, parsedPhoneNumber, (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (AppUtils.canPlacePhoneCall(ContactUsFragment.this.getActivity())) {
                    ContactUsPresenter presenter = ContactUsFragment.this.presenter;
                    presenter.showOptionalMessage(parsedPhoneNumber);
                }

            }
        }))), params);
    }

    @Override
    public void onFailure(Throwable error) {
        this.getBaseActivity().handleServiceError(AbstractServiceError.fromThrowable(error));
    }


    @Override
    public void onClick(View v) {
        // The send-a-message button sets its own listener in onViewCreated, so in practice this
        // branch is reached only if that listener is replaced by this fragment.
        if (v.getId() == R.id.sendUsAMessageButton) {
            this.openSendMessage();
        } else if (AppUtils.canPlacePhoneCall(this.getActivity()) && v.getTag() != null) {
            ContactUsPresenter presenter = this.presenter;
            presenter.showOptionalMessage(v.getTag().toString());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000 is the request code set with setTargetFragment in openSendMessage, and -1 is
        // Activity.RESULT_OK, so the bubble appears only after the message form reports success.
        if (requestCode == 1000 && resultCode == -1) {
            MessageBubble successView = (MessageBubble)this.findCachedViewById(R.id.successView);
            successView.setVisibility(0);
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        boolean debug = AlvorioApplication.DEBUG;
        AlvorioApplication application = (AlvorioApplication) context.getApplicationContext();
        // Builds the screen's component around this fragment and injects the presenter into it.
        application.apiComponent.createContactUsFragment(new SettingsViewModule(this)).inject(this);
    }

    public final void openSendMessage() {
        // shows the send-a-message form
        ContactUsPresenter presenter = this.presenter;

        // Needs presenter.contactUs and presenter.account to be loaded already, because both are
        // read without a null check.
        ContactUs contactUs = presenter.contactUs;
        ContactUsServices services = contactUs.getServices();
        String phoneNumber = services.getPhoneNumber();
        ContactUsPresenter accountPresenter = this.presenter;

        Account account = accountPresenter.account;
        String accountNumber = account.getAccountNumber();
        Fragment fragment = new ContactUsMessageFragment();
        // The message form gets the customer-services number and the account number under the
        // PHONE_NUMBER and ACCOUNT_NUMBER keys.
        fragment.setArguments(BundleKt.bundleOf(new Pair<>("PHONE_NUMBER", phoneNumber), new Pair<>("ACCOUNT_NUMBER", accountNumber)));
        fragment.setTargetFragment(this, 1000);
        FragmentActivity activity = this.requireActivity();
        androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adding the transaction to the back stack means Back returns to this screen instead of
        // leaving it.
        transaction.addToBackStack((String) null);
        transaction.replace(au.com.koganenergy.android.app.R.id.content, fragment, (String) null);
        transaction.commit();
    }

    /**
     * Wraps the identifier in a gas or electricity label string. Each case checks a string hash
     * and then equals, so only exactly "gas" or "electricity" matches. Any other type, or null,
     * returns the identifier unchanged; for example, "water" returns it as-is.
     */
    public final String getIdentifierLabel(String faultType, String faultIdentifier) {
        if (faultType != null) {
            switch (faultType.hashCode()) {
                case 102105:
                    if (faultType.equals("gas")) {
                        faultIdentifier = this.getString(R.string.contactUs_identifier_label_gas, faultIdentifier);
                    }
                    break;
                case 958132849:
                    if (faultType.equals("electricity")) {
                        faultIdentifier = this.getString(R.string.contactUs_identifier_label_electricity, faultIdentifier);
                    }
            }
        }

        return faultIdentifier;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        // Emptying the cache keeps lookups from returning views that belong to the destroyed
        // hierarchy.
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    /**
     * Returns null when the fragment has no view. A lookup miss stores null, and a later call
     * finds null in the map and searches the view again.
     */
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
}
