/*
 * Returns the ErrorDispatcher2 from the module's homeActivity.getPresenter(), throwing
 * NullPointerException with a fixed message when that returns null; a null module or activity also
 * throws.
 */
package app.di;

import dagger.internal.Factory;
import app.errors.ErrorDispatcher2;
import java.util.Objects;

public final class PlanModelFactory implements Factory<ErrorDispatcher2> {

    public final HomeActivityModule module;

    public PlanModelFactory(HomeActivityModule module) {
        this.module = module;
    }

    @Override
    public ErrorDispatcher2 get() {
        return Objects.requireNonNull(
                module.homeActivity.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
