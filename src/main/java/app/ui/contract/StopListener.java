/*
 * Single no-argument onStop callback; implementers decide what stopping means.
 */
package app.ui.contract;

public interface StopListener
{

  void onStop();

}
