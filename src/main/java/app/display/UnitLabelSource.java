/*
 * Declares how accounts and meter registers get their billing-unit labels; UnitLabelFormatter
 * implements it.
 */
package app.display;

import nz.co.alvorio.android.model.AccountModel;
import nz.co.alvorio.android.model.MeterRegister;

public interface UnitLabelSource {
    String accountUnitLabel(AccountModel acct);
    String meterUnitLabel(MeterRegister detail);
}
