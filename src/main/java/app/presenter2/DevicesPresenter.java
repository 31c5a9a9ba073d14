package app.presenter2;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import nz.co.alvorio.android.interactor.GetMyDevicesInteractor$execute$1;
import nz.co.alvorio.android.interactor.GetMyDevicesInteractor$execute$2;
import nz.co.alvorio.android.services.dto.Device;

import app.analytics.AnalyticsTracker;
import app.crashreporting.CrashReporter;
import app.presenter.DevicePresenter;
import app.presenter.MyDevicesLoader;
import app.repository.DevicesMapper;
import app.repository.LoginHolder;
import app.ui.contract.DeviceView;

import rx.lang.kotlin.SubscribersKt;

/**
 * One presenter receives the callbacks for loading devices, deleting one device and deleting all
 * other devices.
 */
public final class DevicesPresenter
    implements app.presenter.DevicesPresenter.DevicesListener, MyDevicesLoader.MyDevicesCallback, app.presenter.DevicePresenter.DeviceListener {
  public final DeviceView view;
  public final app.presenter.DevicesPresenter devicesInteractor;
  public final app.presenter.DevicePresenter deleteDeviceInteractor;
  public final app.presenter.MyDevicesLoader deleteAllDevicesInteractor;
  public final CrashReporter crashReporter;
  public final AnalyticsTracker analytics;

  public DevicesPresenter(DeviceView view, app.presenter.DevicesPresenter getMyDevicesInteractor, app.presenter.DevicePresenter deleteParticularDeviceInteractor, app.presenter.MyDevicesLoader deleteAllOtherDevicesInteractor, CrashReporter crashReporting, AnalyticsTracker analytics) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(getMyDevicesInteractor, "getMyDevicesInteractor");
    Intrinsics.checkNotNullParameter(deleteParticularDeviceInteractor, "deleteParticularDeviceInteractor");
    Intrinsics.checkNotNullParameter(deleteAllOtherDevicesInteractor, "deleteAllOtherDevicesInteractor");
    Intrinsics.checkNotNullParameter(crashReporting, "crashReporting");
    Intrinsics.checkNotNullParameter(analytics, "analytics");
    this.view = view;
    this.devicesInteractor = getMyDevicesInteractor;
    this.deleteDeviceInteractor = deleteParticularDeviceInteractor;
    this.deleteAllDevicesInteractor = deleteAllOtherDevicesInteractor;
    this.crashReporter = crashReporting;
    this.analytics = analytics;
  }

  /**
   * The io scheduler is passed first and the main scheduler last. The three mapping steps run
   * between them, in this order.
   */
  public final void loadDevices() {
    app.presenter.DevicesPresenter interactor = devicesInteractor;
    LoginHolder repository = interactor.repository;
    v.b stream = repository.service.allTokensIssued()
        .r(repository.schedulerProvider.getIo())
        .k(DevicesMapper.INSTANCE)
        .k(unnamed.DevicesStreamSteps.MAP_DEVICES)
        .k(unnamed.DevicesStreamSteps.MAP_DEVICE_LIST)
        .l(repository.schedulerProvider.getMain());
    Intrinsics.checkNotNullExpressionValue(stream, "createGetDevicesNetworkStream()");
    interactor.subscription = SubscribersKt.b(stream, new GetMyDevicesInteractor$execute$1(this),
        new GetMyDevicesInteractor$execute$2(this), null, 4);
  }

  @Override
  public void onDevicesLoaded(List<? extends Device> devices) {
    Intrinsics.checkNotNullParameter(devices, "devices");
    view.showDevices(devices);
  }

  /**
   * Every error callback records the exception with the crash reporter before it updates the view.
   */
  @Override
  public void onError(Throwable error) {
    Intrinsics.checkNotNullParameter(error, "error");
    crashReporter.recordException(error);
    view.showNoDevices();
  }

  @Override
  public void onDeleteAllError(Throwable error) {
    Intrinsics.checkNotNullParameter(error, "error");
    crashReporter.recordException(error);
    view.onConnect();
  }

  /**
   * A failed delete hands the same device back to the view through onDeviceUpdated.
   */
  @Override
  public void onDeleteError(Throwable error, Device device) {
    Intrinsics.checkNotNullParameter(error, "error");
    Intrinsics.checkNotNullParameter(device, "device");
    crashReporter.recordException(error);
    view.onDeviceUpdated(device);
  }

  @Override
  public void onDeviceDeleted(Device device) {
    Intrinsics.checkNotNullParameter(device, "device");
    view.onDeviceRemoved(device);
  }

  /**
   * Finishing a delete-all refreshes the whole device list.
   */
  @Override
  public void onComplete() {
    view.onRefreshDevices();
  }
}
