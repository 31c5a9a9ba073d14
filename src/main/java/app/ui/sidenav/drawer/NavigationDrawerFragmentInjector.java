/*
 * Injects the navigation drawer fragment's five dependencies, each taken from its own provider
 * when injectMembers runs. A null fragment throws before any provider is asked.
 */
package app.ui.sidenav.drawer;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

import nz.co.alvorio.android.presenter.NavigationDrawerPresenter;
import nz.co.alvorio.android.ui.text.FontManager;
import nz.co.alvorio.android.ui.widget.sidenavigation.NavigationDrawerFragment;

import app.core.state.ApplicationState;
import q.a.a.a.presentation.MeterReadingStatus;

public final class NavigationDrawerFragmentInjector implements MembersInjector<NavigationDrawerFragment> {

  public final Provider<NavigationDrawerPresenter> presenter;
  public final Provider<ApplicationState> settings;
  public final Provider<FontManager> fontManager;
  public final Provider<JustNowFormatter> formatter;
  public final Provider<MeterReadingStatus> store;

  public NavigationDrawerFragmentInjector(
      Provider<NavigationDrawerPresenter> presenter,
      Provider<ApplicationState> settings,
      Provider<FontManager> fontManager,
      Provider<JustNowFormatter> formatter,
      Provider<MeterReadingStatus> store) {
    this.presenter = presenter;
    this.settings = settings;
    this.fontManager = fontManager;
    this.formatter = formatter;
    this.store = store;
  }

  @Override
  public void injectMembers(NavigationDrawerFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Provider names and field names do not line up: the JustNowFormatter goes into menuItemBinder
    // and the MeterReadingStatus into resourceHelper. Each provider is asked once per call, in the
    // order shown.
    instance.presenter = presenter.get();
    instance.settings = settings.get();
    instance.fontManager = fontManager.get();
    instance.menuItemBinder = formatter.get();
    instance.resourceHelper = store.get();
  }
}
