/*
 * Creates a PlayStoreAppUpdateDelegate for injection, passing the module's delegate as its
 * Fragment along with the application state, the CancellableTask and the AppUpdateManager taken
 * from their providers.
 */
package app.di

import androidx.fragment.app.Fragment
import app.core.state.ApplicationState
import app.core.state.CancellableTask
import com.google.android.play.core.appupdate.AppUpdateManager
import dagger.internal.Factory
import javax.inject.Provider
import nz.co.alvorio.android.core.PlayStoreAppUpdateDelegate

class AppUpdateDelegateFactory(
        private val module: LegacyAlertModule,
        private val stateProvider: Provider<ApplicationState>,
        private val versionCheckerProvider: Provider<CancellableTask>,
        private val appUpdateManagerProvider: Provider<AppUpdateManager>
) : Factory<PlayStoreAppUpdateDelegate> {
    /**
     * Every call asks each provider again, and if delegate is not a Fragment the cast throws
     * ClassCastException.
     */
    override fun get(): PlayStoreAppUpdateDelegate = PlayStoreAppUpdateDelegate(
            module.delegate as Fragment,
            stateProvider.get(),
            versionCheckerProvider.get(),
            appUpdateManagerProvider.get()
    )
}
