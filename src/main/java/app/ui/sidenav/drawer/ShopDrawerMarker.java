package app.ui.sidenav.drawer;

// Marker interface for the shop drawer
public interface ShopDrawerMarker {
}
