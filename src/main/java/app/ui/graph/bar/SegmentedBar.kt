/*
 * Draws one chart bar as a vertical LinearLayout of segments stacked end to end, with each
 * segment's yValue as its layout weight so heights split in proportion. The scale is the
 * container's weightSum, and maxYValue is the running total of all weights. For example, segments
 * of 2 and 3 with weightSum 10 take 20% and 30% of the height and leave half empty.
 */
package app.ui.graph.bar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import au.com.koganenergy.android.app.R
import chart.bar.view.BarChart2
import chart.bar.view.BarSelectionListener
import chart.bar.view.Segment
import chart.bar.view.SegmentBuilder

class SegmentedBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BarChart2, BarSelectionListener, SegmentBuilder {

    /**
     * Starts at Float.MIN_VALUE; buildSegments resets it to 0 before add sums into it.
     */
    private var maxYValue: Float = Float.MIN_VALUE

    private var highlightColour: Int? = null
    private val barContainer: LinearLayout get() = requireViewById(R.id.barContainer)
    private val barLabel: android.widget.TextView get() = requireViewById(R.id.barLabel)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_segmented_bar, this, true)
        layoutParams = ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
        orientation = LinearLayout.VERTICAL
    }

    override fun onBarSelected(xLabel: String, textSize: Float?, @DrawableRes resId: Int) {
        barLabel.text = xLabel
        barLabel.setBackgroundResource(resId)
        textSize?.let { barLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
    }

    override fun clearSegments() {
        // Without a highlight colour this returns before touching any segment.
        val tintList = highlightColour?.let { ColorStateList.valueOf(context.getColor(it)) } ?: return
        with(barContainer) {
            repeat(childCount) { getChildAt(it).backgroundTintList = tintList }
        }
    }

    override fun redraw() {
        with(barContainer) {
            // Clearing every tint lets each segment's own background resource show again.
            repeat(childCount) { getChildAt(it).backgroundTintList = null }
        }
    }

    override fun add(segment: Segment) {
        val segmentView = View(context).also {
            it.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0
            )
            it.setBackgroundResource(segment.colour)
            (it.layoutParams as LayoutParams).weight = segment.yValue
        }
        // This is a sum, not a maximum, because segments stack; for example, 2 then 3 gives 5.
        maxYValue += segment.yValue
        barContainer.addView(segmentView)
    }

    /**
     * Adds segments to the bar.
     */
    fun buildSegments(segmentBuilder: (SegmentBuilder) -> Unit) {
        // Reset before rebuilding, since add adds to this value.
        maxYValue = 0f
        barContainer.removeAllViews()
        // Segments come back through add, which appends them in call order, so the first one is at
        // the top.
        segmentBuilder(this)
    }

    fun getHighlightColour(): Int? = highlightColour

    fun setLabel(xLabel: String, textSize: Float?, @DrawableRes resId: Int = 0) = onBarSelected(xLabel, textSize, resId)

    override fun getMaxYValue(): Float = maxYValue

    fun getScale(): Float = barContainer.weightSum

    fun setHighlightColour(resId: Int?) {
        highlightColour = resId
    }

    override fun setScale(value: Float) {
        // If the value is not positive, LinearLayout divides space by the sum of the child weights
        // instead, so the segments fill the bar.
        barContainer.weightSum = value
    }

    override fun setSpacing(pxValue: Int) {
        // Half the spacing goes on each side, so adjacent bars sit pxValue apart.
        setPadding(pxValue / 2, 0, pxValue / 2, 0)
    }

    override fun setWidth(pxValue: Int) {
        layoutParams.width = pxValue
    }
}
