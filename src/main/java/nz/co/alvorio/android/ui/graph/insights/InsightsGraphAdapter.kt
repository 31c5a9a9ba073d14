/*
 * Binds billing-period data to layered bar views, one bar per period, with each bar labelled by
 * its start and end months. The owner must set periods and colours, and may set the tap and
 * long-press callbacks; each of these callbacks receives the bound position. Each bar's stacked
 * segments are built from the period's totals and coloured from numbered entries of the colour
 * scheme. The current period's label gets its own background colour.
 */
package nz.co.alvorio.android.ui.graph.insights

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.constants.DateUtils2
import app.ui.colour.ColourScheme
import app.ui.insights.wiring.InsightGraphClickListener
import app.ui.insights.wiring.InsightGraphLongClickListener
import app.ui.graph.bar.LayeredBar
import au.com.koganenergy.android.app.R
import chart.bar.view.Segment
import nz.co.alvorio.android.ui.dashboard.PeriodData

class InsightsGraphAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each holder keeps the scheme that was set when the holder was created. colours must
     * therefore be assigned before the first holder is made, because reading an unset lateinit
     * throws. Later reassignments do not reach holders that already exist.
     */
    class BarViewHolder(val bar: LayeredBar, val colours: ColourScheme) :
            RecyclerView.ViewHolder(bar)

    var periods: List<PeriodData> = listOf()
    lateinit var colours: ColourScheme
    var onBarClicked: (Int) -> Unit = {}
    var onBarLongClicked: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bar = LayeredBar(parent.context)
        return BarViewHolder(bar, colours)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BarViewHolder
        val data = periods[position]
        viewHolder.bar.setOnClickListener(InsightGraphClickListener {
            onBarClicked(position)
        })
        viewHolder.bar.setOnLongClickListener(InsightGraphLongClickListener {
            onBarLongClicked(position)
        })
        // An empty cart gets one segment of totalValue in colour entry 2. Otherwise the segments
        // are added in order: totalValue, coveredCost plus premiumCredit, an optional coveredCost
        // plus remainingValue, then coveredCost. For example, totalValue 100, coveredCost 40,
        // premiumCredit 10 and remainingValue 20 give segments 100, 50, 60 and 40. Each colourMap
        // lookup uses !!, so a scheme missing a key that the chosen branch needs throws.
        viewHolder.bar.buildSegments {
            data.billingPeriod.let { billingPeriod ->
                if (data.isCartEmpty()) {
                    it.add(Segment(billingPeriod.totalValue,
                            viewHolder.colours.colourMap[2]!!.colourRes))
                } else {
                    it.add(Segment(billingPeriod.totalValue,
                            viewHolder.colours.colourMap[0]!!.colourRes))
                    it.add(Segment(billingPeriod.coveredCost + data.premiumCredit,
                            viewHolder.colours.colourMap[3]!!.colourRes))

                    if (data.remainingValue > 0) {
                        // Colour entry 4 is used only when an auto purchase is pending and the
                        // customer is not a vanilla customer; otherwise the scheme's own colourRes
                        // is used.
                        val remainingColor = if (billingPeriod.isAutoPurchasePending && !billingPeriod.isVanillaCustomer) {
                            viewHolder.colours.colourMap[4]!!.colourRes
                        } else viewHolder.colours.colourRes
                        it.add(Segment(billingPeriod.coveredCost + data.remainingValue, remainingColor))
                    }
                    it.add(Segment(billingPeriod.coveredCost,
                            viewHolder.colours.colourMap[2]!!.colourRes))
                }
            }
        }
        data.billingPeriod.let {
            // The two formatted months are joined with a hyphen, and a current period also gets a
            // highlighted label background.
            val label = String.format("%s-%s", DateUtils2.formatMonth(it.startDate), DateUtils2.formatMonth(it.endDate))
            if (it.isCurrent) {
                viewHolder.bar.setLabel(label, null, R.color.graph_label_current_period_background)
            } else {
                viewHolder.bar.setLabel(label, null)
            }
        }
    }

    override fun getItemCount(): Int = periods.size
}
