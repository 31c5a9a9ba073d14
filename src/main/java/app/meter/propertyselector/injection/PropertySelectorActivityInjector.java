/*
 * Supplies the shared base-activity dependencies of a property selector activity from six
 * providers. injectMembers casts the target, rejects null, and then passes each provider to the
 * matching BaseActivityInjector method, which sets the value.
 */
package app.meter.propertyselector.injection;

import java.util.Objects;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.ui.alerts.BaseActivityInjector;
import dagger.MembersInjector;
import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.meter.propertyselector.PropertySelectorActivity;
import nz.co.alvorio.android.ui.text.FontManager;

public final class PropertySelectorActivityInjector implements MembersInjector {
    public final Provider<ApplicationState> dataCache;
    public final Provider<DataProvider> dataProvider;
    /**
     * Go by the types, not the names: this field holds the analytics tracker provider, dataCache
     * holds the application state provider, and settingsStore holds the crash reporter provider.
     */
    public final Provider<AnalyticsTracker> accountCache;
    public final Provider<FontManager> fontManager;
    public final Provider<CrashReporter> settingsStore;
    public final Provider<TimeoutDetector> timeoutDetector;

    public PropertySelectorActivityInjector(Provider<ApplicationState> provider, Provider<DataProvider> provider2, Provider<AnalyticsTracker> provider3, Provider<FontManager> provider4, Provider<CrashReporter> provider5, Provider<TimeoutDetector> provider6) {
        this.dataCache = provider;
        this.dataProvider = provider2;
        this.accountCache = provider3;
        this.fontManager = provider4;
        this.settingsStore = provider5;
        this.timeoutDetector = provider6;
    }

    @Override
    public void injectMembers(Object obj) {
        PropertySelectorActivity propertySelectorActivity = (PropertySelectorActivity) obj;
        // The cast runs first, so a target of the wrong type throws ClassCastException. A null
        // target passes the cast and is rejected here with this message.
        Objects.requireNonNull(propertySelectorActivity, "Cannot inject members into a null reference");
        BaseActivityInjector.injectState(propertySelectorActivity, this.dataCache);
        BaseActivityInjector.injectDataProvider(propertySelectorActivity, this.dataProvider);
        BaseActivityInjector.injectAnalytics(propertySelectorActivity, this.accountCache);
        BaseActivityInjector.injectFontManager(propertySelectorActivity, this.fontManager);
        // injectSession receives the crash reporter provider.
        BaseActivityInjector.injectSession(propertySelectorActivity, this.settingsStore);
        BaseActivityInjector.injectTimeoutDetector(propertySelectorActivity, this.timeoutDetector);
    }
}
