/*
 * Sends a host string from the development settings screen to DataRequest.load, with this
 * presenter as listener, after hiding the keyboard and showing a loading dialog.
 */
package app.presenter2;

import app.core.state.ApplicationState;
import app.session.contracts.DataRequest;
import app.ui.contract.InvoiceTag;
import app.ui.util.AppUtils;

import nz.co.alvorio.android.ui.development.DevelopmentSettingsFragment;
import nz.co.alvorio.android.ui.loading.LoadingDialog;

public class DevelopmentSettingsPresenter
  implements DataRequest.Listener
{
  public final InvoiceTag view;
  public final DataRequest settingsCallback;

  public DevelopmentSettingsPresenter(InvoiceTag view, ApplicationState applicationState, DataRequest settingsCallback)
  {
    this.view = view;
    this.settingsCallback = settingsCallback;
  }

  public final void onSubmit(String host)
  {
    // With no DataRequest, submission does nothing at all.
    if (settingsCallback != null) {
      AppUtils.hideSoftKeyboard(((DevelopmentSettingsFragment) view).getContext());
      LoadingDialog.showLoadingDialog(((DevelopmentSettingsFragment) view).requireActivity(), false);
      settingsCallback.load(this, host);
    }
  }
}
