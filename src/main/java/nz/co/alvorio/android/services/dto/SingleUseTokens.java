/*
 * Wraps a single token string serialized under "value"; direct construction rejects a null value
 * with an exception.
 */
package nz.co.alvorio.android.services.dto;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;


public final class SingleUseTokens {

    public SingleUseTokens(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @SerializedName("value")
    private final String value;
}
