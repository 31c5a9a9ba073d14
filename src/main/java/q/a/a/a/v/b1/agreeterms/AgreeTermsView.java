/*
 * Display contract taking an acceptance flag, compliance visibility and a message string.
 */
package q.a.a.a.v.b1.agreeterms;

public interface AgreeTermsView {
  void setAcceptance(boolean transactionAccepted);
  void setComplianceVisible(boolean visible);
  void setMessage(String message);
}
