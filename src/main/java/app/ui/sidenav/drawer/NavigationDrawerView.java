package app.ui.sidenav.drawer;

/**
 * View contract of the navigation drawer.
 */
public interface NavigationDrawerView {

  /**
   * Shows a dialog with the given title and prompt.
   */
  void showDialog(boolean b, String title, String prompt);

  void hideProgress();
}
