/*
 * Callbacks for a device list: showing Device objects, selection, single and bulk removal requests
 * and their results, clearing, and separate error displays for loading, single removal and
 * removing all.
 */
package app.ui.contract;

import java.util.List;

import nz.co.alvorio.android.services.dto.Device;

public interface DeviceView {

  public void showDevices(List<? extends Device> list);

  public void onDeviceRemoved(Device device);

  public void showRemoveDeviceError(Device device);

  public void onDeviceSelected(Device device);

  public void onRemoveDeviceClicked(Device device);

  public void onClearDevices();

  public void showLoadError();

  public void onOtherDevicesRemoved();

  public void onRemoveAllDevicesClicked();

  public void showRemoveAllDevicesError();

}
