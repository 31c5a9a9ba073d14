/*
 * Turns a numeric destination id into a Destination by using it as an index into
 * Destination.values(); ids below 1 or past the last constant give Destination.UNKNOWN, so id 0
 * maps to UNKNOWN rather than the first constant.
 */
package nz.co.alvorio.android.model;

public final class DestinationUtils {
    public static final DestinationUtils INSTANCE = new DestinationUtils();

    public static final Destination buildDestinationFromDestinationId(int id) {

        Destination[] lookup = sLookup;
        Destination ret = 1 <= id && lookup.length > id ? lookup[id] : Destination.UNKNOWN;

        return ret;
    }

    private static final Destination[] sLookup;

    private DestinationUtils() {
    }

    static {
        Destination[] values = Destination.values();
        sLookup = values;
    }
}
