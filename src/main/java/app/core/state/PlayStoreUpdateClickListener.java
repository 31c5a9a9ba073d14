/*
 * Click handler that asks the delegate's app update manager to complete a flexible update that has
 * finished downloading, installing it and restarting the app.
 */
package app.core.state;

import android.view.View;

import nz.co.alvorio.android.core.PlayStoreAppUpdateDelegate;

public final class PlayStoreUpdateClickListener implements View.OnClickListener {
    public final PlayStoreAppUpdateDelegate delegate;

    public PlayStoreUpdateClickListener(PlayStoreAppUpdateDelegate playStoreAppUpdateDelegate) {
        this.delegate = playStoreAppUpdateDelegate;
    }

    @Override
    public final void onClick(View view) {
        this.delegate.appUpdateManager.completeUpdate();
    }
}
