/*
 * Lists the account's devices in a RecyclerView whose adapter reads the activity's devices list
 * directly. The presenter refills that list through showDevices. Removing one device or all other
 * devices follows the same path: a tap goes through the presenter to a confirmation dialog, then a
 * revoke request runs on the io scheduler, its result is observed on main, and the subscription is
 * stored on the matching interactor. onStop cancels any of the three subscriptions still active,
 * and onStart loads the list again.
 */
package nz.co.alvorio.android.ui.settings.mydevices;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.koganenergy.android.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.analytics.AppUtilsKt;
import app.di.ServiceHolder;
import app.presenter.ErrorForwarder;
import app.presenter.MyDevicesCompleteAction;
import app.presenter.DeviceErrorSubscriber;
import app.presenter.DeviceRemovalSubscriber;
import app.presenter.DevicePresenter;
import app.presenter.MyDevicesLoader;
import app.presenter2.DevicesPresenter;
import app.repository.LoginHolder;
import app.ui.contract.DeviceView;
import app.ui.product.item.DividerItemDecoration;
import app.ui.settings.mydevices.DevicesAdapter;
import app.ui.util.Dialogs;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.services.dto.Device;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.widget.overrides.Button;

public final class MyDevicesActivity extends BaseActivity implements DeviceView {

	public DevicesPresenter myDevicesPresenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_my_devices);
		AlvorioApplication application = (AlvorioApplication) getApplicationContext();

		application.apiComponent
			.createMyDevices(new ServiceHolder(this))
			.inject(this);

		// The adapter gets the devices list itself, so later changes to that list followed by
		// notifyDataSetChanged update the rows.
		RecyclerView devicesList = (RecyclerView) findCachedView(R.id.devicesList);
		devicesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		devicesList.setAdapter(new DevicesAdapter(devices, this));
		devicesList.addItemDecoration(new DividerItemDecoration(this, false));
	}

	@Override
	public void onStart() {
		super.onStart();
		DevicesPresenter presenter = myDevicesPresenter;
		presenter.analytics.trackScreen("My Devices");
		// The list is reloaded on every start, including after returning from the background.
		presenter.loadDevices();
	}

	@Override
	public void onStop() {
		super.onStop();
		DevicesPresenter presenter = myDevicesPresenter;
		app.presenter.DevicesPresenter devicesLoader = presenter.devicesInteractor;
		// Each pending request is cancelled so results do not arrive while the activity is
		// stopped.
		if (!devicesLoader.subscription.isUnsubscribed()) {
			devicesLoader.subscription.unsubscribe();
		}
		DevicePresenter deviceRemover = presenter.deleteDeviceInteractor;
		if (!deviceRemover.subscription.isUnsubscribed()) {
			deviceRemover.subscription.unsubscribe();
		}
		MyDevicesLoader allDevicesRemover = presenter.deleteAllDevicesInteractor;
		if (!allDevicesRemover.subscription.isUnsubscribed()) {
			allDevicesRemover.subscription.unsubscribe();
		}
	}

	/**
	 * Field initializers run at construction, so this list already exists when onCreate passes it
	 * to the adapter.
	 */
	public final ArrayList<Device> devices = new ArrayList<>();

	@Override
	public void showLoadError() {
		final LinearLayout errorContainer = (LinearLayout) this
			.findCachedView(R.id.errorContainer);
		errorContainer.setVisibility(View.VISIBLE);

		final RecyclerView devicesList = (RecyclerView) this
			.findCachedView(R.id.devicesList);
		devicesList.setVisibility(View.GONE);

		final Button retryButton = (Button) this
			.findCachedView(R.id.retryButton);
		// A new listener is set on every error, replacing the previous one; retry simply loads the
		// devices again.
		retryButton.setOnClickListener((v) -> MyDevicesActivity.this.getMyDevicesPresenter().loadDevices());
	}

	public final DevicesPresenter getMyDevicesPresenter() {
		return this.myDevicesPresenter;
	}

	@Override
	public void onRemoveDeviceClicked(Device device) {
		DevicesPresenter presenter = myDevicesPresenter;
		presenter.analytics.trackEvent("Remove device tapped");
		// The tap goes back through the presenter's view, which opens the confirmation dialog in
		// onDeviceSelected.
		presenter.view.onDeviceSelected(device);
	}

	@Override
	public void onDeviceRemoved(Device device) {
		// Removal matches by Device.equals.
		devices.remove(device);
		final RecyclerView devicesList = (RecyclerView) this
			.findCachedView(R.id.devicesList);
		RecyclerView.Adapter adapter = devicesList.getAdapter();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDeviceSelected(final Device device) {
		new Dialogs.AlertBuilder(this)
			.setTitle(this.getString(R.string.remove_device_question,
										 device
											 .getDeviceType()))
			.setMessage(this.getString(R.string.remove_this_devices,
										   device
											   .getDeviceType()))
			.setPositiveButton(R.string.ok, (d, w) -> {
				DevicesPresenter presenter = MyDevicesActivity.this.getMyDevicesPresenter();
				presenter.analytics.trackEvent("Remove device confirmed");
				DevicePresenter deviceRemover = presenter.deleteDeviceInteractor;
				LoginHolder loginHolder = deviceRemover.myDevicesRepository;
				int id = device.getId();
				// The subscription is stored on the interactor so onStop can cancel it. The revoke
				// request runs on io and its outcome is delivered on main to the success or error
				// subscriber.
				deviceRemover.subscription = loginHolder.loginService.revokeParticularAccess(id)
					.subscribeOn(loginHolder.schedulerProvider.io())
					.observeOn(loginHolder.schedulerProvider.main())
					.subscribe(new DeviceRemovalSubscriber<>(presenter, device), new DeviceErrorSubscriber<>(presenter, device));
			})
			.setNegativeButton(R.string.cancel, CancelDeviceListener.INSTANCE)
			.show();
	}

	@Override
	public void showRemoveDeviceError(Device device) {
		// The snackbar stays visible for 5000 ms and names the device type.
		AppUtilsKt.createHighlightedSnackbar((RecyclerView) this.findCachedView(R.id.devicesList), this, this.getString(R.string.unable_to_remove_this_device, device.getDeviceType()), 5000).show();
	}

	@Override
	public void showDevices(List<? extends Device> list) {
		final RecyclerView devicesList = (RecyclerView) this
			.findCachedView(R.id.devicesList);
		devicesList.setVisibility(View.VISIBLE);

		final LinearLayout errorContainer = (LinearLayout) this
			.findCachedView(R.id.errorContainer);
		errorContainer.setVisibility(View.GONE);
		// Each load lists the devices afresh.
		this.devices.clear();
		this.devices.addAll(list);
		final RecyclerView devicesList1 = (RecyclerView) this
			.findCachedView(R.id.devicesList);
		RecyclerView.Adapter adapter = devicesList1.getAdapter();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onOtherDevicesRemoved() {
		// Non-current devices are gathered first and removed afterwards, since removing while
		// iterating would throw ConcurrentModificationException. For example, [A(current), B, C]
		// becomes [A].
		ArrayList<Device> otherDevices = new ArrayList<>();
		for (Device device : devices) {
			if (!device.getCurrentDevice()) {
				otherDevices.add(device);
			}
		}
		devices.removeAll(otherDevices);
		final RecyclerView devicesList = (RecyclerView) this
			.findCachedView(R.id.devicesList);
		RecyclerView.Adapter adapter = devicesList.getAdapter();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void showRemoveAllDevicesError() {
		AppUtilsKt.createHighlightedSnackbar((RecyclerView) this.findCachedView(R.id.devicesList), this, this.getString(R.string.unable_to_remove_all_devices), 5000).show();
	}

	@Override
	public void onClearDevices() {
		new Dialogs.AlertBuilder(this)
			.setTitle(R.string.remove_all_devices_question)
			.setMessage(R.string.remove_other_devices)
			.setPositiveButton(R.string.ok, (d, w) -> {
				DevicesPresenter presenter = MyDevicesActivity.this.getMyDevicesPresenter();
				presenter.analytics.trackEvent("Remove all devices confirmed");
				MyDevicesLoader allDevicesRemover = presenter.deleteAllDevicesInteractor;
				LoginHolder loginHolder = allDevicesRemover.myDevicesRepository;
				// revokeAllOtherAccess takes no id. Success goes to MyDevicesCompleteAction and
				// failure to ErrorForwarder.
				allDevicesRemover.subscription = loginHolder.loginService.revokeAllOtherAccess()
					.subscribeOn(loginHolder.schedulerProvider.io())
					.observeOn(loginHolder.schedulerProvider.main())
					.subscribe(new MyDevicesCompleteAction<>(presenter), new ErrorForwarder<>(presenter));
			})
			.setNegativeButton(R.string.cancel, CancelAllDevicesListener.INSTANCE)
			.show();
	}

	@Override
	public void onRemoveAllDevicesClicked() {
		DevicesPresenter presenter = myDevicesPresenter;
		presenter.analytics.trackEvent("Remove all devices tapped");
		presenter.view.onClearDevices();
	}

	public HashMap viewCache;

	/**
	 * Looks up views by id and memoises them in a map that is created on first use. An id that
	 * resolves to null is stored as null, so the next get misses again and findViewById is
	 * repeated.
	 */
	public View findCachedView(int i) {
		if (viewCache == null) viewCache = new HashMap();
		View v = (View) this.viewCache.get(i);
		if (v == null) {
			v = this.findViewById(i);
			viewCache.put(i, v);
		}
		return v;
	}
}
