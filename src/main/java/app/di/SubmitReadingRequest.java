package app.di;

import nz.co.alvorio.android.model.MeterRegister;

import app.ui.contract.UserTag;

/**
 * The meter reading entry view with the reading details it was opened for; DataPresenterFactory
 * passes them to the MeterReadingPresenter in this order.
 */
public final class SubmitReadingRequest {
  public final UserTag view;
  public final boolean accountId;
  public final int meterId;
  public final boolean registerId;
  public final int registerType;
  public final boolean lastReading;
  public final MeterRegister lastReadingDate;
  public final String readingType;

  public SubmitReadingRequest(UserTag view, boolean accountId, int meterId, boolean registerId, int registerType,
      boolean lastReading, MeterRegister lastReadingDate, String readingType) {
    this.view = view;
    this.accountId = accountId;
    this.meterId = meterId;
    this.registerId = registerId;
    this.registerType = registerType;
    this.lastReading = lastReading;
    this.lastReadingDate = lastReadingDate;
    this.readingType = readingType;
  }
}
