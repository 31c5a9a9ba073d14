package app.ui.util;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Basic utility for reading/writing Java objects to some level store. Implementors should set up
 * the appropriate storage channels and manage that channels state (opening/closing etc).
 *
 */
public interface ObjectStorage {
    /**
     * Retrieve an object from storage
     *
     * @param typeOfT Type of the object to be parsed
     * @param <T>     The type of the object to be returned and parsed
     * @return The object parsed, null if nothing was found
     */
    <T> T read(String namespace, String key, Type typeOfT);

    /**
     * Write an object to storage
     *
     * @param key     Cache item key
     * @param value   Value
     * @param typeOfT Type of the object
     */
    void write(String namespace, String key, Object value, Type typeOfT);

    /**
     * Releases whatever channels the implementor opened. read and write declare no IOException, so
     * implementations must handle I/O failures inside them.
     */
    void close() throws IOException;

    /**
     * Removes every object written to storage.
     */
    void clear() throws IOException;
}
