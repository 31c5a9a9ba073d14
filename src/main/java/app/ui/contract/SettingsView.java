/*
 * Shows header, footer, banners and a three-part address, and toggles loading and enabled state
 * with booleans.
 */
package app.ui.contract;

public interface SettingsView {

  void showHeader();

  void showFooter2();

  void setLoading(boolean loading);

  void showAddress(String text1, String text2, String text3);

  void showBanner();

  void showWarningBanner();

  void setEnabled(boolean enabled);

}
