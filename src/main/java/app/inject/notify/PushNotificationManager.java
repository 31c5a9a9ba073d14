/*
 * Starts the Airship SDK on construction and turns a received notification into a navigation
 * Intent. The constructor stores its collaborators and calls configureAirship, which styles
 * notifications and enables push. consumePushIntent passes the fields of pendingNotification to
 * buildIntent, then clears it. buildIntent first updates the shared ApplicationState selection,
 * clearing the customer when the property or account changes. It then picks the target activity
 * from the destination's ordinal and copies its extras into the Intent.
 */
package app.inject.notify;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import au.com.koganenergy.android.app.R;

import java.io.Serializable;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;
import com.urbanairship.push.notifications.DefaultNotificationFactory;

import nz.co.alvorio.android.core.Environment;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.model.Destination;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.meter.MeterReadingDoneActivity;
import nz.co.alvorio.android.ui.timeline.TimelineActivity;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.core.state.DataRefresher;
import app.notifications.NotificationService;

/**
 * Configures push notifications and builds the intents that route the user
 * from a received push notification.
 */
public class PushNotificationManager {

    public final ApplicationState selectionState;
    public final DataRefresher router;
    public final TimeoutDetector timeoutDetector;
    public final AnalyticsTracker analyticsTracker;
    public final NotificationService accountSelector;

    /**
     * Is never given a notification within this class; consumePushIntent reads it and resets it to
     * null, so each pending notification yields at most one Intent.
     */
    public NotificationExtras pendingNotification;

    public PushNotificationManager(AlvorioApplication application,
                                   ApplicationState selectionState,
                                   DataRefresher router,
                                   TimeoutDetector timeoutDetector,
                                   AnalyticsTracker analyticsTracker,
                                   NotificationService accountSelector)
    {
        this.selectionState = selectionState;
        this.router = router;
        this.timeoutDetector = timeoutDetector;
        this.analyticsTracker = analyticsTracker;
        this.accountSelector = accountSelector;
        // configureAirship reads the static AlvorioApplication.environment at this moment, so
        // production mode reflects that value as it stands when this object is built.
        configureAirship(application, AlvorioApplication.environment);
    }

    /**
     * Decides the <code>Intent</code> destination based on the notification
     * values and updates the selected consumer or account.
     *
     * @param context context needed to build the intent
     * @param consumer the consumer id to select
     * @param accountNumber the account number to select
     * @param destination the destination of the notification
     * @param itemId the item id of the notification
     *
     * @return intent with navigation context
     */
    @SuppressWarnings("deprecation")
    public Intent buildIntent(final Context context,
                              final int consumer,
                              final String accountNumber,
                              final Destination destination,
                              final int itemId)
    {
        Class<?> destinationClass;
        Bundle activityExtras = new Bundle();

        // Relies on UAirship holding the application context, which configureAirship supplied
        // through takeOff during construction.
        AlvorioApplication application = AlvorioApplication.getInstance(UAirship.getApplicationContext());

        // A positive consumer that differs from the selected one wins, and the account branch is
        // skipped even if the account also differs. Example: consumer 7 with 3 selected switches
        // to property 7 and leaves the account alone. Consumer -1, the NotificationExtras default
        // when 'c' is absent, falls through to the account check.
        if (consumer > 0 && selectionState.getSelectedPropertyConsumerId() != consumer) {
            selectionState.setSelectedPropertyId(consumer);

            application.userState.clearCustomer();

        } else if (accountNumber != null && !accountNumber.equals(
                selectionState.getSelectedAccountNumber()))
        {
            String.format("Update selected account number to %s", accountNumber);
            // Updates the account in memory and in saved state, flags the change, and sets the
            // selected property id to -1 before the customer is cleared.
            selectionState.selectedAccountNumber = accountNumber;
            selectionState.saveSelectedAccountNumber(accountNumber);
            selectionState.setAccountChanged(true);
            selectionState.setSelectedPropertyId(-1);

            application.userState.clearCustomer();
        }

        // Destinations are matched by their ordinal position
        switch (destination.ordinal()) {

            // Ordinal 2 opens MeterReadingDoneActivity with the consumer id as an Integer extra;
            // reordering the Destination constants changes every case here.
            case 2:
                destinationClass = MeterReadingDoneActivity.class;
                activityExtras.putInt("extra_consumer_id",
                        consumer);
                break;

            case 1:
                destinationClass = HomeActivity.class;
                selectionState.mLastPropertyId = itemId;
                break;

            case 4:
            case 5:
               destinationClass = TimelineActivity.class;
               // Ordinals 4 and 5 share this branch. A null account number is stored as null and
               // then dropped by the copy loop, since null matches no instanceof check.
               activityExtras.putString("extra_account_number", accountNumber);
               break;

            default:
                destinationClass = HomeActivity.class;
                break;
        }

        final Intent intent = new Intent(context, destinationClass);
        // Copies the bundle into the Intent by runtime type; only String and Integer values are
        // placed above, and a value of none of the four types is skipped.
        for (final String key : activityExtras.keySet()) {
            final Object value = activityExtras.get(key);

            if (value instanceof String) {
                intent.putExtra(key, (String) value);

            } else if (value instanceof Boolean) {
                intent.putExtra(key, ((Boolean) value).booleanValue());

            } else if (value instanceof Integer) {
                intent.putExtra(key, ((Integer) value).intValue());

            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            }
        }

        return intent;
    }

    /**
     * Builds the intent for the pending notification, if any, and clears it.
     */
    public Intent consumePushIntent(final Context context) {
        if (pendingNotification != null) {
            // Passes categoryId as the consumer argument and marks the Intent as coming from a
            // push with a true boolean extra.
            final Intent intent = buildIntent(context,
                    pendingNotification.categoryId,
                    pendingNotification.accountNumber,
                    pendingNotification.destination,
                    pendingNotification.itemId
            ).putExtra("INTENT_IS_FROM_PUSH_BROKER", true);

            // Cleared only after buildIntent returns, so an exception there leaves the
            // notification pending for the next call.
            pendingNotification = null;
            return intent;
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    public void configureAirship(final Application application, final Environment environment) {
        // Any environment other than PRODUCTION, including null, yields false.
        final boolean isProduction = environment == Environment.PRODUCTION;

        AirshipConfigOptions.Builder airshipConfig = new AirshipConfigOptions.Builder();
        // A failure reading airshipconfig.properties is caught and ignored, and setup continues
        // with the builder as it stands.
        try {
            airshipConfig.applyProperties(application, "airshipconfig.properties");
        } catch (Exception e) { }
        airshipConfig.setInProduction(isProduction);
        // takeOff must come before the UAirship.shared calls below, which need the SDK to have
        // taken off.
        UAirship.takeOff(application, airshipConfig.build(), null);

        // Notification Configuration

        DefaultNotificationFactory config = (DefaultNotificationFactory) UAirship.shared().getPushManager().getNotificationFactory();

        // Set the brand name string
        config.setTitleId(R.string.brand_name);

        // Set the brand colour
        config.setColor(application.getColor(R.color.brand));

        config.setSmallIconId(R.drawable.ic_notification);
        config.setLargeIcon(R.drawable.ic_insights_bolt);

        // Enable push and user notifications
        PushManager push = UAirship.shared().getPushManager();

        push.setPushEnabled(true);

        PushManager userNotifications = UAirship.shared().getPushManager();
        userNotifications.setUserNotificationsEnabled(true);

        UAirship.shared().getPushManager().getChannelId();
    }
}
