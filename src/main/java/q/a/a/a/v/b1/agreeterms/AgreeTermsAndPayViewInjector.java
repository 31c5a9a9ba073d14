/*
 * Dagger members injector for AgreeTermsAndPayView: after rejecting a null target it reads one
 * AgreeTermsPresenter from the provider and stores it in the view's presenter field, once per
 * injectMembers call.
 */
package q.a.a.a.v.b1.agreeterms;

import dagger.MembersInjector;
import javax.inject.Provider;
import nz.co.alvorio.android.ui.widget.payment.AgreeTermsAndPayView;

public final class AgreeTermsAndPayViewInjector implements MembersInjector<AgreeTermsAndPayView> {
  public final Provider<AgreeTermsPresenter> presenterProvider;

  public AgreeTermsAndPayViewInjector(Provider<AgreeTermsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AgreeTermsAndPayView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
