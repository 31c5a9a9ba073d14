/*
 * Holds the payment adjustment that Gson maps from JSON keys such as current_payment_amount and
 * recommended_payment_amount. The constructor sets every field and the class offers only getters,
 * so an instance does not change after it is built or parsed. The recommended amount is a boxed
 * Double so that its absence can be told apart from a real amount, while the other amounts are
 * primitives and cannot express absence.
 */
package nz.co.alvorio.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The payment adjustment offered for an account: the current and recommended amounts, the
 * limits, the texts to show and the actions offered.
 */
public class Adjustment {
    @SerializedName("strings")
    private AdjustmentStrings adjustmentStrings;
    @SerializedName("actions")
    private List<Action> actions;
    @SerializedName("current_payment_amount")
    private double currentPaymentAmount;
    @SerializedName("recommended_payment_amount")
    private Double recommendedPaymentAmount;
    @SerializedName("minimum_adjustment_amount")
    private double minimumAdjustmentAmount;
    @SerializedName("maximum_adjustment_amount")
    private double maximumAdjustmentAmount;

    public Adjustment(AdjustmentStrings adjustmentStrings, List<Action> actions, double currentPaymentAmount, Double recommendedPaymentAmount, double minimumAdjustmentAmount, double maximumAdjustmentAmount) {
        this.adjustmentStrings = adjustmentStrings;
        this.actions = actions;
        this.currentPaymentAmount = currentPaymentAmount;
        this.recommendedPaymentAmount = recommendedPaymentAmount;
        this.minimumAdjustmentAmount = minimumAdjustmentAmount;
        this.maximumAdjustmentAmount = maximumAdjustmentAmount;
    }

    public AdjustmentStrings getAdjustmentStrings() {
        return adjustmentStrings;
    }

    public List<Action> getActions() {
        return actions;
    }

    public double getCurrentPaymentAmount() {
        return currentPaymentAmount;
    }

    /**
     * May return null, and assigning that to a primitive double throws NullPointerException.
     */
    public Double getRecommendedPaymentAmount() {
        return recommendedPaymentAmount;
    }

    public double getMinimumAdjustmentAmount() {
        return minimumAdjustmentAmount;
    }

    public double getMaximumAdjustmentAmount() {
        return maximumAdjustmentAmount;
    }

    /**
     * The same amount as getCurrentPaymentAmount.
     */
    public double getCurrentPayment() {
        return currentPaymentAmount;
    }

    /**
     * Tests only for presence: null gives false, while a recommended amount of 0.0 gives true.
     */
    public boolean hasRecommendedPaymentAmount() {
        return recommendedPaymentAmount != null;
    }
}
