/*
 * Supplies the app's object storage as a NoOpObjectStorage. Each get() resolves a File and a Gson
 * instance, null-checks the AppModule, then returns a new no-op store.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.io.File;
import java.util.Objects;


import app.ui.util.NoOpObjectStorage;

public final class FileStoreProvider implements Factory {
    public final AppModule module;
    public final Provider<File> fileProvider;
    public final Provider<com.google.gson.Gson> jsonProvider;

    public FileStoreProvider(AppModule appModule, Provider<File> fileProvider, Provider<com.google.gson.Gson> jsonProvider) {
        this.module = appModule;
        this.fileProvider = fileProvider;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        // Both dependencies are still resolved, though the no-op storage uses neither.
        File file = this.fileProvider.get();
        com.google.gson.Gson jsonParser = this.jsonProvider.get();
        // A null module fails here, after both providers have already been called.
        Objects.requireNonNull(appModule);
        return new NoOpObjectStorage();
    }
}
