/*
 * Declares the queries an account answers: its number, utility type and billing unit, its active
 * and open property lists, one property by consumer id, and monthly-invoicing and multi-property
 * flags.
 */
package nz.co.alvorio.android.model;

import java.util.List;

/**
 * Read side of an account.
 */
public interface AccountModel {
    String getAccountNumber();

    String getAccountUtilityType();

    List<Property> getActiveProperties();

    String getBillingUnit();

    String getExperience();

    List<Property> getOpenProperties();

    String getPowerCopy();

    Property getProperty(int consumerId, boolean allowExpired);

    boolean hasMultipleActiveProperties();

    boolean isInvoicedMonthly();
}
