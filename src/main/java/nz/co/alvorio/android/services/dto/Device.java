/*
 * Describes one device signed in to the account, read from JSON: its id, name, type and OS
 * version, its creation and last-request times, and a flag marking the current device.
 */
package nz.co.alvorio.android.services.dto;

import kotlin.jvm.internal.Intrinsics;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.TestableAnnotation;


@TestableAnnotation
public class Device {

    @SerializedName("id")
    private final int id;

    @SerializedName("device_name")
    private final String deviceName;

    @SerializedName("device_type")
    private final String deviceType;


    @SerializedName("os_version")
    private final String osVersion;


    @SerializedName("iso8601_created_at")
    private final Date createdAt;

    /**
     * May be null: unlike the other reference fields, the constructor does not check it.
     */
    @SerializedName("iso8601_time_of_last_request")
    private final Date lastUsed;

    @SerializedName("current_device")
    private final boolean currentDevice;

    /**
     * Rejects a null name, type, OS version or creation date with an exception before any field is
     * set; id and the flag are primitives and need no check. These checks run only on direct
     * construction, because the class has no no-argument constructor and Gson fills the fields
     * without calling this one.
     */
    public Device(final int id, final String deviceName, final String deviceType, final String osVersion, final Date createdAt, final Date lastUsed, final boolean currentDevice) {
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.id = id;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.osVersion = osVersion;
        this.createdAt = createdAt;
        this.lastUsed = lastUsed;
        this.currentDevice = currentDevice;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Named with get rather than is, so callers read the flag through getCurrentDevice().
     */
    public boolean getCurrentDevice() {
        return this.currentDevice;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public int getId() {
        return id;
    }

    public Date getLastUsed() {
        return lastUsed;
    }

    public String getOsVersion() {
        return osVersion;
    }


}
