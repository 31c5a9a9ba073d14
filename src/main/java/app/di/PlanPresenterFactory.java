/*
 * Dagger factory that creates a SavingsSummaryPresenter from the storage data held by a
 * StorageDataHolder, plus an AccountsPresenter, an AccountSelector and the ApplicationState. All
 * three collaborators are taken from providers on each get() call.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.core.state.ApplicationState;
import app.display.AccountSelector;
import app.presenter.AccountsPresenter;
import app.presenter2.SavingsSummaryPresenter;

public final class PlanPresenterFactory implements Factory {
    public final StorageDataHolder planModule;
    public final Provider<AccountsPresenter> planRepository;
    public final Provider<AccountSelector> planStore;
    /**
     * This provider supplies the ApplicationState, which becomes the presenter's last argument.
     */
    public final Provider<ApplicationState> analyticsTracker;

    public PlanPresenterFactory(StorageDataHolder planModule,
                                Provider<AccountsPresenter> planRepository,
                                Provider<AccountSelector> planStore,
                                Provider<ApplicationState> analyticsTracker) {
        this.planModule = planModule;
        this.planRepository = planRepository;
        this.planStore = planStore;
        this.analyticsTracker = analyticsTracker;
    }

    @Override public Object get() {
        StorageDataHolder module = planModule;
        AccountsPresenter planRepository = this.planRepository.get();
        AccountSelector planStore = this.planStore.get();
        ApplicationState analyticsTracker = this.analyticsTracker.get();
        // No null check guards the module, so a null module throws when storageData is read, after
        // the three providers have run.
        return new SavingsSummaryPresenter(module.storageData,
                planRepository, planStore, analyticsTracker);
    }
}
