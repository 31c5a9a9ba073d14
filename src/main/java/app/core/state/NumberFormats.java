/*
 * Shared DecimalFormat constants for quantities, money and percentages, created once when the
 * interface loads. Grouping and decimal signs follow the default locale, while the dollar sign is
 * literal. In an English locale, 1234.56 becomes $1,234.56 through dollarFormat, $1,235 through
 * wholeDollarFormat, 1,235 through plainNumberFormat and 1,234.6 through oneDecimalFormat.
 */
package app.core.state;

import java.text.DecimalFormat;

public interface NumberFormats {
    public static final DecimalFormat oneDecimalFormat = new DecimalFormat("#,##0.0");
    public static final DecimalFormat twoDecimalFormat = createTwoDecimalFormat();
    public static final DecimalFormat trimmedDecimalFormat = createTrimmedDecimalFormat();
    public static final DecimalFormat dollarFormat = new DecimalFormat("$#,##0.00");
    public static final DecimalFormat dollarOptionalCentsFormat = new DecimalFormat("$#,##0.##");
    public static final DecimalFormat plainNumberFormat = createPlainNumberFormat();
    public static final DecimalFormat wholeDollarFormat = new DecimalFormat("$#,##0");
    /**
     * Both names refer to the same dollarFormat instance.
     */
    public static final DecimalFormat currencyFormat = dollarFormat;
    public static final DecimalFormat DOLLAR_FORMAT = dollarFormat;
    /**
     * Takes a value already in percent: 12.5 becomes "12.5%".
     */
    public static final DecimalFormat percentFormat = new DecimalFormat("#,##0.#'%'");

    static DecimalFormat createPlainNumberFormat() {
        new DecimalFormat("#,##0.00");
        return new DecimalFormat("#,##0");
    }

    static DecimalFormat createTrimmedDecimalFormat() {
        new DecimalFormat("#,##0.00\u00a2");
        return new DecimalFormat("#.#");
    }

    static DecimalFormat createTwoDecimalFormat() {
        new DecimalFormat("0.0");
        // Always two decimals without grouping, so 3.14159 becomes 3.14.
        return new DecimalFormat("0.00");
    }
}
