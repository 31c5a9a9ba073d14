/*
 * Returns a new EmailValidator on each get(), after requiring a non-null module.
 */
package app.di;

import dagger.internal.Factory;
import java.util.Objects;

import app.ui.util.EmailValidator;

public final class ClockAdapterFactory implements Factory {
    public final ServicesModuleHolder module;

    public ClockAdapterFactory(ServicesModuleHolder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(this.module);
        return new EmailValidator();
    }
}
