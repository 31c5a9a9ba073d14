package app.di;

import app.ui.accountselector.cards.AccountCardPresenter;

public final class UsageDisplayFactory implements l.b.b {
    public final PaymentModuleArgs module;

    public UsageDisplayFactory(PaymentModuleArgs module) {
        this.module = module;
    }

    @Override
    public Object get() {
        PaymentModuleArgs module = this.module;
        // accountCardView is read from the module on every call, and a null module throws
        // NullPointerException.
        return new AccountCardPresenter(module.accountCardView);
    }
}
