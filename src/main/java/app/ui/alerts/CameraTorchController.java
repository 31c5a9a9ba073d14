/*
 * Tracks and switches the rear light in two ways. init finds the first camera id whose
 * characteristics report a flash and registers a torch callback. After that, setTorchMode switches
 * the torch by reflection, and the callback records the resulting state in torchOn. Separately, as
 * a SurfaceHolder callback, it opens the legacy Camera when a surface appears and releases it when
 * the surface goes away. isOn and isAvailable throw until initialised is set, so listeners are
 * only notified while it is true.
 */
package app.ui.alerts;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rear camera light controller to turn the torch on or off based on a users interaction.
 */
public class CameraTorchController implements TorchController, SurfaceHolder.Callback {

    public static final String TAG = CameraTorchController.class.getSimpleName();

    public Camera camera;
    public CameraManager cameraManager;
    public String cameraId;
    public final List<TorchListener> listeners = new ArrayList<>();
    public boolean hasFlash = false;
    public boolean initialised = false;
    public boolean torchOn = false;
    public final Context context;
    /**
     * Kept so release can unregister the same callback instance. It stays null when no camera with
     * a flash was found.
     */
    private CameraManager.TorchCallback torchModeCallback;

    public CameraTorchController(final Context context) {
        this.context = context;
    }

    @Override public void addListener(final TorchListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean setTorchEnabled(boolean enabled) {
        return setTorchMode(enabled);
    }

    @Override
    public void init() {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // The loop stops at the first id with a flash, and later cameras are never checked. If
            // camera access fails, hasFlash is reset to false but initialised is still set below,
            // so isAvailable then returns false instead of throwing.
            for (String id : cameraManager.getCameraIdList()) {
                Boolean flashAvailable = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (flashAvailable != null && flashAvailable) {
                    hasFlash = true;
                    cameraId = id;
                    torchModeCallback = new TorchModeCallback();
                    // A null handler means callbacks arrive on the looper of the thread that
                    // called init.
                    cameraManager.registerTorchCallback(torchModeCallback, null);
                    break;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
            hasFlash = false;
        }
        initialised = true;
    }

    @Override
    public void release() {
        if (torchModeCallback != null) {
            cameraManager.unregisterTorchCallback(torchModeCallback);
            torchModeCallback = null;
        }
    }

    @Override public boolean isAvailable() {
        if (!initialised) {
            throw new IllegalStateException("Torch has not initialised yet");
        }
        return hasFlash;
    }

    /**
     * Asks for the opposite of the last state the torch callback reported. For example, with
     * torchOn false it requests true, and torchOn only flips once onTorchModeChanged confirms the
     * change. Like isOn, it throws before init.
     */
    @Override public boolean toggle() {
        return setTorchMode(!isOn());
    }

    @Override public boolean isInitialised() {
        return initialised;
    }

    @Override public boolean isOn() {
        if (!initialised) {
            throw new IllegalStateException("Torch has not initialised yet");
        }
        // Returns true only when a flash exists and the callback last reported the torch as on.
        return hasFlash && torchOn;
    }

    public void notifyListeners() {
        // isOn is read once, so every listener receives the same value. This call throws if
        // initialised is false.
        boolean torchValue = isOn();
        for (TorchListener torchListener : listeners) {
            torchListener.onTorchStateChanged(hasFlash, torchValue);
        }
    }

    // Calls CameraManager.setTorchMode reflectively; any failure is reported as false
    public final boolean setTorchMode(final boolean enable) {
        try {
            CameraManager.class.getMethod("setTorchMode", String.class, boolean.class).invoke(cameraManager, cameraId, enable);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Set before the camera is opened, so the notifyListeners call at the end cannot throw
        // even if opening fails.
        initialised = true;
        try {
            camera = Camera.open();
            // The flash counts as present when the camera opened and its parameters report any
            // flash mode. An exception in any of these steps skips the rest of the block but still
            // reaches notifyListeners.
            hasFlash = camera != null && camera.getParameters() != null && camera.getParameters().getFlashMode() != null;

            if (hasFlash) {
                camera.setPreviewDisplay(holder);
            }
        } catch (Exception e) {
        }
        notifyListeners();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }

        // Listeners are told hasFlash is false while initialised is still true. Clearing
        // initialised first would make notifyListeners throw.
        hasFlash = false;
        notifyListeners();
        initialised = false;
    }

    @Override
    public void setPreviewSurface(SurfaceView surfaceView) {

    }

    @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    public class TorchModeCallback extends CameraManager.TorchCallback {
        @Override
        public void onTorchModeChanged(String id, boolean enabled) {
            super.onTorchModeChanged(id, enabled);
            // Events for other camera ids are ignored. torchOn is recorded even before
            // initialisation, but listeners are only called once initialised is true, because isOn
            // would otherwise throw.
            if (id.equals(cameraId)) {
                torchOn = enabled;
                if (initialised) {
                    notifyListeners();
                }
            }
        }
    }
}
