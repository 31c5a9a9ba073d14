/*
 * Fills an alert view's presenter field from a provider. Each injection calls get once, so whether
 * views share one presenter depends on how the provider is scoped.
 */
package app.ui.alerts2;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;
import nz.co.alvorio.android.ui.alerts.AlertView;

public final class AlertViewMembersInjector implements MembersInjector<AlertView> {
  public final Provider<AlertPresenter> presenterProvider;

  public AlertViewMembersInjector(Provider<AlertPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AlertView instance) {
    // A null instance throws NullPointerException before any field is set.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.alertPresenter = presenterProvider.get();
  }
}
