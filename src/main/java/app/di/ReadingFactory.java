package app.di;

import app.presenter.CustomerServicePresenter;
import app.presenter2.FeedbackPresenter;

public final class ReadingFactory implements l.b.b {
    public final ConfigHolder3 module;
    public final n.a.a<CustomerServicePresenter> readerProvider;

    public ReadingFactory(ConfigHolder3 module, n.a.a<CustomerServicePresenter> readerProvider) {
        this.module = module;
        this.readerProvider = readerProvider;
    }

    @Override
    public Object get() {
        ConfigHolder3 module = this.module;
        CustomerServicePresenter reader = this.readerProvider.get();
        // module.view is read on every call, so a null module throws NullPointerException only
        // after readerProvider.get() has run.
        return new FeedbackPresenter(module.view, reader);
    }
}
