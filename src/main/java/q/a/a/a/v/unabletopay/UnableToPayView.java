/*
 * Screen contract that receives the finished message text built by UnableToPayPresenter.
 */
package q.a.a.a.v.unabletopay;

public interface UnableToPayView {
  void showMessage(String s);
}
