/*
 * Wraps bytes that the caller has already form-encoded so Retrofit can send them as a request
 * body, with a fixed UTF-8 form MIME type.
 */
package nz.co.alvorio.android.services;

import java.io.IOException;
import java.io.OutputStream;

import retrofit.mime.TypedOutput;

/**
 * A form-encoded request body made from already encoded bytes.
 */
public class FormTypedOutput implements TypedOutput {
    /**
     * The array is stored without a copy, so changing the caller's array changes the body that is
     * sent.
     */
    private final byte[] bytes;

    public FormTypedOutput(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public String fileName() {
        return null;
    }

    @Override
    public String mimeType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public long length() {
        return bytes.length;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(bytes);
    }
}
