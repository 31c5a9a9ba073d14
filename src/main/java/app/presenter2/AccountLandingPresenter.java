/*
 * Chooses one of four view callbacks for the selected account, checked in order: no pay-now
 * payment methods sends the first active property's consumer id to onProgress; otherwise a balance
 * above -1 gives onRetry, a top-up experience gives onRefreshComplete, and anything else gives
 * onDismiss. Nothing happens when no account is selected.
 */
package app.presenter2;

import android.content.res.Resources;

import java.util.List;

import app.core.state.ApplicationState;
import app.ui.contract.ReviewView;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Property;

/**
 * Picks where to send the user based on the selected account.
 */
public final class AccountLandingPresenter {
	public final ReviewView view;
    public final ApplicationState state;
	public final Resources resources;

	public AccountLandingPresenter(ReviewView view,
                                   ApplicationState state, Resources resources) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        this.view = view;
        this.state = state;
        this.resources = resources;
	}

	/**
	 * The title of the payment options screens.
	 */
	public final String getTitle() {
		return resources.getString(au.com.koganenergy.android.app.R.string.payment_options);
	}

	public final void redirect() {
		Account account = this.state.getSelectedAccount();
		if (account != null) {

            if (account.getPayNowPaymentMethods().isEmpty()) {
                ReviewView reviewView = this.view;
                List<Property> activeProperties = account.getActiveProperties();
                Intrinsics.checkExpressionValueIsNotNull(activeProperties, "it.activeProperties");
                // Kotlin's first throws NoSuchElementException on an empty list, so an account
                // with no pay-now methods must have at least one active property.
                Object firstProperty = CollectionsKt.first(activeProperties);
                Intrinsics.checkExpressionValueIsNotNull(firstProperty, "it.activeProperties.first()");
                reviewView.onProgress(((Property) firstProperty).getConsumerId());
            } else if (account.getBalance() > -1) {
                view.onRetry();
            } else if (account.getExperienceType().hasTopUp()) {
                view.onRefreshComplete();
            } else {
                view.onDismiss();
            }
		}
    }
}
