package app.ui.alerts2;

import nz.co.alvorio.android.model.TestableAnnotation;

import app.core.state.Lifecycle2;
import app.crashreporting.CrashReporter;

/**
 * Maps an update alert's two buttons onto a legacy alert delegate: the primary action shows the
 * legacy alert and the secondary action hides it. The constructor hands the finished presenter to
 * the lifecycle object's onEvent.
 */
@TestableAnnotation
public class UpdateAlertPresenter implements UpdateAlertListener.UpdateAlertCallbacks {

  public interface LegacyAlertDelegate {
    void showLegacyAlert();

    void hideLegacyAlert();
  }

  public final LegacyAlertDelegate alertDelegate;
  public final CrashReporter crashReporting;
  public final Lifecycle2 appUpdateDelegate;

  public UpdateAlertPresenter(LegacyAlertDelegate legacyAlertViewDelegate,
      CrashReporter crashReporting,
      Lifecycle2 appUpdateDelegate) {
    this.alertDelegate = legacyAlertViewDelegate;
    this.crashReporting = crashReporting;
    this.appUpdateDelegate = appUpdateDelegate;

    // This runs last, so if onEvent calls back into this object, all fields are already assigned.
    this.appUpdateDelegate.onEvent(this);
  }

  @Override
  public void onPrimaryAction() {
    alertDelegate.showLegacyAlert();
  }

  @Override
  public void onSecondaryAction() {
    alertDelegate.hideLegacyAlert();
  }
}
