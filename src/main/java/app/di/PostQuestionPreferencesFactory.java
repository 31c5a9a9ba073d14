package app.di;

import android.content.SharedPreferences;
import app.presenter.PinStore;
import java.util.Objects;
import n.a.a;

public final class PostQuestionPreferencesFactory implements l.b.b<PinStore> {

    public final ContractModule module;
    public final a<SharedPreferences> preferencesProvider;

    public PostQuestionPreferencesFactory(ContractModule module, a<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public PinStore get() {
        final SharedPreferences preferences = preferencesProvider.get();
        // module is only checked for null and never used. The preferences provider has already
        // been queried by the time a null module throws.
        Objects.requireNonNull(module);
        return new PinStore(preferences);
    }
}
