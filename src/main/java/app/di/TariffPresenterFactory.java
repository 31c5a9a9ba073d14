package app.di;

import app.presenter2.SessionPresenter;

import n.a.a;

/**
 * Builds a SessionPresenter from the holder's paymentData and the bus.
 */
public final class TariffPresenterFactory implements l.b.b {
  public final PaymentDataHolder paymentData;

  public final a<k.h.a.b> bus;

  public TariffPresenterFactory(PaymentDataHolder paymentData,
                                 a<k.h.a.b> bus) {
    this.paymentData = paymentData;
    this.bus = bus;
  }

  @Override
  public Object get() {
    return new SessionPresenter(paymentData.paymentData,
        bus.get());
  }

}
