/*
 * Shared do-nothing click listener, the cancel action of MyDevicesActivity's single-device removal
 * dialog, held in one static instance.
 */
package nz.co.alvorio.android.ui.settings.mydevices;

import android.content.DialogInterface;

public final class CancelDeviceListener implements DialogInterface.OnClickListener {
	public static final CancelDeviceListener INSTANCE;

	@Override
	public final void onClick(DialogInterface d, int w) {
	}

	static {
		CancelDeviceListener cancelDeviceListener = new CancelDeviceListener();
		INSTANCE = cancelDeviceListener;
	}
}
