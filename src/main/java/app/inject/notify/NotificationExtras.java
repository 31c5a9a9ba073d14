package app.inject.notify;

import android.os.Bundle;

import nz.co.alvorio.android.model.Destination;
import nz.co.alvorio.android.model.DestinationUtils;

import app.core.constants.BundleUtils;

/**
 * Stores the information necessary to route/navigate the user to the correct
 * context.
 */
public class NotificationExtras {
    public final int categoryId;
    public final int itemId;
    public final int eventObjectId;
    public final String accountNumber;
    public final Destination destination;

    /**
     * Constructor to populate a notification given the extras in the Bundle).
     *
     * @param extras a Bundle of extras from which we can populate this Object.
     * @throws IllegalArgumentException if the destination parameter is not
     *                                  provided.
     */
    public NotificationExtras(final Bundle extras) throws IllegalArgumentException {
        // Only the presence of the key is checked. A key mapped to null still passes and is read
        // through the fallback below.
        if (!extras.containsKey("d")) {
            throw new IllegalArgumentException(
                    "Required notification extra 'd' is null or empty");
        }

        // The destination id is read with 0 as the fallback.
        this.destination =
                DestinationUtils.buildDestinationFromDestinationId(BundleUtils.getInteger2(extras, "d", 0));
        String accountNumber = extras.getString("a");
        this.accountNumber = accountNumber != null ? accountNumber : null;
        // A missing id reads as -1, which callers treat as "not given". For example, a -1 category
        // skips the consumer switch in buildIntent.
        this.categoryId = BundleUtils.getInteger2(extras, "c", -1);
        this.itemId = BundleUtils.getInteger2(extras, "i", -1);
        this.eventObjectId = BundleUtils.getInteger2(extras, "event_object_id", -1);
    }
}
