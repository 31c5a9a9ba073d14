// Stand-in for Urban Airship's UAirship: holds the config and the push manager; push delivery itself is a service not present here.
package com.urbanairship;

import android.app.Application;
import android.content.Context;

import com.urbanairship.push.PushManager;

public class UAirship {
    private static UAirship sharedAirship;

    private final Application application;
    private final AirshipConfigOptions airshipConfigOptions;
    private final PushManager pushManager;

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    private UAirship(Application application, AirshipConfigOptions options) {
        this.application = application;
        this.airshipConfigOptions = options;
        this.pushManager = new PushManager(application);
    }

    public static synchronized void takeOff(Application application, AirshipConfigOptions options, OnReadyCallback readyCallback) {
        // Once per application (an application is a process; tests start a new one each).
        if (sharedAirship == null || sharedAirship.application != application) {
            // Null options give an empty builder here, with no keys and production off, where
            // Urban Airship reads airshipconfig.properties from the assets; a later take-off with
            // another application also replaces the instance, which Urban Airship refuses.
            sharedAirship = new UAirship(application, options == null ? new AirshipConfigOptions.Builder().build() : options);
        }
        if (readyCallback != null) {
            readyCallback.onAirshipReady(sharedAirship);
        }
    }

    public static synchronized UAirship shared() {
        if (sharedAirship == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return sharedAirship;
    }

    public static Context getApplicationContext() {
        if (sharedAirship == null) {
            throw new IllegalStateException("Take off must be called before getApplicationContext()");
        }
        return sharedAirship.application.getApplicationContext();
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return airshipConfigOptions;
    }

    public PushManager getPushManager() {
        return pushManager;
    }
}
