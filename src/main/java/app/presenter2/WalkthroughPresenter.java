/*
 * Pairs a widget view with the AccountPeriodsHolder it listens to, and keeps a mutable walkthrough
 * that starts null. It declares no listener methods of its own.
 */
package app.presenter2;

import nz.co.alvorio.android.model.walkthrough.Walkthrough;

import app.presenter.AccountPeriodsHolder;
import app.ui.contract.WidgetTag;

public class WalkthroughPresenter
    implements AccountPeriodsHolder.Listener {
  public final AccountPeriodsHolder interactor;
  public Walkthrough walkthrough;
  public final WidgetTag view;

  public WalkthroughPresenter(WidgetTag view, AccountPeriodsHolder interactor) {
    this.view = view;
    this.interactor = interactor;
  }
}
