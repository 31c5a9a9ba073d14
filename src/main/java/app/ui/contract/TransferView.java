/*
 * Shows a title, a count, and price and quantity values keyed by a code, with open, flush and
 * close calls.
 */
package app.ui.contract;

public interface TransferView
{

  void showTitle2(String address);

  void showCount3(int count);

  void showPrice(String code, int price);

  void showItem(String code, int quantity);

  void onOpen2();

  void onFlush();

  void close();

}
