/*
 * Contract for a torch that must be initialised before it is queried and can be switched or
 * toggled. It reports to registered TorchListeners whether a flash exists and whether it is on.
 */
package app.ui.alerts;

import android.view.SurfaceView;

public interface TorchController {
    interface TorchListener {
        void onTorchStateChanged(boolean hasFlash, boolean isOn);
    }

    void addListener(TorchListener listener);

    boolean setTorchEnabled(boolean enabled);

    void setPreviewSurface(SurfaceView surfaceView);

    void init();

    /** Unregisters the torch callback that init registered. */
    void release();

    boolean isAvailable();

    boolean toggle();

    boolean isInitialised();

    boolean isOn();

}
