package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.ui.alerts2.UpdateAlertPresenter;

/**
 * Wraps a LegacyAlertDelegate. At construction it is passed to Intrinsics.checkNotNullParameter under the label
 * "legacyAlertViewDelegate".
 */
public final class LegacyAlertModule {
   public final UpdateAlertPresenter.LegacyAlertDelegate delegate;

   public LegacyAlertModule(UpdateAlertPresenter.LegacyAlertDelegate legacyAlertViewDelegate) {
      Intrinsics.checkNotNullParameter(legacyAlertViewDelegate, "legacyAlertViewDelegate");
      this.delegate = legacyAlertViewDelegate;
   }
}
