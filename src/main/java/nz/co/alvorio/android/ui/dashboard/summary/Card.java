/*
 * Tags a dashboard summary card with a Type, each constant carrying the human-readable name that
 * getReadableName returns.
 */
package nz.co.alvorio.android.ui.dashboard.summary;

public interface Card {
    enum Type {
        PAYMENT_PLAN("Payment Plan"),
        HEALTH_CHECK("Health Check");

        private final String readableName;

        private Type(String readableName) {
            this.readableName = readableName;
        }

        public final String getReadableName() {
            return readableName;
        }
    }

    Type getType();
}
