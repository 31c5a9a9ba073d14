/*
 * Produces an AccountPeriodsHolder from an AssetJsonLoader and a SchedulerProvider, both pulled
 * from providers on each get() call. The ProfileModuleHolder is stored only so that get() can fail
 * if it is null; its WidgetTag is never passed on.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.AccountPeriodsHolder;
import app.schedulers.SchedulerProvider;
import app.ui.util.AssetJsonLoader;
import java.util.Objects;

public final class MessageInteractorFactory implements Factory<AccountPeriodsHolder> {

    public final ProfileModuleHolder module;
    public final Provider<AssetJsonLoader> messageProvider;
    public final Provider<SchedulerProvider> tokenProvider;

    public MessageInteractorFactory(ProfileModuleHolder module,
                              Provider<AssetJsonLoader> messageProvider,
                              Provider<SchedulerProvider> tokenProvider) {
        this.module = module;
        this.messageProvider = messageProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public AccountPeriodsHolder get() {
        final AssetJsonLoader jsonLoader = messageProvider.get();
        final SchedulerProvider schedulerProvider = tokenProvider.get();
        // This check runs after both provider calls, so a null module shows up as
        // NullPointerException only once the JSON loader and the scheduler have been fetched.
        Objects.requireNonNull(module);
        return new AccountPeriodsHolder(
                jsonLoader,
                schedulerProvider
        );
    }
}
