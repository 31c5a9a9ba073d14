package app.di;

import app.presenter.BooleanRequestInteractor;
import app.schedulers.SchedulerProvider;

public final class ProfileInteractorFactory2 implements l.b.b {
  public final ContractModule module;

  public final n.a.a<SchedulerProvider> schedulerProvider;

  public ProfileInteractorFactory2(ContractModule module,
      n.a.a<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Each get() builds a new BooleanRequestInteractor; its only dependency is the scheduler.
    return new BooleanRequestInteractor(schedulerProvider.get());
  }
}
