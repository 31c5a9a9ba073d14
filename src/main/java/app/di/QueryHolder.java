/*
 * Holds one QuoteTag in a mutable public field, which CustomerPlansFactory reads as customerModel.
 */
package app.di;

import app.ui.contract.QuoteTag;

public class QueryHolder {

  public QuoteTag customerModel;

  public QueryHolder(QuoteTag customerModel2) {
    customerModel = customerModel2;
  }
}
