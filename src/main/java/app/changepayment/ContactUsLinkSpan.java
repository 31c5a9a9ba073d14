/*
 * Clickable text span for a contact-us link in ChangePaymentDateFooterView. A tap calls the
 * footer's contact-us callback, and the text is drawn in the action colour with no underline.
 */
package app.changepayment;

import kotlin.jvm.internal.Intrinsics;
import android.text.TextPaint;
import android.view.View;

import au.com.koganenergy.android.app.R;


import app.ui.text.NoUnderlineClickableSpan;

public final class ContactUsLinkSpan extends NoUnderlineClickableSpan {
    public final ChangePaymentDateFooterView owner;

    public ContactUsLinkSpan(ChangePaymentDateFooterView changePaymentFooterView) {
        this.owner = changePaymentFooterView;
    }

    @Override
    public void onClick(View view) {
        // Rejects a null view before forwarding the click.
        Intrinsics.checkNotNullParameter(view, "v");
        this.owner.getOnContactUsLinkClicked().invoke();
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // The colour is resolved from the owner's context each time the span is drawn.
        textPaint.setColor(this.owner.getContext().getColor(R.color.action));
        textPaint.setUnderlineText(false);
    }
}
