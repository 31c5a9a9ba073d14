package app.ui.alerts2;

import java.util.Objects;

import javax.inject.Provider;

import app.presenter2.AppUpdatePresenter;
import dagger.MembersInjector;
import nz.co.alvorio.android.ui.alerts.InstallUpdateAlertFragment;

/**
 * Sets the install-update alert fragment's presenter from a provider, after checking that the
 * fragment is not null.
 */
public final class InstallUpdateAlertMembersInjector implements MembersInjector<InstallUpdateAlertFragment> {
  /**
   * This provider supplies the AppUpdatePresenter that is placed in the fragment's presenter
   * field.
   */
  public final Provider<AppUpdatePresenter> userPreferencesProvider;

  public InstallUpdateAlertMembersInjector(Provider<AppUpdatePresenter> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public void injectMembers(InstallUpdateAlertFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The provider is asked once per injection, so scoping decides whether fragments share a
    // presenter.
    instance.presenter = userPreferencesProvider.get();
  }
}
