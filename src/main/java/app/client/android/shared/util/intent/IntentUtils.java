package app.client.android.shared.util.intent;

/**
 * Intent helpers. DEFAULT_FLAGS: the flags a plain intent starts with (none).
 */
public final class IntentUtils {
    public static final int DEFAULT_FLAGS = 0;

    private IntentUtils() {
    }
}
