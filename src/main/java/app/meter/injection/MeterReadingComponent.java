/*
 * Empty interface used as the view type held by the done-screen presenter.
 */
package app.meter.injection;

public interface MeterReadingComponent {
}
