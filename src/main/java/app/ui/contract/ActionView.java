/*
 * Callback pair for clearing input and for sending a term string.
 */
package app.ui.contract;

public interface ActionView {

  void onClear();

  void onSent(String term);

}
