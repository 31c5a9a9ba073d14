/*
 * Shared do-nothing click listener, used as the cancel action of MyDevicesActivity's
 * remove-all-devices dialog, with its single instance built statically.
 */
package nz.co.alvorio.android.ui.settings.mydevices;

import android.content.DialogInterface;

public final class CancelAllDevicesListener implements DialogInterface.OnClickListener {
	public static final CancelAllDevicesListener INSTANCE;

	@Override
	public final void onClick(final DialogInterface d, int w) {
	}

	static {
		CancelAllDevicesListener cancelAllDevicesListener = new CancelAllDevicesListener();
		INSTANCE = cancelAllDevicesListener;
	}
}
