/*
 * Holds the fixed set of display texts for a payment amount adjustment flow, filled from JSON by
 * Gson through the @SerializedName keys and read back only through the getters. Every field is
 * final and has no setter, so an instance never changes once built. The constructor rejects null
 * for each of its seventeen text arguments before assigning any field, so a direct caller gets
 * either a fully populated object or an exception naming the offending parameter.
 */
package nz.co.alvorio.android.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;


public final class AdjustmentStrings {

    /**
     * Fields are declared in alphabetical order of their JSON keys, not in the constructor's
     * argument order, so code that builds instances by position must follow the constructor's
     * parameter list instead.
     */
    @SerializedName("button")

    private final String button;

    @SerializedName("change_effective_from_label")

    private final String changeEffectiveFromLabel;

    @SerializedName("choose_custom_amount_button")

    private final String chooseCustomAmountButton;

    @SerializedName("confirm_body")

    private final String confirmBody;

    @SerializedName("confirm_custom_amount_button")

    private final String confirmCustomAmountButton;

    @SerializedName("confirm_title")

    private final String confirmTitle;

    @SerializedName("current_payment_amount_label")

    private final String currentPaymentAmountLabel;

    @SerializedName("custom_confirm_body")

    private final String customConfirmBody;

    /**
     * The custom confirmation title comes as two separate keys and fields, prefix and suffix, and
     * nothing in this class joins them.
     */
    @SerializedName("custom_confirm_title_prefix")

    private final String customConfirmTitlePrefix;

    @SerializedName("custom_confirm_title_suffix")

    private final String customConfirmTitleSuffix;

    @SerializedName("help_body")

    private final String helpBody;

    /**
     * The JSON key help_button maps to a field named helpButtonLabel, the only place here where
     * the key and the field name differ beyond case style.
     */
    @SerializedName("help_button")

    private final String helpButtonLabel;

    @SerializedName("help_title")

    private final String helpTitle;

    @SerializedName("message")

    private final String message;

    @SerializedName("new_payments_label")

    private final String newPaymentsLabel;

    @SerializedName("recommended_button")

    private final String recommendedButton;

    @SerializedName("recommended_payment_amount_label")

    private final String recommendedPaymentAmountLabel;

    /**
     * Arguments start with the three amount labels and end with the help texts, an order unlike
     * the field declarations; since all are Strings, swapping two still compiles. Gson normally
     * allocates instances without running this constructor, as the class has no no-arg
     * constructor, so these null checks guard only direct calls.
     */
    public AdjustmentStrings(String currentPaymentAmountLabel, String recommendedPaymentAmountLabel, String newPaymentsLabel, String button, String recommendedButton, String chooseCustomAmountButton, String confirmCustomAmountButton, String confirmTitle, String confirmBody, String customConfirmTitlePrefix, String customConfirmTitleSuffix, String customConfirmBody, String changeEffectiveFromLabel, String message, String helpButtonLabel, String helpTitle, String helpBody) {
        // Each check throws at once, naming the parameter, when its argument is null; because all
        // seventeen run before the first assignment, a failure never leaves a partly filled
        // object.
        Intrinsics.checkNotNullParameter(currentPaymentAmountLabel, "currentPaymentAmountLabel");
        Intrinsics.checkNotNullParameter(recommendedPaymentAmountLabel, "recommendedPaymentAmountLabel");
        Intrinsics.checkNotNullParameter(newPaymentsLabel, "newPaymentsLabel");
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(recommendedButton, "recommendedButton");
        Intrinsics.checkNotNullParameter(chooseCustomAmountButton, "chooseCustomAmountButton");
        Intrinsics.checkNotNullParameter(confirmCustomAmountButton, "confirmCustomAmountButton");
        Intrinsics.checkNotNullParameter(confirmTitle, "confirmTitle");
        Intrinsics.checkNotNullParameter(confirmBody, "confirmBody");
        Intrinsics.checkNotNullParameter(customConfirmTitlePrefix, "customConfirmTitlePrefix");
        Intrinsics.checkNotNullParameter(customConfirmTitleSuffix, "customConfirmTitleSuffix");
        Intrinsics.checkNotNullParameter(customConfirmBody, "customConfirmBody");
        Intrinsics.checkNotNullParameter(changeEffectiveFromLabel, "changeEffectiveFromLabel");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(helpButtonLabel, "helpButtonLabel");
        Intrinsics.checkNotNullParameter(helpTitle, "helpTitle");
        Intrinsics.checkNotNullParameter(helpBody, "helpBody");
        this.currentPaymentAmountLabel = currentPaymentAmountLabel;
        this.recommendedPaymentAmountLabel = recommendedPaymentAmountLabel;
        this.newPaymentsLabel = newPaymentsLabel;
        this.button = button;
        this.recommendedButton = recommendedButton;
        this.chooseCustomAmountButton = chooseCustomAmountButton;
        this.confirmCustomAmountButton = confirmCustomAmountButton;
        this.confirmTitle = confirmTitle;
        this.confirmBody = confirmBody;
        this.customConfirmTitlePrefix = customConfirmTitlePrefix;
        this.customConfirmTitleSuffix = customConfirmTitleSuffix;
        this.customConfirmBody = customConfirmBody;
        this.changeEffectiveFromLabel = changeEffectiveFromLabel;
        this.message = message;
        this.helpButtonLabel = helpButtonLabel;
        this.helpTitle = helpTitle;
        this.helpBody = helpBody;
    }

    /**
     * Each getter returns the stored String directly; a value can be null only when the object
     * came from Gson with that key missing or null.
     */
    public final String getButton() {
        return this.button;
    }

    public final String getChangeEffectiveFromLabel() {
        return this.changeEffectiveFromLabel;
    }

    public final String getChooseCustomAmountButton() {
        return this.chooseCustomAmountButton;
    }

    public final String getConfirmBody() {
        return this.confirmBody;
    }

    public final String getConfirmCustomAmountButton() {
        return this.confirmCustomAmountButton;
    }

    public final String getConfirmTitle() {
        return this.confirmTitle;
    }

    public final String getCurrentPaymentAmountLabel() {
        return this.currentPaymentAmountLabel;
    }

    public final String getCustomConfirmBody() {
        return this.customConfirmBody;
    }

    public final String getCustomConfirmTitlePrefix() {
        return this.customConfirmTitlePrefix;
    }

    public final String getCustomConfirmTitleSuffix() {
        return this.customConfirmTitleSuffix;
    }

    public final String getHelpBody() {
        return this.helpBody;
    }

    public final String getHelpButtonLabel() {
        return this.helpButtonLabel;
    }

    public final String getHelpTitle() {
        return this.helpTitle;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getNewPaymentsLabel() {
        return this.newPaymentsLabel;
    }

    public final String getRecommendedButton() {
        return this.recommendedButton;
    }

    public final String getRecommendedPaymentAmountLabel() {
        return this.recommendedPaymentAmountLabel;
    }
}
