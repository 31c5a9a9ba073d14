package app.di;

import app.presenter.AccountPeriodsHolder;
import app.schedulers.SchedulerProvider;
import app.ui.util.AssetJsonLoader;
import java.util.Objects;
import n.a.a;

public final class MessageInteractorFactory implements l.b.b<AccountPeriodsHolder> {

    public final ProfileModuleHolder module;
    public final a<AssetJsonLoader> messageProvider;
    public final a<SchedulerProvider> tokenProvider;

    public MessageInteractorFactory(ProfileModuleHolder module,
                              a<AssetJsonLoader> messageProvider,
                              a<SchedulerProvider> tokenProvider) {
        this.module = module;
        this.messageProvider = messageProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public AccountPeriodsHolder get() {
        final AssetJsonLoader jsonLoader = messageProvider.get();
        final SchedulerProvider schedulerProvider = tokenProvider.get();
        // ProfileModuleHolder is only null-checked, and its WidgetTag is never read. The check
        // runs after both providers have been queried.
        Objects.requireNonNull(module);
        return new AccountPeriodsHolder(
                jsonLoader,
                schedulerProvider
        );
    }
}
