package nz.co.alvorio.android.model;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A dollar amount held in cents, so that subtracting amounts does not pile up float errors.
 */
public class Currency {
    private final BigDecimal amount;

    public Currency(float amount) {
        this.amount = new BigDecimal(Float.toString(amount)).setScale(2, RoundingMode.HALF_UP);
    }

    public float subtract(Currency other) {
        return amount.subtract(other.amount).floatValue();
    }

    public float add(Currency other) {
        return amount.add(other.amount).floatValue();
    }

    public float floatValue() {
        return amount.floatValue();
    }
}
