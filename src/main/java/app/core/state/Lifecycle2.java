/*
 * Contract with start and stop calls plus an event hook taking update-alert callbacks.
 */
package app.core.state;

import app.ui.alerts2.UpdateAlertListener;

public interface Lifecycle2 {
    void onEvent(UpdateAlertListener.UpdateAlertCallbacks onUpdateInfo);

    void start();

    void stop();
}
