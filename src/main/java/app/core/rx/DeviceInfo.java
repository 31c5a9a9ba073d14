package app.core.rx;

import android.content.SharedPreferences;
import android.os.Build;

import java.util.Date;

/**
 * Represents the information about the device
 */
public class DeviceInfo {

    public Date demoModeFirstUsed;

    public String osVersion;

    public String deviceModel;

    public String deviceKey;

    public double demoValue;

    public DeviceInfo(SharedPreferences preferences) {
        String manufacturer = Build.MANUFACTURER;
        // Example: manufacturer "Acme" with model "X1" gives "Acme X1"; model "Acme X1" stays
        // unchanged.
        String productName = Build.MODEL;
        // The manufacturer is only prefixed when the model name does not already start with it
        this.deviceModel = (productName.startsWith(manufacturer) ? "" : manufacturer + " ") + productName;

        // The stored long is read only when the key exists, so the 0L default is never used;
        // otherwise null.
        this.demoModeFirstUsed = (preferences.contains("dateDemoModeFirstUsed") ?
                new Date(preferences.getLong("dateDemoModeFirstUsed", 0L)) : null);

        this.demoValue = 1534d;

        this.deviceKey = preferences.getString("pref_device_key", "");

        this.osVersion = Build.VERSION.RELEASE;
    }
}
