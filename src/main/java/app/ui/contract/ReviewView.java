/*
 * Refresh-complete, retry and dismiss callbacks, plus progress reported as an int.
 */
package app.ui.contract;

public interface ReviewView
{

  void onRefreshComplete();

  void onRetry();

  void onDismiss();

  public void onProgress(int progress);
}
