package app.ui.sidenav.drawer;

/**
 * Defines the hosting context in which a property view sits.
 */
public interface PropertyListHost {
}
