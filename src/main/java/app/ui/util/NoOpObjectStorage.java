package app.ui.util;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Dummy {@link ObjectStorage} implementation that can be used for disabling caching behavior in the
 * app.
 *
 */
public class NoOpObjectStorage implements ObjectStorage {
    @Override
    public <T> T read(String namespace, String key, Type typeOfT) {
        // Always reports nothing found, in line with the null-on-miss contract. Writes are
        // discarded.
        return null;
    }

    @Override
    public void write(String namespace, String key, Object value, Type typeOfT) {

    }

    @Override
    public void close() throws IOException {
        // No-op
    }

    @Override
    public void clear() throws IOException {
        // Nothing is stored.
    }
}
