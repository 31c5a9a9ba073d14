/*
 * Returned by AppComponent.createSendFeedback(ConfigHolder3) to inject a SendFeedbackFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.sendfeedback.SendFeedbackFragment;

public interface SendFeedbackFragmentInjector {
    void inject(SendFeedbackFragment sendFeedbackFragment);
}
