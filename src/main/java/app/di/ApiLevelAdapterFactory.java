/*
 * Chooses a security checker by platform version and hands it the provided Context; every get()
 * builds a new checker.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import android.os.Build;

import java.util.Objects;

import app.settings.DeviceSecurityChecker;
import app.ui.settings.ModernSecurityChecker;

public final class ApiLevelAdapterFactory implements Factory {
    public final ApplicationModule module;
    public final Provider<Context> contextProvider;

    public ApiLevelAdapterFactory(ApplicationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        ApplicationModule module = this.module;
        Context context = this.contextProvider.get();
        // A null module throws here, after the context provider has already been queried.
        Objects.requireNonNull(module);
        // Evaluated on the running device for each call: SDK_INT 27 yields DeviceSecurityChecker,
        // 28 or above yields ModernSecurityChecker.
        return Build.VERSION.SDK_INT >= 28 ? new ModernSecurityChecker(context) : new DeviceSecurityChecker(context);
    }
}
