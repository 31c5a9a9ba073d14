/*
 * Checks every edit to a whole-number amount field against a fixed range and tells a listener the
 * result. filter splices the incoming characters into the current text. It passes that text and
 * the unchanged text to AmountValidation.validate, and reports the result to the listener before
 * deciding. Only a Valid result lets the typed characters through. Invalid and Reverted both
 * replace them with nothing, and the isAllowed and isRevert flags let the listener tell those two
 * apart.
 */
package app.topup.payment.ui;

import android.text.InputFilter;
import android.text.Spanned;

import app.analytics.AppUtilsKt;

public final class AmountInputFilter implements InputFilter {
    public final int minAmount;
    public final int maxAmount;
    public final Listener listener;

    /**
     * There are three outcomes: Invalid has isAllowed and isRevert both false, Reverted has both
     * true, and Valid is allowed, not reverted, and carries the parsed amount.
     */
    public static abstract class AmountValidation {

        public static final class Invalid extends AmountValidation {
            /**
             * Invalid and Reverted hold no data, so one shared INSTANCE serves each, although
             * their public constructors still allow more instances.
             */
            public static final Invalid INSTANCE = new Invalid();

            public Invalid() {
                super();
            }

            @Override
            public boolean isAllowed() {
                return false;
            }

            @Override
            public boolean isRevert() {
                return false;
            }
        }

        public static final class Reverted extends AmountValidation {
            public static final Reverted INSTANCE = new Reverted();

            public Reverted() {
                super();
            }

            @Override
            public boolean isAllowed() {
                return true;
            }

            @Override
            public boolean isRevert() {
                return true;
            }
        }

        public static final class Valid extends AmountValidation {
            public final int amount;

            public Valid(int amount) {
                super();
                this.amount = amount;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof Valid) && this.amount == ((Valid) obj).amount;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.amount;
            }

            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder("ValidAmount(validAmount=");
                sb.append(this.amount);
                sb.append(")");
                return sb.toString();
            }

            @Override
            public boolean isAllowed() {
                return true;
            }

            @Override
            public boolean isRevert() {
                return false;
            }
        }

        public AmountValidation() {
        }

        // Parses the digit characters of the text, ignoring everything else; 0 if there are none
        public static final int parseDigits(String str) {
            StringBuilder sb = new StringBuilder();
            int length = str.length();
            int i = 0;
            for (int index = 0; index < length; index++) {
                char ch = str.charAt(index);
                if (Character.isDigit(ch)) {
                    sb.append(ch);
                }
            }
            String string = sb.toString();
            // toIntOrNull gives null for an empty string or a digit run too large for an int, so
            // "abc" and "99999999999" both yield 0.
            Integer parsed = kotlin.text.StringsKt.toIntOrNull(string);
            if (parsed != null) {
                i = parsed.intValue();
            }
            return i;
        }

        // An out-of-range edit is reverted when the previous amount was still in range
        public static final AmountValidation validate(String newAmountStr, String oldAmountStr, int minAmount, int maxAmount) {
            int digits = parseDigits(newAmountStr);
            // The empty check comes first, so clearing the field is Invalid even when the old
            // value was in range. Example with range 10..500: new "250" gives Valid(250); new
            // "5000" is out of range and old "50" is in range, so Reverted; had old been "5",
            // Invalid.
            return newAmountStr.length() == 0 ? Invalid.INSTANCE : AppUtilsKt.isBetween(digits, minAmount, maxAmount) ? new Valid(digits) : AppUtilsKt.isBetween(parseDigits(oldAmountStr), minAmount, maxAmount) ? Reverted.INSTANCE : Invalid.INSTANCE;
        }

        public abstract boolean isAllowed();

        public abstract boolean isRevert();
    }

    public interface Listener {
        void onAmountValidated(AmountValidation amountValidation);
    }

    public AmountInputFilter(int minAmount, int maxAmount, Listener listener) {
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        this.listener = listener;
    }

    @Override // android.text.InputFilter
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Build the text as it would read after this edit
        String current = String.valueOf(dest);
        StringBuilder sb = new StringBuilder();
        // The text before the replaced range dest[dstart, dend) is kept, the inserted slice
        // follows, then the text after that range.
        String prefix = current.substring(0, dstart);
        sb.append(prefix);
        if (source != null) {
            source = source.subSequence(start, end);
        }
        sb.append((Object) source);
        String suffix = current.substring(dend);
        sb.append(suffix);
        // The old text is the field as it stands before this edit, so a revert is judged against
        // what the field shows now.
        AmountValidation validation = AmountValidation.validate(sb.toString(), current, this.minAmount, this.maxAmount);
        // The listener hears every edit, including ones about to be blocked.
        this.listener.onAmountValidated(validation);
        // Returning null keeps the edit as typed, and returning an empty string replaces
        // source[start, end) with nothing. With range 10..100, typing "0" after "50" gives "500",
        // which is Reverted, so the digit is dropped.
        return !(validation instanceof AmountValidation.Valid) ? "" : null;
    }
}
