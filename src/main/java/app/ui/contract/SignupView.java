/*
 * Callbacks for a signup flow: opening and pairing with targets, saving seven contact fields and
 * submitting five card fields, all as Strings, plus select, refresh, confirm and navigation
 * events, and failures passed as a Throwable.
 */
package app.ui.contract;

public interface SignupView {
  public void onOpen(String target);
  public void onPair(String source, String target);
  public void onSave(String name, String number, String email, String address, String city, String district, String postcode);
  public void onLoad();
  public void onBack();
  public void onCancel();
  public void onSubmit(String card, String code, String month, String year, String name);
  public void onSelect(String reference);
  public void onRefresh();
  public void showInfo(String secret);
  public void onConfirm();
  public void onFailure(Throwable throwable);
}
