/*
 * Sets the update-available alert fragment's presenter from a provider. It calls get once per
 * injection and rejects a null fragment first.
 */
package app.ui.alerts2;

import java.util.Objects;

import javax.inject.Provider;

import app.presenter2.AppUpdatePresenter2;
import dagger.MembersInjector;
import nz.co.alvorio.android.ui.alerts.UpdateAvailableAlertFragment;

public final class UpdateAvailableMembersInjector implements MembersInjector<UpdateAvailableAlertFragment> {
  /**
   * This supplies the AppUpdatePresenter2 that is placed in the fragment's presenter field.
   */
  public final Provider<AppUpdatePresenter2> updateStateProvider;

  public UpdateAvailableMembersInjector(Provider<AppUpdatePresenter2> updateStateProvider) {
    this.updateStateProvider = updateStateProvider;
  }

  @Override
  public void injectMembers(UpdateAvailableAlertFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = updateStateProvider.get();
  }
}
