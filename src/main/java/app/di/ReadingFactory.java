package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.CustomerServicePresenter;
import app.presenter2.FeedbackPresenter;

public final class ReadingFactory implements Factory {
    public final ConfigHolder3 module;
    public final Provider<CustomerServicePresenter> readerProvider;

    public ReadingFactory(ConfigHolder3 module, Provider<CustomerServicePresenter> readerProvider) {
        this.module = module;
        this.readerProvider = readerProvider;
    }

    @Override
    public Object get() {
        ConfigHolder3 module = this.module;
        CustomerServicePresenter reader = this.readerProvider.get();
        // module.configStore is read on every call, so a null module throws NullPointerException only
        // after readerProvider.get() has run.
        return new FeedbackPresenter(module.configStore, reader);
    }
}
