/*
 * Builds a device description from Build fields, reads two values from shared preferences and
 * sends them with the OS release through the customer service. The call runs on io and delivers on
 * main. Shared ignoring subscribers discard both the response and any error, so the caller learns
 * nothing of the outcome.
 */
package app.presenter;

import android.content.SharedPreferences;
import android.os.Build;

import java.util.Date;

import nz.co.alvorio.android.services.CustomerService;

import app.schedulers.SchedulerProvider;

/**
 * Reports device metrics to the API.
 */
public class DeviceMetricsReporter {
    public static final int DEFAULT_FLAGS = 0;

    public final CustomerService customerService;
    public final SharedPreferences preferences;
    public final SchedulerProvider schedulerProvider;

    public DeviceMetricsReporter(CustomerService customerService,
                                 SharedPreferences preferences,
                                 SchedulerProvider schedulerProvider) {
        this.customerService = customerService;
        this.preferences = preferences;
        this.schedulerProvider = schedulerProvider;
    }

    public void sendDeviceMetrics() {
        final StringBuilder deviceString = new StringBuilder();
        // Avoids doubling the maker's name: maker M with model "M 5" gives "M 5", while model "X2"
        // gives "M X2".
        if (! Build.MODEL.startsWith(Build.MANUFACTURER)) {
            deviceString.append(Build.MANUFACTURER).append(" ");
        }
        deviceString.append(Build.MODEL);

        // Null when the key was never stored; the contains check means the 0 default is never
        // read.
        final Date demoModeDateUsed = preferences.contains("dateDemoModeFirstUsed")
                ? new Date(preferences.getLong("dateDemoModeFirstUsed", 0))
                : null;


        // An empty string is sent when no device key is stored.
        final String deviceRegistrationKey = preferences.getString("pref_device_key", "");

        customerService.sendMobileMetrics(
                deviceString.toString(),
                demoModeDateUsed,
                1534.0,
                deviceRegistrationKey,
                Build.VERSION.RELEASE
                )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(ResponseIgnoringSubscriber.INSTANCE, ErrorIgnoringSubscriber.INSTANCE);
    }
}
