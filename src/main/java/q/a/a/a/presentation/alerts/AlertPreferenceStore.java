/*
 * Decides whether promotion alerts and their snackbar should show. The test is whether the
 * customer's friend-get-friend promotion id differs from the one saved in shared preferences.
 * initPromotionId stores the first id seen as a baseline, and savePromotionId overwrites it with
 * the current id. Until an id is stored, and while the customer has no promotion id, nothing
 * counts as changed.
 */
package q.a.a.a.presentation.alerts;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.content.res.Resources;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.Customer;


import app.core.state.ApplicationState;

public final class AlertPreferenceStore implements AlertPreferences {

    public final ApplicationState state;

    public final SharedPreferences sharedPreferences;

    public final Resources resources;

    public AlertPreferenceStore(
            final ApplicationState state,
            final SharedPreferences sharedPreferences,
            final Resources resources
    ) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.state = state;
        this.sharedPreferences = sharedPreferences;
        this.resources = resources;
    }

    @Override
    public boolean isAlertsEnabled() {
        // Both a changed promotion and the alerts preference must hold; the preference falls back
        // to the boolean resource when never set.
        return hasPromotionChanged() && sharedPreferences.getBoolean(resources.getString(R.string.pref_switch_your_mates_alerts_enabled), resources.getBoolean(R.bool.pref_switch_your_mates_alerts_enabled_default));
    }

    @Override
    public boolean shouldShowSnackbar() {
        // The snackbar shows on every promotion change until markSnackbarShown sets the flag,
        // which nothing here resets.
        return hasPromotionChanged() && !sharedPreferences.getBoolean("USER_ALREADY_SAW_MANAGE_ALERTS_SNACKBAR_MESSAGE", false);
    }

    @Override
    public void markSnackbarShown() {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        // apply() writes asynchronously, so the flag is readable at once but may reach disk later.
        editor.putBoolean("USER_ALREADY_SAW_MANAGE_ALERTS_SNACKBAR_MESSAGE", true).apply();
    }

    @Override
    public void savePromotionId() {
        final Customer customer = state.getCustomer();
        Number promotionId = customer != null &&  customer.getFriendGetFriend() != null ? customer.getFriendGetFriend().getPromotionId() : null;
        if (promotionId != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
                    // intValue() truncates the Number to an int before saving.
                    editor.putInt("PROMOTION_ID", promotionId.intValue()).apply();
        }
    }

    @Override
    public void initPromotionId() {
        // -1 marks that no id is stored, so only a missing baseline gets saved.
        if (sharedPreferences.getInt("PROMOTION_ID", -1) == -1) {
            savePromotionId();
        }
    }

    public final boolean hasPromotionChanged() {
        final Customer customer = state.getCustomer();
        final Number newPromotionId = customer != null && customer.getFriendGetFriend() != null ? customer.getFriendGetFriend().getPromotionId() : null;
        if (newPromotionId == null) {
            return false;
        }
        final int oldPromotionId =  sharedPreferences.getInt("PROMOTION_ID", -1);
        // E.g. stored 5 and current 6 gives true, while stored -1 gives false.
        return oldPromotionId != -1 && oldPromotionId != newPromotionId.intValue();
    }
}
