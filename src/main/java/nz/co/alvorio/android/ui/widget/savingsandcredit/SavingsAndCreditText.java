/*
 * Shows a one-line message about savings and/or credit, with each money amount drawn in the brand
 * color and regular typeface. The constructor injects the font manager, inflates the layout and
 * wraps this view in a SavingsAndCreditHolder. showMessage uses feature flags and the figures
 * passed in to pick one of three plural templates, or to hide the text. It then locates the
 * formatted amounts inside the finished string and places spans on them.
 */
package nz.co.alvorio.android.ui.widget.savingsandcredit;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import au.com.koganenergy.android.app.R;

import javax.inject.Inject;

import app.analytics.AppUtilsKt;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.widget.sidenavigation.NavigationDrawerFragment.CustomTypefaceSpan;
import nz.co.alvorio.android.ui.text.FontManager;

import q.a.a.a.v.b1.savingscredit.SavingsAndCreditContent;
import q.a.a.a.v.b1.savingscredit.SavingsAndCreditHolder;

public class SavingsAndCreditText extends FrameLayout implements SavingsAndCreditContent {

    /**
     * Created last in the constructor so that it receives a fully inflated view.
     */
    public SavingsAndCreditHolder presenter;
    public TextView messageView;

    @Inject
    public FontManager fontManager;

    public SavingsAndCreditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        AlvorioApplication application = (AlvorioApplication) context.getApplicationContext();
        // Injection comes before anything else because applyTypefaceSpan needs fontManager.
        application.apiComponent.injectSavingsAndCredit(this);

        LayoutInflater.from(context).inflate(R.layout.widget_savings_and_credit, this, true);
        messageView = (TextView) findViewById(R.id.savings_and_credit);

        presenter = new SavingsAndCreditHolder(this);
    }

    /**
     * Both span helpers use bounds exclusive at each end, so text later inserted at either edge
     * stays unstyled. start must be a valid index and end no greater than the message length.
     */
    public final void applyColorSpan(SpannableString message, int start, int end) {
        message.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.brand)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public final void applyTypefaceSpan(SpannableString message, int start, int end) {
        message.setSpan(
                new CustomTypefaceSpan(fontManager.loadTypeface(FontManager.Font.Regular)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The branches are tried in order. The combined message needs both flags on, both amounts
     * positive and at least one invoice; failing that, savings alone, then credit alone. No
     * invoices, non-positive figures or disabled flags hide the text. The flags are re-read on
     * each call, and invoiceCount also picks the plural form.
     */
    public void showMessage(float savings, float credit, int invoiceCount, String timePeriod) {
        boolean credits_enabled = getResources().getBoolean(R.bool.cart_credits);
        boolean savings_enabled = getResources().getBoolean(R.bool.cart_savings);
        // the message is rendered on the presenter's view
        SavingsAndCreditHolder holder = presenter;

        if (invoiceCount > 0 && savings_enabled && credits_enabled && savings > 0 && credit > 0) {
            // The view is read back through the holder and cast, so holder.view must be this
            // widget type.
            SavingsAndCreditText view = (SavingsAndCreditText) holder.view;
            String savingAmount = AppUtilsKt.formatNumber(savings);
            String creditAmount = AppUtilsKt.formatNumber(credit);
            String savingMessage = view.getResources().getQuantityString(R.plurals.cart_message_savings_and_credit, invoiceCount,
                    savingAmount, creditAmount, invoiceCount, view.getContext().getString(R.string.brand_name), timePeriod);

            // Each formatted amount must appear in the message text. Otherwise indexOf returns -1
            // and the span range becomes invalid.
            int savingAmountIndex = savingMessage.indexOf(savingAmount);

            int savingAmountIndexEnd = savingAmountIndex + savingAmount.length();
            // The search starts just past the savings position, so when both amounts format to the
            // same text, the credit span lands on the second occurrence. Example: savings at index
            // 10 with length 5 gives the span 10 to 15, and the credit search begins at 11.
            int creditAmountIndex = savingMessage.indexOf(creditAmount, savingAmountIndex + 1);
            int creditAmountIndexEnd = creditAmountIndex + creditAmount.length();

            SpannableString message = new SpannableString(savingMessage);
            view.applyColorSpan(message, savingAmountIndex, savingAmountIndexEnd);
            view.applyTypefaceSpan(message, savingAmountIndex, savingAmountIndexEnd);
            view.applyColorSpan(message, creditAmountIndex, creditAmountIndexEnd);
            view.applyTypefaceSpan(message, creditAmountIndex, creditAmountIndexEnd);

            view.messageView.setText(message);
            view.messageView.setVisibility(View.VISIBLE);

        } else if (invoiceCount > 0 && savings_enabled && savings > 0) {
            SavingsAndCreditText view = (SavingsAndCreditText) holder.view;
            String amount = AppUtilsKt.formatNumber(savings);

            // The savings template takes the time period but not the brand name.
            String message = view.getResources().getQuantityString(R.plurals.cart_message_savings, invoiceCount,
                                                                        amount, invoiceCount, timePeriod);

            int amountIndex = message.indexOf(amount);
            int amountIndexEnd = amountIndex + amount.length();

            SpannableString savingMessage = new SpannableString(message);
            view.applyColorSpan(savingMessage, amountIndex, amountIndexEnd);
            view.applyTypefaceSpan(savingMessage, amountIndex, amountIndexEnd);


            view.messageView.setText(savingMessage);
            view.messageView.setVisibility(View.VISIBLE);

        } else if (invoiceCount > 0 && credits_enabled && credit > 0) {
            SavingsAndCreditText view = (SavingsAndCreditText) holder.view;
            String amount = AppUtilsKt.formatNumber(credit);
            // The credit template takes the brand name but not the time period.
            String message = view.getResources().getQuantityString(R.plurals.cart_message_credit, invoiceCount,
                    amount, invoiceCount, view.getContext().getString(R.string.brand_name));

            int amountIndex = message.indexOf(amount);
            int amountIndexEnd = amountIndex + amount.length();

            SpannableString creditMessage = new SpannableString(message);
            view.applyColorSpan(creditMessage, amountIndex, amountIndexEnd);
            view.applyTypefaceSpan(creditMessage, amountIndex, amountIndexEnd);


            view.messageView.setText(creditMessage);
            view.messageView.setVisibility(View.VISIBLE);
        } else {
            ((SavingsAndCreditText) holder.view).messageView.setVisibility(View.GONE);
        }
    }
}
