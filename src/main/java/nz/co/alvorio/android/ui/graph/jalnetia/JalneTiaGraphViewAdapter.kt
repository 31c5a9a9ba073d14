/*
 * Adapts the periods list into segmented bars, one per period. Placeholder periods get a single
 * segment of pseudo-random height, and others get one segment per concept, coloured from a
 * resource array. Every bar is labelled with the first character of its period name. Taps are
 * passed on as bar positions through onBarClicked, which the fragment sets.
 */
package nz.co.alvorio.android.ui.graph.jalnetia

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import au.com.koganenergy.android.app.R

import app.ui.graph.bar.SegmentedBar
import app.ui.jalnetia.wiring.JalneTiaGraphClickListener

import kotlin.random.Random

import chart.bar.view.Segment

import nz.co.alvorio.android.model.jalnetia.BucketedPeriod


internal class JalneTiaGraphViewAdapter : RecyclerView.Adapter<JalneTiaGraphViewAdapter.BarViewHolder>() {

    internal class BarViewHolder(val bar: SegmentedBar) :
        RecyclerView.ViewHolder(bar) {
        /**
         * Resource IDs from the bin_colours array, in order; entries that are not resources become
         * 0.
         */
        val colourIds: List<Int>

        init {
            val array = bar.context.resources.obtainTypedArray(R.array.bin_colours)

            val colours = mutableListOf<Int>()
            for (i in 0 until array.length()) {
                colours.add(array.getResourceId(i, 0))
            }
            // The typed array must be recycled once the IDs are copied out.
            array.recycle()

            colourIds = colours
        }

        companion object {
            const val viewType = 0
        }
    }

    var periods: List<BucketedPeriod> = listOf()
    var onBarClicked: (Int) -> Unit = { }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarViewHolder {
        return BarViewHolder(SegmentedBar(parent.context))
    }

    override fun getItemCount(): Int {
        return periods.size
    }

    override fun onBindViewHolder(holder: BarViewHolder, position: Int) {
        val period = periods[position]

        holder.bar.apply {
            setOnClickListener(JalneTiaGraphClickListener {
                onBarClicked(position)
            })

            if (period.usageType == BucketedPeriod.UsageType.SKELETON) {
                buildSegments {
                    // Placeholder height between 20 and 40, the same for each position
                    val height = Random(holder.adapterPosition).nextFloat() * 20 + 20
                    it.add(Segment(height, R.color.bucket_skeleton))
                }
            } else {
                buildSegments { builder ->
                    BarViewHolder.viewType
                    // Concepts are added in reverse order, and each colorIndex must be below the
                    // size of colourIds.
                    period.concepts.reversed().forEach {
                        builder.add(
                            Segment(it.conceptTotal, holder.colourIds[it.colorIndex])
                        )
                    }
                }
            }

            // periodName must be non-empty, or substring throws.
            setLabel(period.periodName.substring(0, 1), null)
        }
    }
}
