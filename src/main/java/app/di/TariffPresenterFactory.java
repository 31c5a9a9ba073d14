/*
 * Dagger factory that builds a SessionPresenter from the MessageTag in a PaymentDataHolder and an
 * otto Bus.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter2.SessionPresenter;


public final class TariffPresenterFactory implements Factory {
  public final PaymentDataHolder paymentData;

  public final Provider<com.squareup.otto.Bus> bus;

  public TariffPresenterFactory(PaymentDataHolder paymentData,
                                 Provider<com.squareup.otto.Bus> bus) {
    this.paymentData = paymentData;
    this.bus = bus;
  }

  @Override
  public Object get() {
    // The tag is read from the holder on each call, and the bus comes from its provider each time.
    return new SessionPresenter(paymentData.paymentData,
        bus.get());
  }

}
