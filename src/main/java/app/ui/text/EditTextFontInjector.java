/*
 * Dagger members injector for the overridden EditText: it throws NullPointerException on a null
 * target, then reads the provider once and assigns the result to the widget's fontManager.
 */
package app.ui.text;

import dagger.MembersInjector;
import javax.inject.Provider;
import nz.co.alvorio.android.ui.text.FontManager;
import nz.co.alvorio.android.ui.widget.overrides.EditText;

public final class EditTextFontInjector implements MembersInjector<EditText> {
  public final Provider<FontManager> fontManager;

  public EditTextFontInjector(Provider<FontManager> fontManager) {
    this.fontManager = fontManager;
  }

  @Override
  public void injectMembers(EditText instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fontManager = fontManager.get();
  }
}
