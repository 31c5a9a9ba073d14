package app.di.component;

/**
 * Obtained from AppComponent.createHelpLocationFragment, which takes an AddressModuleHolder
 * argument. The tree holds no screen that this injector serves, so it declares no inject method.
 */
public interface HelpLocationFragmentInjector {
}
