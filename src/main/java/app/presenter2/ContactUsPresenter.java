/*
 * Loads contact details in two stages. onAccountLoaded keeps the account, opens the view with its
 * number and asks the contact-us loader for that number, with this presenter as the callback.
 * onContactUsLoaded then shows the general phone number, its parenthesized part and contact hours,
 * and either signals an empty property list with onConfirm or emits one row per property. Errors
 * from either stage go to view.onFailure.
 */
package app.presenter2;

import java.util.List;

import app.analytics.AnalyticsTracker;
import app.analytics.AppUtilsKt;
import app.core.state.ApplicationState;
import app.display.PropertyLabelSource;
import app.presenter.ContactUsPresenter.ContactUsCallback;
import app.presenter.SelectedAccountInteractor;
import app.presenter.SelectedAccountInteractor.SelectedAccountCallback;
import app.ui.contract.SignupView;
import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.ContactUs;
import nz.co.alvorio.android.model.ContactUsProperties;

/*
 * Presents the contact details for the selected account and its properties.
 * A property's own contact phone number is used if available.
 */
public final class ContactUsPresenter implements
        SelectedAccountCallback,
        ContactUsCallback {

    public final SignupView view;
    public final ApplicationState state;
    public final SelectedAccountInteractor selectedAccountInteractor;
    public final app.presenter.ContactUsPresenter contactUsInteractor;
    public final PropertyLabelSource nameFormatter;
    public final AnalyticsTracker analytics;
    /**
     * Set by onAccountLoaded; null before the account arrives.
     */
    public Account account;
    /**
     * Set by onContactUsLoaded; null until contact data arrives.
     */
    public ContactUs contactUs;

    public ContactUsPresenter(
            SignupView view, ApplicationState state,
            SelectedAccountInteractor getSelectedAccountInteractor,
            app.presenter.ContactUsPresenter getContactUsInteractor,
            PropertyLabelSource nameFormatter,
            AnalyticsTracker analytics) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(getSelectedAccountInteractor, "getSelectedAccountInteractor");
        Intrinsics.checkParameterIsNotNull(getContactUsInteractor, "getContactUsInteractor");
        Intrinsics.checkParameterIsNotNull(nameFormatter, "nameFormatter");
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        this.view = view;
        this.state = state;
        this.selectedAccountInteractor = getSelectedAccountInteractor;
        this.contactUsInteractor = getContactUsInteractor;
        this.nameFormatter = nameFormatter;
        this.analytics = analytics;
    }

    @Override
    public void onContactUsComplete() {
        view.onBack();
    }

    @Override
    public void onAccountLoaded(Account account) {
        Intrinsics.checkParameterIsNotNull(account, "account");
        this.account = account;
        view.onOpen(account.getAccountNumber());
        // Because this presenter is passed as the callback, onContactUsLoaded or onContactUsError
        // follows this call.
        contactUsInteractor.start(account.getAccountNumber(), this);
    }

    @Override
    public void onContactUsLoaded(ContactUs contactUs) {
        Intrinsics.checkParameterIsNotNull(contactUs, "contactUs");
        this.contactUs = contactUs;
        String phoneNumber = contactUs.getServices().getPhoneNumber();
        // Parsed once and reused as the fallback for every property without its own number.
        String parsedPhoneNumber = AppUtilsKt.extractParenthesized(phoneNumber);
        List<ContactUsProperties> bindings = contactUs.getProperties();

        view.onPair(phoneNumber, parsedPhoneNumber);
        view.showInfo(contactUs.getServices().getContactHours());

        if (bindings.isEmpty()) {
            this.view.onConfirm();
            return;
        }

        // onRefresh is called once before the per-property rows, and only when at least one
        // property exists.
        this.view.onRefresh();
        for (ContactUsProperties property : bindings) {
            String label = nameFormatter.contactUsLabel(property);
            // A non-empty own number selects onSave with company, extra info and that number
            // parsed separately; a null or empty one selects onSubmit with the account-wide number
            // and its parsed form.
            if (AppUtilsKt.isNotNullOrEmpty(property.getContactNumber())) {
                view.onSave(label, property.getIcp(),
                        property.getContactCompany(), property.getContactAdditionalInfo(),
                        property.getContactNumber(), AppUtilsKt.extractParenthesized(property.getContactNumber()),
                        property.getUtilityType());
            } else {
                view.onSubmit(label, property.getIcp(),
                        phoneNumber, parsedPhoneNumber, property.getUtilityType());
            }
        }
    }

    @Override
    public void onAccountError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.view.onFailure(e);
    }

    @Override
    public void onContactUsError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.view.onFailure(e);
    }

    public final void showOptionalMessage(final String optionalMessage) {
        // Null and empty strings are skipped, so onSelect receives only non-empty text.
        if ((null != optionalMessage) && (optionalMessage.length() != 0)) {
            this.view.onSelect(optionalMessage);
        }
    }
}
