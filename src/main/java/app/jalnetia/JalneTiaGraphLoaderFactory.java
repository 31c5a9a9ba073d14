/*
 * Dagger factory whose get reads a JalneTiaApi and a SchedulerProvider from their providers on
 * every call. It returns a new DailyUsagePresenter each time, so two calls never share a presenter
 * instance.
 */
package app.jalnetia;

import app.schedulers.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class JalneTiaGraphLoaderFactory implements Factory
{
    public final ChartDependencies module;
    public final Provider<JalneTiaApi> jalneTiaApiProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    public JalneTiaGraphLoaderFactory(ChartDependencies module, Provider<JalneTiaApi> jalneTiaApiProvider, Provider<SchedulerProvider> schedulerProvider)
    {
        this.module = module;
        this.jalneTiaApiProvider = jalneTiaApiProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get()
    {
        JalneTiaApi jalneTiaApi = jalneTiaApiProvider.get();
        SchedulerProvider schedulers = schedulerProvider.get();
        return new DailyUsagePresenter(jalneTiaApi, schedulers);
    }
}
