/*
 * Provides the app's SharedPreferences, preferring an encrypted store opened through
 * EncryptedPreferencesOpener and falling back to the plain store when that fails. Both file names
 * come from string resources. The plain file is opened first and is passed to every openEncrypted
 * call. Each failure is reported through recordException before the next step runs.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;

import au.com.koganenergy.android.app.R;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.crashreporting.LoggingCrashReporter;
import app.display.EncryptedPreferencesOpener;

public final class EncryptedPreferencesFactory implements Factory {
    public final ApplicationModule appModule;
    public final Provider<Context> appContext;
    public final Provider<LoggingCrashReporter> keyStore;

    public EncryptedPreferencesFactory(ApplicationModule appModule,
                                       Provider<Context> appContext,
                                       Provider<LoggingCrashReporter> keyStore) {
        this.appModule = appModule;
        this.appContext = appContext;
        this.keyStore = keyStore;
    }

    @Override public Object get() {
        ApplicationModule module = appModule;
        Context context = appContext.get();
        LoggingCrashReporter crashReporting = keyStore.get();
        Objects.requireNonNull(module);
        EncryptedPreferencesOpener opener = new EncryptedPreferencesOpener(context, crashReporting);
        // Both names are read from resources, so changing either string changes which stored
        // preferences are found.
        String encryptedFileName = context.getString(R.string.preferencesEncrypted_fileName);
        String unencryptedFileName = context.getString(R.string.preferences_fileName);
        Intrinsics.checkNotNullParameter(encryptedFileName, "encryptedFileName");
        Intrinsics.checkNotNullParameter(unencryptedFileName, "unencryptedFilename");
        // Mode 0 is Context.MODE_PRIVATE. This plain store is passed to openEncrypted, and it is
        // also the value returned if both attempts fail.
        SharedPreferences sharedPreferences = opener.c.getSharedPreferences(unencryptedFileName, 0);
        // If the encrypted file cannot be opened it is cleared and retried; failing that, the plain preferences are returned.
        try {
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "unencryptedPrefs");
            // The variable is reassigned only when openEncrypted returns. If it throws, the
            // variable still refers to the plain store.
            sharedPreferences = opener.openEncrypted(encryptedFileName, sharedPreferences);
        } catch (Exception e) {
            opener.c_rp.recordException(new Throwable("Error obtaining encrypted prefs file, executing recovery process", e));
            try {
                // commit writes synchronously, so the encrypted file is already empty when the
                // retry below starts.
                opener.c.getSharedPreferences(encryptedFileName, 0).edit().clear().commit();
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "unencryptedPrefs");
                sharedPreferences = opener.openEncrypted(encryptedFileName, sharedPreferences);
            } catch (Exception e1) {
                // After the second failure no further attempt is made, and the plain store opened
                // above is returned.
                opener.c_rp.recordException(new Throwable("Error resetting shared preferences file", e1));
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "unencryptedPrefs");
            }
        }
        return sharedPreferences;
    }
}
