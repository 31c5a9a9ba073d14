/*
 * Supplies the TimeZone named by the server_timezone string resource. The ConfigHolder2 is only
 * null-checked.
 */
package app.di;

import android.content.Context;

import au.com.koganenergy.android.app.R;

import java.util.Objects;
import java.util.TimeZone;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TimeZoneFactory implements Factory {
    public final ConfigHolder2 appModule;
    public final Provider<Context> appContext;

    public TimeZoneFactory(ConfigHolder2 appModule,
                           Provider<Context> appContext) {
        this.appModule = appModule;
        this.appContext = appContext;
    }

    @Override public Object get() {
        ConfigHolder2 module = appModule;
        Context context = appContext.get();
        Objects.requireNonNull(module);
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a mistyped resource
        // value yields GMT instead of failing. The null check below therefore only guards against
        // the library itself returning null.
        TimeZone timeZone = TimeZone.getTimeZone(context.getString(R.string.server_timezone));
        Objects.requireNonNull(timeZone, "Cannot return null from a non-@Nullable @Provides method");
        return timeZone;
    }
}
