/*
 * Holds a MeterReadingComponent given at construction and exposes it as a final field.
 */
package app.di;

import app.meter.injection.MeterReadingComponent;

public class DelegateModule {
   public final MeterReadingComponent delegate;

   public DelegateModule(MeterReadingComponent delegate) {
      this.delegate = delegate;
   }
}
