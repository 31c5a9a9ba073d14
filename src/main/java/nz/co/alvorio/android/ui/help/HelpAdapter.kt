/*
 * Builds the Help screen list: FAQ question/answer rows, an optional external link row, and one
 * footer row that is always last. The constructor flattens the FAQs into the items list once, and
 * getItemCount adds one slot for the footer, which getItemViewType reports as type 1. Binding
 * reads selectedPosition to decide which single question row shows its answer, and row clicks
 * change it and ask for the affected rows to be redrawn. The footer offers a call button when the
 * device can place calls, plus a clickable span that opens the help URL and logs an analytics
 * event.
 */
package nz.co.alvorio.android.ui.help

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.presenter2.HelpPresenter
import app.ui.util.AppUtils
import au.com.koganenergy.android.app.R
import nz.co.alvorio.android.model.Help
import nz.co.alvorio.android.model.analytics.AnalyticsParameter
import nz.co.alvorio.android.model.analytics.AnalyticsParameterKey

class HelpAdapter(private var help: Help, private val presenter: HelpPresenter, private val context: Context,private val analyticsHelp: AnalyticsTracker) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row content kept in items; the footer has no entry here.
     */
    sealed class HelpItem {

        /**
         * A question row whose answer is shown only while it is the selected row.
         */
        data class QAItem(val question: String, val answer: String) : HelpItem()

        // A link that opens an external page
        data class FaqLink(val text: CharSequence, val url: String) : HelpItem()
    }

    // Position in list of the item that is selected (i.e. with visible description)
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Filled only in init, so later changes to help do not reach the list.
     */
    private val items: MutableList<HelpItem> = mutableListOf()

    /**
     * Items are built from the FAQs once; when the link resource string is non-empty, the link row
     * goes just before the last FAQ.
     */
    init {
        val faqLinkUrl = context.getString(R.string.pay_later_disclaimer_external_help_page_link)
        if (faqLinkUrl.isEmpty())
            items.addAll(help.faqs.map { HelpItem.QAItem(it.question, it.answer) })
        else {

            // insert the FaqLink item at the second-to-last index, before the last FAQ

            items.addAll(help.faqs.subList(0, help.faqs.size - 1).map {

                HelpItem.QAItem(it.question, it.answer)
            })
            // Example: with FAQs A, B, C the items become A, B, link, C.
            items.add(HelpItem.FaqLink(context.getText(R.string.banking_help_title), faqLinkUrl))

            help.faqs.lastOrNull()?.apply {
                items.add(HelpItem.QAItem((question), (answer)))
            }
        }
    }

    /**
     * The extra slot is the footer. With four items the count is 5 and position 4 is the footer.
     */
    override fun getItemCount() = items.size + 1

    /**
     * Type 1 marks the footer and type 0 every item row; onCreateViewHolder and onBindViewHolder
     * switch on these same values.
     */
    override fun getItemViewType(position: Int): Int = if (position == itemCount - 1) 1 else 0

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (val itemType = getItemViewType(position)) {
            1 -> {
                val footerViewHolder = viewHolder as FooterViewHolder
                // The call button is shown only when the device can place a call. Otherwise the
                // button is hidden and the footer text is replaced with a message that includes
                // the display phone number.
                if (AppUtils.canPlacePhoneCall(footerViewHolder.callCustomerService.context)) {
                    footerViewHolder.callCustomerService.visibility = View.VISIBLE
                    footerViewHolder.callCustomerService.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // The number is read from the presenter when the button is tapped, not
                            // from the help passed to the constructor.
                            val phoneNumber = presenter.help!!.phoneNumber
                            val fragment = presenter.view as HelpFragment
                            fragment.getAnalytics().setUserProperty("Contact Us phone call made", "Contact Us phone call made")
                            AppUtils.dialNumber(fragment.requireContext(), phoneNumber)
                        }
                    })
                } else {
                    footerViewHolder.moreFaqs.text = footerViewHolder.moreFaqs.context.getString(
                            R.string.contact_us_on,
                            help.phoneNumberDisplay)
                    footerViewHolder.callCustomerService.visibility = View.GONE
                }
                val url = help.url
                val urlSpan = object : URLSpan(url) {
                    override fun onClick(widget: View) {
                        super.onClick(widget)
                        (presenter.view as HelpFragment)
                                .getAnalytics()
                                .logEvent(
                                        "More FAQs button clicked",
                                        AnalyticsParameter(AnalyticsParameterKey.URL, help.url))
                    }
                }
                // Characters 0 to 14 of the footer text are made a link in the action colour. The
                // span opens help.url through URLSpan and then logs the click.
                val spannableString = SpannableString.valueOf(footerViewHolder.moreFaqs.text)
                spannableString.setSpan(urlSpan, 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(footerViewHolder.moreFaqs.context.getColor(R.color.action)), 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                footerViewHolder.moreFaqs.text = spannableString
                // Without LinkMovementMethod, taps on the URLSpan are not passed on, so the link
                // would do nothing.
                footerViewHolder.moreFaqs.movementMethod = LinkMovementMethod.getInstance()
            }
            0 -> {
                val itemViewHolder = viewHolder as ItemViewHolder

                val item = items[position]
                val isFaqLinkType = item is HelpItem.FaqLink

                // Link rows and rows that are not selected get the cell background. Only the
                // selected question row is transparent.
                if (isFaqLinkType || selectedPosition != position) {
                    itemViewHolder.itemView.setBackgroundColor(itemViewHolder.itemView.context.getColor(R.color.cell_bg_on_light_background))
                } else {
                    itemViewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
                }

                if (isFaqLinkType) {
                    // The tinted link icon is placed at the end of the title. Question rows clear
                    // it again because holders are reused.
                    val drawable = context.getDrawable(R.drawable.ic_walkthrough_links)
                    drawable?.setTint(context.getColor(R.color.high_emphasis_text_on_light_background))

                    itemViewHolder.itemView.setOnClickListener {
                        analyticsHelp.setUserType("Internet Banking external link clicked from Help Screen")
                        AppUtils.openUrl(context, (item as HelpItem.FaqLink).url)
                    }

                    itemViewHolder.title.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    itemViewHolder.title.text = (item as HelpItem.FaqLink).text
                } else if (item is HelpItem.QAItem) {
                    // Tapping the selected row collapses it. Tapping another row first redraws the
                    // old selection so it collapses, then selects this row. Either way the tapped
                    // row is redrawn.
                    itemViewHolder.itemView
                            .setOnClickListener {
                                val holder = viewHolder as ItemViewHolder

                                // adapterPosition is read at click time because the bound position
                                // can be out of date.
                                selectedPosition = if (selectedPosition == holder.adapterPosition) {
                                    RecyclerView.NO_POSITION
                                } else {
                                    notifyItemChanged(selectedPosition)
                                    viewHolder.adapterPosition
                                }

                                notifyItemChanged(holder.adapterPosition)
                            }

                    itemViewHolder.title.setCompoundDrawables(null, null, null, null)
                    itemViewHolder.title.text = item.question
                    // Trimming drops leading and trailing characters up to space, so whitespace
                    // and control characters are removed.
                    itemViewHolder.description.text = item.answer.trim { it <= ' ' }
                }

                // The answer is visible only on the selected question row, never on a link row.
                itemViewHolder.description.visibility = if (selectedPosition == position && !isFaqLinkType)
                    View.VISIBLE
                else
                    View.GONE
            }
            else -> throw IllegalArgumentException("Item type $itemType is not implemented.")
        }
    }

    /**
     * Any view type other than 1 gets an item row, so it matches the types that getItemViewType
     * returns.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.footer_help, viewGroup, false)
                FooterViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_help, viewGroup, false)
                ItemViewHolder(view)
            }
        }


    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The non-null assertions make a layout without these ids fail when the holder is created,
         * not later during binding.
         */
        val title: TextView = itemView.findViewById<TextView>(R.id.title)!!

        val description: TextView = itemView.findViewById<TextView>(R.id.description)!!
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val moreFaqs : TextView = itemView.findViewById<TextView>(R.id.more_faqs)!!
        val callCustomerService: Button = itemView.findViewById<Button>(R.id.btn_call_customer_service)!!
    }
}
