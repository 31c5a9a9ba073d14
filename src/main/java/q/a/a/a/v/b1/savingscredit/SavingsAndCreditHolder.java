/*
 * Wraps one SavingsAndCreditContent, kept in the final field view.
 */
package q.a.a.a.v.b1.savingscredit;

public class SavingsAndCreditHolder {
  public final SavingsAndCreditContent view;

  public SavingsAndCreditHolder(SavingsAndCreditContent content) {
    this.view = content;
  }
}
