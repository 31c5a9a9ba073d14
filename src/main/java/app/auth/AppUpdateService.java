/*
 * Contract for requesting and installing app updates, with a hook for download events.
 */
package app.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AppUpdateService {

    void install();

    void requestUpdate();

    void registerDownloadListener(Function0<Unit> block);
}
