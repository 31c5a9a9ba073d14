/*
 * Shows the available payment dates as rows, followed by one trailing footer row. The activity
 * sets availableDates, selectedIndex, itemState and the two callbacks, and every row is drawn from
 * that state. Only the selected row shows a tick, when the state is SELECTED, or a spinner, when
 * it is LOADING. Row clicks go to a ChangePaymentDateClickListener given this adapter and the row
 * position, and the footer's contact link forwards to onContactUsLinkClicked.
 */
package nz.co.alvorio.android.ui.changepayment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.changepayment.ChangePaymentDateClickListener
import app.changepayment.ChangePaymentDateFooterView
import app.core.constants.DateUtils2
import au.com.koganenergy.android.app.R
import nz.co.alvorio.android.ui.widget.overrides.TextView
import java.util.Date

/**
 * Adapter for displaying available dates in a list
 */
class ChangePaymentDateAdapter : RecyclerView.Adapter<ChangePaymentDateAdapter.BaseViewHolder>() {

    /**
     * -1 means no row is selected, since it matches no position.
     */
    var selectedIndex: Int = -1

    var itemState: DateItemState = DateItemState.NONE

    var availableDates: List<Date> = emptyList()

    var onDateItemChanged: (Int) -> Unit = {}

    var onContactUsLinkClicked: () -> Unit = {}

    enum class TYPE {
        ITEM,
        FOOTER
    }

    /**
     * One extra row for the footer, so an empty list still shows the footer alone.
     */
    override fun getItemCount(): Int = availableDates.size + 1

    /**
     * For example, with three dates, positions 0 to 2 are items and position 3 is the footer.
     */
    override fun getItemViewType(position: Int): Int = when {
        position < availableDates.size -> TYPE.ITEM.ordinal
        else -> TYPE.FOOTER.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // viewType is an ordinal returned by getItemViewType, so indexing values() maps it back to
        // the enum.
        return when (TYPE.values()[viewType]) {
            ChangePaymentDateAdapter.TYPE.ITEM -> {
                val view = inflater.inflate(R.layout.item_change_payment_date, parent, false)
                DateViewHolder(view)
            }
            ChangePaymentDateAdapter.TYPE.FOOTER -> {
                val view = ChangePaymentDateFooterView(parent.context)
                // Wrapped in a lambda so the callback assigned to the adapter at call time is
                // used, even if it is replaced later.
                view.onContactUsLinkClicked = { onContactUsLinkClicked() }
                FooterViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is DateViewHolder -> {

                holder.dateText.apply {
                    val date = availableDates[position]
                    // Formatting holds a lock on the DateUtils2 class, so callers that lock the
                    // same object do not format at the same time.
                    this.text = synchronized(DateUtils2::class.java) {
                        DateUtils2.format(DateUtils2.createFormat("EEE d MMMM yyyy"), date)
                    }
                }

                // The tick and the spinner are never shown together, because each needs a
                // different itemState.
                holder.tickView.visibility = if (selectedIndex == position && itemState == DateItemState.SELECTED) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                holder.progressBar.visibility = if (selectedIndex == position && itemState == DateItemState.LOADING) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // The position is captured at bind time and passed to the click listener.
                holder.itemView.setOnClickListener(ChangePaymentDateClickListener(this, position))
            }

            is FooterViewHolder -> {
                // do nothing
            }
        }
    }

    /**
     * A shared base class lets one adapter type hold both date rows and the footer.
     */
    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class DateViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val dateText: TextView = itemView.requireViewById(R.id.text)
        val tickView: View = itemView.requireViewById(R.id.tick)
        val progressBar: ProgressBar = itemView.requireViewById(R.id.progressBar)
    }

    class FooterViewHolder(itemView: View) : BaseViewHolder(itemView)
}
