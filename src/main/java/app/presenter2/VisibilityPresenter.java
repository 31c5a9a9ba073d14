/*
 * Observes a Boolean LiveData and shows or removes the loading overlay of the JalneTiaFragment
 * held in the shared dependencies. True makes the overlay VISIBLE; false makes it GONE, so it
 * takes up no layout space.
 */
package app.presenter2;

import android.view.View;

import nz.co.alvorio.android.ui.jalnetia.JalneTiaFragment;

public final class VisibilityPresenter implements androidx.lifecycle.Observer {

    public final JalneTiaDependencies dependencies;

    public VisibilityPresenter(JalneTiaDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean visible = (Boolean) o;
        // Unboxing a null Boolean throws NullPointerException, so the observed value must never be
        // null.
        if(visible) {
            ((JalneTiaFragment) dependencies.view).loadingOverlay.setVisibility(View.VISIBLE);
        } else {
            ((JalneTiaFragment) dependencies.view).loadingOverlay.setVisibility(View.GONE);
        }
    }
}
