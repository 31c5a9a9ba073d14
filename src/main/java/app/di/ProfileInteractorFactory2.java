/*
 * Builds a new BooleanRequestInteractor on each get() and gives it only the SchedulerProvider
 * fetched at that moment. The constructor stores references and resolves nothing.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.BooleanRequestInteractor;
import app.schedulers.SchedulerProvider;

public final class ProfileInteractorFactory2 implements Factory {
  public final ContractModule module;

  public final Provider<SchedulerProvider> schedulerProvider;

  public ProfileInteractorFactory2(ContractModule module,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    return new BooleanRequestInteractor(schedulerProvider.get());
  }
}
