/*
 * Callback that passes a chosen date on to a listener.
 */
package app.presenter2;

import java.util.Date;

public interface DateSelectionListener {
  void onDateSelected(Date date);
}
