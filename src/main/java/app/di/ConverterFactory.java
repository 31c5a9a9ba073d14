/*
 * Dagger factory that builds a FormBodyConverter from the LogTag module and the provided Gson,
 * passing that same Gson instance both to the parent converter and as the converter's own encoder.
 */
package app.di;

import com.google.gson.Gson;

import java.util.Objects;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConverterFactory implements Factory {
    public final LogTag module;

    public final Provider<Gson> gson;

    public ConverterFactory(
            LogTag module,
            Provider<Gson> gson) {
        this.module = module;
        this.gson = gson;
    }

    @Override
    public Object get() {
        LogTag module = this.module;
        Gson gson = this.gson.get();
        Objects.requireNonNull(module);
        return new FormBodyConverter(module, gson, gson);
    }
}
