/*
 * Feeds half-hour usage data to a static bar graph with one bar per interval. Values are divided
 * by 1000, and a bar whose source is zero or negative gets NaN, so no value is drawn for it.
 */
package app.ui.graph.dailyusage

import chart.bar.view.YValueTarget
import com.cynelin.android.graph.StaticGraphViewAdapter
import nz.co.alvorio.android.model.HalfHourUsage
import kotlin.properties.Delegates

internal class UsageChartAdapter : StaticGraphViewAdapter() {

    /**
     * Each reassignment notifies listeners so the graph redraws.
     */
    var data: HalfHourUsage? by Delegates.observable(null) { _, _, _ -> notifyChangedListener() }

    override val barCount get() = data?.intervals?.size ?: 0
    override fun bindBar(barView: YValueTarget, index: Int) {
        val data = data ?: return

        if (data.sources[index] > 0) {
            barView.setYValue(data.intervals[index] / 1000f)
        } else {
            barView.setYValue(Float.NaN)
        }
    }

    // True when there is no data or no interval has a non-zero source
    override fun hasNoData() = data?.sources?.none { it != 0 } ?: true

    override fun getMaxValue() = (data?.intervals?.maxOrNull() ?: 0) / 1000f
}
