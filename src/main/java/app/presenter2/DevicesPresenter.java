/*
 * Presents the devices signed in to the account, along with the outcome of removing one device or
 * all other devices. loadDevices builds a network stream from the loader's repository, subscribes
 * two handler objects built from this presenter, and stores the subscription on the loader. Error
 * callbacks record the exception with the crash reporter and then tell the view which message to
 * show. Success callbacks pass their result straight to the view.
 */
package app.presenter2;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import nz.co.alvorio.android.interactor.GetMyDevicesInteractorExecute1;
import nz.co.alvorio.android.interactor.GetMyDevicesInteractorExecute2;
import nz.co.alvorio.android.services.dto.Device;

import app.analytics.AnalyticsTracker;
import app.crashreporting.CrashReporter;
import app.presenter.DevicePresenter;
import app.presenter.MyDevicesLoader;
import app.repository.DevicesMapper;
import app.repository.LoginHolder;
import app.ui.contract.DeviceView;

import rx.lang.kotlin.SubscribersKt;

public final class DevicesPresenter
    implements app.presenter.DevicesPresenter.DevicesListener, MyDevicesLoader.MyDevicesCallback, app.presenter.DevicePresenter.DeviceListener {
  public final DeviceView view;
  /**
   * Its type is app.presenter.DevicesPresenter, not this class. loadDevices reads its repository
   * and writes its subscription field.
   */
  public final app.presenter.DevicesPresenter devicesInteractor;
  public final app.presenter.DevicePresenter deleteDeviceInteractor;
  /**
   * Its type is MyDevicesLoader, although the field name speaks of deleting all devices.
   */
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

  public final void loadDevices() {
    app.presenter.DevicesPresenter interactor = devicesInteractor;
    // Takes the repository straight off the loader object, so that field must already be set when
    // loadDevices runs.
    LoginHolder repository = interactor.myDevicesRepository;
    // Fetches issued tokens on the io scheduler and maps them to devices. It then applies the two
    // ListSorter stages in order, and finally switches to the main scheduler so the handlers reach
    // the view there.
    rx.Observable stream = repository.loginService.allTokensIssued()
        .subscribeOn(repository.schedulerProvider.io())
        .map(DevicesMapper.INSTANCE)
        .map(unnamed.ListSorter.naturalSorter)
        .map(unnamed.ListSorter.comparatorSorter)
        .observeOn(repository.schedulerProvider.main());
    Intrinsics.checkNotNullExpressionValue(stream, "createGetDevicesNetworkStream()");
    // Overwrites any earlier value of the loader's subscription field. The completion handler does
    // nothing.
    interactor.subscription = SubscribersKt.subscribeBy(stream, new GetMyDevicesInteractorExecute1(this),
        new GetMyDevicesInteractorExecute2(this), () -> kotlin.Unit.INSTANCE);
  }

  @Override
  public void onDevicesLoaded(List<? extends Device> devices) {
    Intrinsics.checkNotNullParameter(devices, "devices");
    // The list is handed to the view as received, already sorted by the stream.
    view.showDevices(devices);
  }

  @Override
  public void onDevicesError(Throwable error) {
    Intrinsics.checkNotNullParameter(error, "error");
    // The exception is recorded before the view is told, so it is reported even if the view call
    // fails.
    crashReporter.recordException(error);
    view.showLoadError();
  }

  @Override
  public void onError(Throwable error) {
    // Reported the same way as a load failure, but the view shows the remove-all-devices message
    // instead.
    Intrinsics.checkNotNullParameter(error, "error");
    crashReporter.recordException(error);
    view.showRemoveAllDevicesError();
  }

  /**
   * A failed delete hands the same device back to the view through showRemoveDeviceError.
   */
  @Override
  public void onRemovalError(Throwable error, Device device) {
    Intrinsics.checkNotNullParameter(error, "error");
    Intrinsics.checkNotNullParameter(device, "device");
    // The device is kept so the view can tell which entry failed to go.
    crashReporter.recordException(error);
    view.showRemoveDeviceError(device);
  }

  @Override
  public void onDeviceRemoved(Device device) {
    Intrinsics.checkNotNullParameter(device, "device");
    view.onDeviceRemoved(device);
  }

  @Override
  public void onComplete() {
    // Signals that removing the other devices finished. The view is not given a new list.
    view.onOtherDevicesRemoved();
  }
}
