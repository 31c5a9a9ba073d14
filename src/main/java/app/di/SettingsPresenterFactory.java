/*
 * Dagger factory that builds a DevelopmentSettingsPresenter from the client held by its ApiHolder2
 * plus a provided ApplicationState and DataRequest. Because ApiHolder2.client is mutable, each get
 * passes whatever client the holder has at that moment.
 */
package app.di;

import app.core.state.ApplicationState;
import app.session.contracts.DataRequest;
import app.presenter2.DevelopmentSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory {
    public final ApiHolder2 holder;

    public final Provider<ApplicationState> context;

    public final Provider<DataRequest> settings;

    public SettingsPresenterFactory(
            ApiHolder2 holder,
            Provider<ApplicationState> context,
            Provider<DataRequest> settings) {
        this.holder = holder;
        this.context = context;
        this.settings = settings;
    }

    @Override
    public Object get() {
        ApiHolder2 apiHolder2 = this.holder;
        ApplicationState applicationState = this.context.get();
        DataRequest dataRequest = this.settings.get();
        // A null holder throws here, after both providers have already been queried.
        return new DevelopmentSettingsPresenter(apiHolder2.client,applicationState,dataRequest);
    }
}
