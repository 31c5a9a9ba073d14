/*
 * Dagger factory that wraps the AlertRepository from its provider in a new AlertsPresenter on
 * every get call, with no module and no null checks.
 */
package app.di;

import app.presenter.AlertsPresenter;
import app.repository.AlertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenStateFactory implements Factory {
    public final Provider<AlertRepository> state;

    public ScreenStateFactory(Provider<AlertRepository> state) {
        this.state = state;
    }

    @Override
    public Object get() {
        AlertRepository alertRepository = state.get();
        return new AlertsPresenter(alertRepository);
    }
}
