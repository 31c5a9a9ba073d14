package app.ui.accountselector.cards;

import android.graphics.drawable.Drawable;

/**
 * The meter status warning icon of a property row (implemented by WarningView).
 */
public interface PropertyStatusSource {

    void show(Drawable drawable);

    void hide();
}
