/*
 * Builds the GraphConfiguration objects for the app's bar graphs. Each public builder reads bar
 * width and spacing from dimension resources, loads the bold typeface through FontManager, and
 * picks a list of vertical-axis label patterns and a TickScale. It then passes these to the
 * private graphConfiguration helper, which fills the remaining constructor arguments with fixed
 * values. The label patterns carry one %s placeholder, followed by a unit or preceded by a dollar
 * sign.
 */
package nz.co.alvorio.android.ui.graph

import android.content.Context
import android.graphics.Typeface
import au.com.koganenergy.android.app.R
import chart.bar.config.BarMetrics
import chart.bar.config.GraphConfiguration
import chart.bar.config.TickScale
import nz.co.alvorio.android.ui.text.FontManager

object GraphConfigurationBuilder {

    /**
     * This is the only builder that sets the x-axis text size. getDimension returns float pixels,
     * while getDimensionPixelSize rounds to whole pixels for bar width and spacing. The caller's
     * billingUnit is appended to each of the four label patterns.
     */
    @JvmStatic
    fun createDailyUsageConfig(context: Context, fontManager: FontManager, billingUnit: String): GraphConfiguration {
        val barWidth = context.resources.getDimensionPixelSize(R.dimen.dailyUsageGraphBarWidth_)
        val labelYLines = listOf(
            "%s $billingUnit",
            "%s $billingUnit",
            "%s $billingUnit",
            "%s $billingUnit"
        )
        val tickScale = TickScale(2, 0.5)
        return graphConfiguration(
            typeFace = fontManager.loadTypeface(FontManager.Font.Bold),
            barWidth = barWidth,
            labelsXAxisTextSize = context.resources.getDimension(R.dimen.dailyUsagexLabelTextSize_),
            barSpacing = context.resources.getDimensionPixelSize(R.dimen.dailyUsageGraphBarSpacing_),
            verticalAxisLabels = labelYLines,
            labelYValues = tickScale::createLabelValues
        )
    }

    @JvmStatic
    fun createStaticGraphConfig(context: Context, fontManager: FontManager): GraphConfiguration {
        val barWidth = context.resources.getDimensionPixelSize(R.dimen.staticGraphBarWidth_)
        val kWh = context.getString(R.string.kWh)
        val labelYLines = listOf(
            "",
            "%s $kWh",
            "%s $kWh"
        )
        // Passed as the second TickScale argument, where the other builders pass 0.5.
        val containerBarHeightPercentage = 0.1
        val staticGraphTickScale = TickScale(3, containerBarHeightPercentage)
        return graphConfiguration(
            barWidth = barWidth,
            barSpacing = context.resources.getDimensionPixelSize(R.dimen.staticGraphBarSpacing),
            typeFace =fontManager.loadTypeface(FontManager.Font.Bold),
            labelYValues = staticGraphTickScale::createLabelValues,
            verticalAxisLabels = labelYLines
        )
    }

    /**
     * The labels put a dollar sign before the value instead of a unit after it. The bar width is
     * its own, but the bar spacing is shared with daily usage.
     */
    @JvmStatic
    fun insights(context: Context, fontManager: FontManager): GraphConfiguration {
        val labelYLines = listOf("$%s", "$%s", "$%s", "$%s")
        return graphConfiguration(
            typeFace = fontManager.loadTypeface(FontManager.Font.Bold),
            barWidth = context.resources.getDimensionPixelSize(R.dimen.insightsGraphBarWidth_),
            barSpacing = context.resources.getDimensionPixelSize(R.dimen.dailyUsageGraphBarSpacing_),
            verticalAxisLabels = labelYLines,
            labelYValues = TickScale(2, 0.5)::createLabelValues
        )
    }

    /**
     * Uses the same dimensions as createDailyUsageConfig, but the unit always comes from the kWh
     * string resource. The x-axis text size keeps the 11f default.
     */
    @JvmStatic
    fun smartTariffs(context: Context, fontManager: FontManager): GraphConfiguration {
        val kWh = context.getString(R.string.kWh)
        val labelYLines = listOf("%s $kWh", "%s $kWh", "%s $kWh", "%s $kWh")
        return graphConfiguration(
            typeFace = fontManager.loadTypeface(FontManager.Font.Bold),
            barWidth = context.resources.getDimensionPixelSize(R.dimen.dailyUsageGraphBarWidth_),
            barSpacing = context.resources.getDimensionPixelSize(R.dimen.dailyUsageGraphBarSpacing_),
            verticalAxisLabels = labelYLines,
            labelYValues = TickScale(2, 0.5)::createLabelValues
        )
    }

    /**
     * labelYValues takes (Float, Int) and returns the label values. Each builder passes a bound
     * TickScale::createLabelValues, so every configuration holds its own TickScale instance. Only
     * createDailyUsageConfig overrides labelsXAxisTextSize. Every graph gets the same fixed 0,
     * false, null and 0 in the other constructor slots.
     */
    private fun graphConfiguration(
        typeFace: Typeface,
        barWidth: Int,
        barSpacing: Int,
        verticalAxisLabels: List<String>,
        labelYValues: (Float, Int) -> List<Float>,
        labelsXAxisTextSize: Float = 11f
    ) = GraphConfiguration(0, false, barWidth, verticalAxisLabels, labelYValues, typeFace, barSpacing,
        labelsXAxisTextSize, null, 0)
}
