/*
 * Returns a new EmptyHolder on each get() call after checking that the ModuleZero it holds is
 * non-null; the module is not otherwise used.
 */
package app.di;

import dagger.internal.Factory;
import app.ui.util.EmptyHolder;
import java.util.Objects;

public final class PreferencesInteractorFactory implements Factory<EmptyHolder> {

    public final ModuleZero module;

    public PreferencesInteractorFactory(ModuleZero module) {
        this.module = module;
    }

    @Override
    public EmptyHolder get() {
        Objects.requireNonNull(module);
        return new EmptyHolder();
    }
}
