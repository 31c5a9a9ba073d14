package q.a.a.a.v.b1.savingscredit;

/**
 * Wraps a single content value, which is not null-checked.
 */
public class SavingsAndCreditHolder {
  public final SavingsAndCreditContent content;

  public SavingsAndCreditHolder(SavingsAndCreditContent content) {
    this.content = content;
  }
}
