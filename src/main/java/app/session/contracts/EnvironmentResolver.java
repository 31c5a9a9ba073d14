/*
 * Contract for resolving the app's Environment from a Context and checking an environment's
 * eligibility against a push notification manager, optionally with permission checks.
 */
package app.session.contracts;

import android.content.Context;

import app.inject.notify.PushNotificationManager;

import nz.co.alvorio.android.core.Environment;

public interface EnvironmentResolver {
    Environment resolveEnvironment(Context context);
    boolean isEligible(
            Context appContext,
            PushNotificationManager notificationManager,
            Environment environment,
            boolean checkPermissions);
}
