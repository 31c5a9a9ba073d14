/*
 * Adds a typed "data" payload to the base envelope, and each subclass fixes T to its own result
 * class.
 */
package nz.co.alvorio.android.services.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Subclasses bind T to a concrete type, which lets Gson resolve the payload type from the generic
 * superclass.
 */
public abstract class ResponseWithResult<T> extends BaseResponse {
    @SerializedName("data")
    public T data;

    public T getData() { return data; }
}
