/*
 * Builds an UpdateAlertPresenter for injection from the module's view, cast to
 * UpdateAlertPresenter.LegacyAlertDelegate, plus values fetched from both providers on every get
 * call; a view of any other type makes the cast throw.
 */
package app.di

import app.core.state.Lifecycle2
import app.crashreporting.CrashReporter
import app.ui.alerts2.UpdateAlertPresenter
import dagger.internal.Factory
import javax.inject.Provider

class AlertDelegateFactory(
        private val module: PageViewModule,
        private val crashReportingProvider: Provider<CrashReporter>,
        private val appUpdateDelegateProvider: Provider<Lifecycle2>
) : Factory<UpdateAlertPresenter> {
    override fun get(): UpdateAlertPresenter = UpdateAlertPresenter(
            module.view as UpdateAlertPresenter.LegacyAlertDelegate,
            crashReportingProvider.get(),
            appUpdateDelegateProvider.get()
    )
}
