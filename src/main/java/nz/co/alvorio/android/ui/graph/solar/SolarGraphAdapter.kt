package nz.co.alvorio.android.ui.graph.solar

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.MediaUtils
import app.ui.clicks.ViewClickListener
import app.ui.graph.bar.SegmentedBar
import au.com.koganenergy.android.app.R
import chart.bar.view.Segment
import nz.co.alvorio.android.model.DailyUsage
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Adapter to draw the bars for a solar usage graph.
 */
class SolarGraphAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The daily usage records to draw. */
    var usages: List<DailyUsage> = emptyList()

    /** Called when a bar is clicked with the index of the bar clicked. */
    var onBarClicked: (index: Int) -> Unit = {}

    /** The number of items in the adapter. */
    override fun getItemCount(): Int {

        return usages.size
    }

    /** Bind data to a bar. */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as BarViewHolder).also {

            val usage = usages[position]
            // The narrow day name is one letter in Locale.UK, so Saturday and Sunday both come out
            // as "S". The weekend colour below depends on that.
            val dayOfWeekInitial = SimpleDateFormat("EEEEE", Locale.UK).format(usage.date)

            // Reports the position the bar had when it was bound.
            it.bar.setOnClickListener(ViewClickListener { onBarClicked(position) })
            // Each bar holds one segment of the day's units, coloured for a weekday or a weekend.
            it.bar.buildSegments {

                if (dayOfWeekInitial == "S") {

                    it.add(Segment(usage.units, R.color.weekend_solar))
                } else {

                    it.add(Segment(usage.units, R.color.weekday_solar))
                }
            }

            it.bar.setHighlightColour(R.color.selection_solar)

            // Sends the same day initial that chose the colour.
            it.bar.setLabel(dayOfWeekInitial, null)
        }
    }

    /** Create a new view holder. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return BarViewHolder(SegmentedBar(parent.context))
    }

    /** A view holder for a bar. */
    class BarViewHolder(val bar: SegmentedBar) : RecyclerView.ViewHolder(bar)
}
