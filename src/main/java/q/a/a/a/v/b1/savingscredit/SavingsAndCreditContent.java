/*
 * Marker interface with no methods; SavingsAndCreditHolder stores one.
 */
package q.a.a.a.v.b1.savingscredit;

public interface SavingsAndCreditContent {
}
