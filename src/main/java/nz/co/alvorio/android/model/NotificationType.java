/*
 * String constants that name notification types. The annotation has source retention, so it can
 * mark String values in source but is not present at run time.
 */
package nz.co.alvorio.android.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NotificationType {
    /**
     * Each value is the lower-case text form of its constant's name.
     */
    public static final String LOW_POWER_BALANCE = "low_power_balance";
    public static final String NEW_PRODUCT_AVAILABLE = "new_product_available";
    public static final String ESTIMATE_FINAL_BILL_REMINDER = "estimate_final_bill_reminder";
    public static final String FRIEND_REFERRAL_BONUS_GRANTED = "friend_referral_bonus_granted";
    public static final String AUTO_PURCHASE_PENDING = "auto_purchase_pending";
    public static final String AUTO_PAYMENT_PENDING = "auto_payment_pending";
    public static final String METER_READ_IS_SCHEDULED = "meter_read_is_scheduled";
}
