package app.di.component;

import nz.co.alvorio.android.ui.settings.changepin.ChangePinActivity;

/**
 * Obtained from AppComponent.createChangePinActivity, which takes a ContractModule argument.
 */
public interface ChangePinActivityInjector {
    void inject(ChangePinActivity changePinActivity);
}
