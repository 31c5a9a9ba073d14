/*
 * Builds an EnvironmentContext that pairs the static AlvorioApplication.environment with the
 * injected application instance. The ServicesModuleHolder is only null-checked.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

import nz.co.alvorio.android.core.Environment;
import nz.co.alvorio.android.core.AlvorioApplication;

import app.core.state.EnvironmentContext;

public final class EnvironmentFactory implements Factory {
    public final ServicesModuleHolder servicesModule;
    public final Provider<AlvorioApplication> application;

    public EnvironmentFactory(ServicesModuleHolder servicesModule,
                              Provider<AlvorioApplication> application) {
        this.servicesModule = servicesModule;
        this.application = application;
    }

    @Override public Object get() {
        ServicesModuleHolder module = servicesModule;
        AlvorioApplication application = this.application.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(application);
        // The environment is read from the static field, not from the injected instance, so each
        // call sees whatever that field holds at call time.
        Environment environment = AlvorioApplication.environment;
        return new EnvironmentContext(environment, application);
    }
}
