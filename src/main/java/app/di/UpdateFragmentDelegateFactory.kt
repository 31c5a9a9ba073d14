/*
 * Creates a PlayStoreAppUpdateDelegate for injection the same way as AppUpdateDelegateFactory,
 * except that it takes its Fragment from the view of a PageViewModule.
 */
package app.di

import androidx.fragment.app.Fragment
import app.core.state.ApplicationState
import app.core.state.CancellableTask
import com.google.android.play.core.appupdate.AppUpdateManager
import dagger.internal.Factory
import javax.inject.Provider
import nz.co.alvorio.android.core.PlayStoreAppUpdateDelegate

class UpdateFragmentDelegateFactory(
        private val module: PageViewModule,
        private val stateProvider: Provider<ApplicationState>,
        private val versionCheckerProvider: Provider<CancellableTask>,
        private val appUpdateManagerProvider: Provider<AppUpdateManager>
) : Factory<PlayStoreAppUpdateDelegate> {
    /**
     * Each call asks every provider anew, and a view that is not a Fragment makes the cast throw
     * ClassCastException.
     */
    override fun get(): PlayStoreAppUpdateDelegate = PlayStoreAppUpdateDelegate(
            module.view as Fragment,
            stateProvider.get(),
            versionCheckerProvider.get(),
            appUpdateManagerProvider.get()
    )
}
