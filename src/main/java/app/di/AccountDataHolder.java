/*
 * Wraps one JobTag in a final field set once at construction.
 */
package app.di;

import app.ui.contract.JobTag;

public class AccountDataHolder {

  public final JobTag accountData;

  public AccountDataHolder(JobTag accountData) {
    this.accountData = accountData;
  }
}
