/*
 * Dagger members injector for SavingsAndCreditText: a null target throws NullPointerException,
 * otherwise the provider is asked for one FontManager, which becomes the widget's fontManager.
 */
package q.a.a.a.v.b1.savingscredit;

import dagger.MembersInjector;
import javax.inject.Provider;
import nz.co.alvorio.android.ui.text.FontManager;
import nz.co.alvorio.android.ui.widget.savingsandcredit.SavingsAndCreditText;

public final class SavingsAndCreditTextInjector implements MembersInjector<SavingsAndCreditText> {
  public final Provider<FontManager> fontManager;

  public SavingsAndCreditTextInjector(Provider<FontManager> fontManager) {
    this.fontManager = fontManager;
  }

  @Override
  public void injectMembers(SavingsAndCreditText instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fontManager = fontManager.get();
  }
}
