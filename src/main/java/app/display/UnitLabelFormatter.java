/*
 * Maps the billing unit of an account or meter register to a localised label string; both
 * interface methods delegate to unitLabel.
 */
package app.display;

import android.content.res.Resources;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.AccountModel;
import nz.co.alvorio.android.model.MeterRegister;

public class UnitLabelFormatter implements UnitLabelSource{
    public final Resources r;

    public UnitLabelFormatter(Resources r) {
        this.r = r;
    }

    @Override
    public String accountUnitLabel(AccountModel acct) {
        return unitLabel(acct.getBillingUnit());

    }

    @Override
    public String meterUnitLabel(MeterRegister detail) {
        return unitLabel(detail.getBillingUnit());
    }

    public final String unitLabel(String billingUnit) {
        // Matching is exact and case-sensitive: "kwh" or any other value yields an empty string,
        // and a null unit throws NullPointerException.
        switch (billingUnit) {
            case "kWh":
                return r.getString(R.string.kWh);
            case "MJ":
                return r.getString(R.string.MJ);
            case "Units":
                return r.getString(R.string.Units);
        }
        return "";
    }
}
