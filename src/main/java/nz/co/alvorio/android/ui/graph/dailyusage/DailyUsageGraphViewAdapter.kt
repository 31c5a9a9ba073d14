/*
 * Binds a list of daily usage records to layered bar views in a RecyclerView, one bar per record.
 * The owner sets usages and onBarClicked. Each bind turns a tap on the bar into onBarClicked with
 * that bar's position. It fills the bar with one coloured segment only when the record is
 * downloaded, and labels the bar with its adapter position.
 */
package nz.co.alvorio.android.ui.graph.dailyusage

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.graph.dailyusage.inject.RetryClickListener
import app.ui.graph.bar.LayeredBar
import au.com.koganenergy.android.app.R
import chart.bar.view.Segment
import nz.co.alvorio.android.model.DailyUsage

internal class DailyUsageGraphViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal var usages: List<DailyUsage> = listOf()

    internal var onBarClicked: (Int) -> Unit = { }

    override fun getItemCount(): Int = usages.size

    class BarViewHolder(val bar: LayeredBar) : RecyclerView.ViewHolder(bar)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bar = LayeredBar(parent.context)
        return BarViewHolder(bar)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BarViewHolder
        val usage = usages[position]
        viewHolder.bar.setOnClickListener(RetryClickListener {
            onBarClicked(position)
        })
        if (!usage.isDownloaded) {
            // A record that is not downloaded gets an empty segment list, and no highlight colour
            // is set for its bar.
            viewHolder.bar.buildSegments { }
        } else {
            viewHolder.bar.buildSegments {
                // Position modulo 7 picks the colour: positions 0, 1, 7, 8, 14 and 15 get the
                // weekend colour, while position 9 gives 2 and so gets the weekday colour.
                val dayOfWeek = viewHolder.adapterPosition % 7
                if (dayOfWeek == 0 || dayOfWeek == 1) {
                    it.add(Segment(usage.units, R.color.weekend_electricity))
                } else {
                    it.add(Segment(usage.units, R.color.weekday_electricity))
                }
            }
            viewHolder.bar.setHighlightColour(R.color.brand)
        }
        viewHolder.bar.setLabel(viewHolder.adapterPosition.toString(), null)
    }
}
