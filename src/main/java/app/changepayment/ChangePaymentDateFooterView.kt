/*
 * Footer view that inflates its layout and swaps the first link in the HTML contact-us string for
 * a ContactUsLinkSpan bound to this view. onContactUsLinkClicked is a callback the host can set,
 * and by default it does nothing.
 */
package app.changepayment

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.enableClick
import au.com.koganenergy.android.app.R
import nz.co.alvorio.android.ui.widget.overrides.TextView

class ChangePaymentDateFooterView(context: Context) : ConstraintLayout(context) {

    var onContactUsLinkClicked: () -> Unit = {}

    init {
        View.inflate(context, R.layout.footer_change_payment, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        val copy: Spannable = Html.fromHtml(context.getString(R.string.change_payment_date_contact_us)) as Spannable
        val spans: Array<out URLSpan> = copy.getSpans(0, copy.length, URLSpan::class.java)

        // first() throws NoSuchElementException if the string holds no link.
        val contactUsSpan: URLSpan = spans.first()
        val text: SpannableStringBuilder = SpannableStringBuilder(copy)
        val start: Int = text.getSpanStart(contactUsSpan)
        val end: Int = text.getSpanEnd(contactUsSpan)
        val flags: Int = text.getSpanFlags(contactUsSpan)

        // The new span takes the exact range and flags of the URLSpan, which is then removed so
        // only the custom span handles taps on that text.
        text.setSpan(ContactUsLinkSpan(this), start, end, flags)
        text.removeSpan(contactUsSpan)
        findViewById<TextView>(R.id.linkText)!!.apply {
            setText(text)
            enableClick(text)
        }
    }
}
