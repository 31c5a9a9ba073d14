package app.di.component;

/**
 * Obtained from AppComponent.callUsModalAlert, which takes a PropertyHolder argument. The tree
 * holds no screen that this injector serves, so it declares no inject method.
 */
public interface CallUsModalAlertFragmentInjector {
}
