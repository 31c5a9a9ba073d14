/*
 * RecyclerView adapter that draws the dashboard cards, using one view type for each Card.Type
 * ordinal. onCreateViewHolder makes a new card view for the type. onBindViewHolder casts the item
 * to its card subclass, pushes its fields through the view's presenter, and attaches click
 * listeners. The account number goes only to the payment plan card's account-history link.
 */
package app.dashboard.summary.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.koganenergy.android.app.R
import nz.co.alvorio.android.model.ACTIONS
import nz.co.alvorio.android.ui.dashboard.summary.Card
import nz.co.alvorio.android.ui.widget.overrides.Button
import nz.co.alvorio.android.ui.widget.overrides.TextView
import unnamed.DashboardClickListener

class CardsAdapter(
    val cards: List<Card>,
    val accountNumber: String) :  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * @param position Position of the item whose data we want within the adapter's data set.
     */
    override fun getItemViewType(position: Int): Int = cards[position].type.ordinal

    override fun getItemCount(): Int = cards.size

    // View types are ordinals of Card.Type: 0 is a payment plan card, 1 a health check card
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder =
        when (Card.Type.values()[type].ordinal) {
            0 -> PaymentPlanViewHolder(PaymentPlanCardView(parent.context))
            1 -> HealthCheckViewHolder(HealthCheckCardView(parent.context))
            else -> throw NoWhenBranchMatchedException()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = cards[position]
        // itemViewType equals the card's type ordinal, so the casts below expect type 0 to be a
        // PaymentPlanCard and type 1 to be a HealthCheckCard. A mismatch throws
        // ClassCastException.
        when (holder.itemViewType) {

            0 -> with(holder.itemView as PaymentPlanCardView) {
                val card = item as PaymentPlanCard
                presenter.let { presenter ->

                    val message = card.title
                    // A null or blank title shows the loading state in place of the title.
                    if(message.isNullOrBlank()) {
                        presenter.view.showLoading()
                    } else {
                        presenter.view.showTitle(message)
                    }

                    presenter.view.showAmount(card.amount)
                    presenter.view.showFrequency(card.frequency)
                    presenter.view.showDescription(card.description)

                    findViewById<TextView>(R.id.accountHistory)!!.setOnClickListener(AccountNumberClickListener(this, this@CardsAdapter.accountNumber))

                    setOnClickListener(PaymentPlanTapListener(this))
                }
            }

            1 -> with(holder.itemView as HealthCheckCardView) {
                val card = item as HealthCheckCard
                presenter.let { presenter ->

                    presenter.view.showTitle(card.title)
                    val subheading = card.subheading
                    if(subheading.isNullOrBlank()) {
                        presenter.view.hideSubheading()
                    } else {
                        presenter.view.showSubheading(subheading)
                    }

                    presenter.view.showMessage(card.message)

                    // Only ENTER_READ and ADJUST_PAYMENTS actions reach the view; other action
                    // types are skipped without notice.
                    for (action in card.actions) {
                        if(action.type == ACTIONS.ENTER_READ.type || action.type == ACTIONS.ADJUST_PAYMENTS.type) {
                            presenter.view.showActionButton(action.text, action.type)
                        }
                    }

                    // The whole card and its action button get separate DashboardClickListener
                    // instances, told apart by the first argument, 0 or 1.
                    setOnClickListener(DashboardClickListener(0, this))
                    findViewById<Button>(R.id.actionButton)!!.setOnClickListener(DashboardClickListener(1, this))
                }
            }
        }
    }

    /**
     * Plain holders with no fields; all bound state lives in the card view itself.
     */
    class PaymentPlanViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class HealthCheckViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
