/*
 * Builds an UpdateAlertPresenter from the LegacyAlertModule's delegate, a CrashReporter and a
 * Lifecycle2. Each get() resolves both providers, null-checks the module and both values, then
 * constructs a new presenter.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import app.core.state.Lifecycle2;
import app.crashreporting.CrashReporter;
import app.ui.alerts2.UpdateAlertPresenter;

public final class CrashReportingPresenterProvider implements Factory {
    public final LegacyAlertModule module;
    public final Provider<CrashReporter> crashReportingProvider;
    /**
     * Supplies the Lifecycle2 instance; the null check below reports it under the name
     * "appUpdateDelegate".
     */
    public final Provider<Lifecycle2> appUpdateDelegateProvider;

    public CrashReportingPresenterProvider(LegacyAlertModule legacyAlertModule, Provider<CrashReporter> crashReportingProvider, Provider<Lifecycle2> appUpdateDelegateProvider) {
        this.module = legacyAlertModule;
        this.crashReportingProvider = crashReportingProvider;
        this.appUpdateDelegateProvider = appUpdateDelegateProvider;
    }

    @Override
    public Object get() {
        LegacyAlertModule legacyAlertModule = this.module;
        CrashReporter crashReporter = this.crashReportingProvider.get();
        Lifecycle2 lifecycle2 = this.appUpdateDelegateProvider.get();
        Objects.requireNonNull(legacyAlertModule);
        Intrinsics.checkNotNullParameter(crashReporter, "crashReporting");
        Intrinsics.checkNotNullParameter(lifecycle2, "appUpdateDelegate");
        // The arguments run delegate, crash reporter, lifecycle, which matches the order in which
        // the providers were resolved.
        return new UpdateAlertPresenter(legacyAlertModule.delegate, crashReporter, lifecycle2);
    }
}
