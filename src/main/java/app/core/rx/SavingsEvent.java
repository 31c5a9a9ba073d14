package app.core.rx;

/**
 * The selected account's savings, credits and the months they cover, posted when the customer loads.
 */
public class SavingsEvent {

    public final float savings;

    public final float credits;

    public final int months;

    public SavingsEvent(float savings, float credits, int months) {
        this.savings = savings;
        this.credits = credits;
        this.months = months;
    }
}
