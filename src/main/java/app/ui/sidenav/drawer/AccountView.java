package app.ui.sidenav.drawer;

/** Interface for an account view. */
public interface AccountView {
}
