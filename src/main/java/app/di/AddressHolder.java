/*
 * Carries a GetItInFutureView for injection; the field is public and can be reassigned after
 * construction.
 */
package app.di;

import app.ui.contract.GetItInFutureView;

public class AddressHolder {
  public GetItInFutureView address;

  public AddressHolder(GetItInFutureView address) {
    this.address = address;
  }
}
