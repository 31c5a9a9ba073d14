/*
 * Final-field holder for one account's products-used data: the account number, the used-product
 * list and the TitleView that shows them. The list reference is stored as passed.
 */
package app.presenter2;

import java.util.List;

import nz.co.alvorio.android.model.ministatement.UsedProductP4;

import app.ui.contract.TitleView;

public class ProductsUsedData {
  public final String accountNumber;
  public final List<UsedProductP4> usedProducts;
  public final TitleView view;

  public ProductsUsedData(TitleView view, String accountNumber, List<UsedProductP4> usedProducts) {
    this.view = view;
    this.accountNumber = accountNumber;
    this.usedProducts = usedProducts;
  }
}
