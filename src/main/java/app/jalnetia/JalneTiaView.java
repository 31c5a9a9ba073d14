package app.jalnetia;

/**
 * Marker type with no methods. JalneTiaPeriodObserver casts it to the statistics fragment to
 * reach the widgets.
 */
public interface JalneTiaView {
}
