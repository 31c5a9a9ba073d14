package app.di.component;

/**
 * Obtained from AppComponent.meterReadingInput, which takes a MeterReadingInputModule argument.
 * The tree holds no screen that this injector serves, so it declares no inject method.
 */
public interface MeterReadingInputFragmentInjector {
}
