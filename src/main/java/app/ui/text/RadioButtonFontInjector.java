/*
 * Dagger members injector for the overridden RadioButton: on a non-null target it asks the
 * provider for one FontManager and stores it in the button's fontManager field; null throws
 * NullPointerException.
 */
package app.ui.text;

import dagger.MembersInjector;
import javax.inject.Provider;
import nz.co.alvorio.android.ui.text.FontManager;
import nz.co.alvorio.android.ui.widget.overrides.RadioButton;

public final class RadioButtonFontInjector implements MembersInjector<RadioButton> {
  public final Provider<FontManager> fontManager;

  public RadioButtonFontInjector(Provider<FontManager> fontManager) {
    this.fontManager = fontManager;
  }

  @Override
  public void injectMembers(RadioButton instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fontManager = fontManager.get();
  }
}
