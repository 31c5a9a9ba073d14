package common.extensions;

/** Helpers for nullable numbers: the value, or a fallback where there is none. */
public final class NumberExtensions {

    private NumberExtensions() {
    }

    public static double valueOrDefault(Double value, double defaultValue) {
        return value != null ? value : defaultValue;
    }
}
