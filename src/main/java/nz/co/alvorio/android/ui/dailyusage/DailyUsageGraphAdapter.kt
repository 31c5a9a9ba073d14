/*
 * Binds a list of daily usages to LayeredBar views in a RecyclerView, with one bar per day. The
 * adapter keeps the data, colour scheme, icon map and click callback as plain properties. View
 * holders reach the colours and icons through lambdas, so each bind reads the adapter's current
 * values. Assigning a property does not notify the RecyclerView, so callers must notify it before
 * the bars will redraw.
 */
package nz.co.alvorio.android.ui.dailyusage

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import au.com.koganenergy.android.app.R

import chart.bar.view.Segment

import java.text.SimpleDateFormat
import java.util.Locale

import nz.co.alvorio.android.model.DailyUsage

import app.ui.theme.ColorScheme
import annotation.ui.CategoryIcon
import app.ui.graph.bar.LayeredBar

class DailyUsageGraphAdapter : RecyclerView.Adapter<DailyUsageGraphAdapter.BarViewHolder>() {

    var usages: List<DailyUsage> = emptyList()
    var iconMap: Map<String, CategoryIcon> = emptyMap()
    var showAnnotations = true

    var colours: ColorScheme = ColorScheme.ElectricityColorScheme.instance

    var onBarClicked: (position: Int) -> Unit = {}


    override fun getItemCount() = usages.size

    override fun onBindViewHolder(holder: BarViewHolder, position: Int) {
        val usage = usages[position]
        val showAnnotations = showAnnotations

        // The position is read when the tap happens, not at bind time, so a bar that has moved
        // since binding still reports its current index.
        holder.bar.setOnClickListener { holder.onClick(holder.adapterPosition) }

        // A day that is not downloaded gets an empty bar and no highlight colour.
        if (!usage.isDownloaded) {
            holder.bar.buildSegments { }
        } else {
            holder.bar.buildSegments {
                val colours = holder.colours()
                val label = BarViewHolder.simpleDateFormat.format(usage.date)
                // With the narrow UK day format, Saturday and Sunday both format as "S", so this
                // one check covers the weekend and every other day gets the weekday colour.
                val colour =
                    if (label.contentEquals("S")) colours.weekendColor else colours.weekdayColor
                it.add(Segment(usage.units, colour))
            }
            holder.bar.setHighlightColour(holder.colours().selectionTextColor)
        }

        val barContentDescription = BarViewHolder.simpleDateFormat.format(usage.date)
        holder.bar.setLabel(barContentDescription, null)

        val annotationIcons = mutableListOf<Int>()
        for (annotation in usage.annotations) {
            val category = annotation.category
            // If the category is null or its icon name is not in the map, the generic "other" icon
            // is used, so each annotation adds exactly one icon.
            val annotationDrawableId = if (category != null) holder.iconMap()[category.iconName]?.drawableRes else null
            annotationIcons.add(annotationDrawableId ?: R.drawable.category_carousel_icon_other)
        }

        holder.bar.setAnnotations(if (showAnnotations) annotationIcons else emptyList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarViewHolder {
        val bar = LayeredBar(parent.context)
        return BarViewHolder(bar, { colours }, { iconMap }) {
            onBarClicked(it)
        }
    }


    class BarViewHolder(
            val bar: LayeredBar,
            val colours: () -> ColorScheme,
            val iconMap: () -> Map<String, CategoryIcon>,
            val onClick: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(bar) {
        companion object {
            val simpleDateFormat = SimpleDateFormat("EEEEE", Locale.UK)
        }
    }


}
