/*
 * One-method callback, navigateNext, with no arguments and no result.
 */
package q.a.a.a.v.b1.agreeterms;

public interface AgreeTermsNavigator {

  void navigateNext();
}
