/*
 * Setters for a card's title, date, and plain and rich descriptions as Strings, plus an icon as an
 * Android Drawable.
 */
package app.ui.contract;

import android.graphics.drawable.Drawable;

public interface TitledCardView {

  public void setTitle(String title);

  public void setDate(String date);

  public void setDescription(String description);

  public void setRichDescription(String richDescription);

  public void setIcon(Drawable drawable);

}
