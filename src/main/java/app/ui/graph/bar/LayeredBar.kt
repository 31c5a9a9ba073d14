/*
 * Draws one chart bar whose segments overlap rather than stack. Each segment is anchored to the
 * bottom of a ConstraintLayout, and its height is a percentage of the container equal to yValue
 * over scale. A row of annotation icons sits above whichever segment was constrained last.
 * buildSegments clears old segments and runs a callback that feeds add, and setScale recomputes
 * every segment height.
 */
package app.ui.graph.bar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.view.children
import au.com.koganenergy.android.app.R
import chart.bar.view.BarChart2
import chart.bar.view.BarSelectionListener
import chart.bar.view.Segment
import chart.bar.view.SegmentBuilder
import kotlin.math.max
import nz.co.alvorio.android.ui.widget.graph.IconContainerFactory
import nz.co.alvorio.android.ui.widget.overrides.TextView

class LayeredBar @JvmOverloads constructor(context: Context,
                                           attrs: AttributeSet? = null,
                                           defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BarChart2, BarSelectionListener, SegmentBuilder {

    /**
     * Colour resource that clearSegments applies as a tint; while it is null, clearSegments leaves
     * segment tints untouched.
     */
    private var highlightColour: Int? = null
    /**
     * Largest yValue since the last buildSegments, not a sum, because segments overlap; for
     * example, 10, 40 and 25 give 40.
     */
    private var maxYValue: Float = 0f
    /**
     * Divisor for segment heights; it stays Float.MIN_VALUE until setScale assigns a value.
     */
    private var scale: Float = Float.MIN_VALUE
    /**
     * Created on first access, which is the addView call in init.
     */
    private val iconContainer: LinearLayout by lazy(IconContainerFactory(context))
    /**
     * Looked up by id on every access instead of being cached.
     */
    private val barContainer: ConstraintLayout get() = requireViewById(R.id.barContainer)
    private val barLabel: android.widget.TextView get() = requireViewById(R.id.barLabel)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_layered_bar, this, true)
        layoutParams = ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
        orientation = LinearLayout.VERTICAL
        barContainer.addView(iconContainer)
    }

    override fun onBarSelected(xLabel: String, textSize: Float?, @DrawableRes resId: Int) {
        barLabel.text = xLabel
        // A resId of 0, which is the setLabel default, removes the label background.
        barLabel.setBackgroundResource(resId)
        // A null textSize keeps the current size; any other value is applied in sp.
        textSize?.let { barLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
    }

    override fun clearSegments() {
        // Restores the icons to full opacity and, when a highlight colour is set, tints every
        // segment with it; the icon row is recognised by comparison with iconContainer.
        barContainer.children.forEach { child ->
            if (child == iconContainer) {
                iconContainer.setChildrenAlpha(1f)
            } else {
                highlightColour?.let {
                    child.backgroundTintList = ColorStateList.valueOf(context.getColor(it))
                }
            }
        }
    }

    override fun redraw() {
        // Opposite of clearSegments: icons dim to 60% opacity and segment tints are removed, so
        // each segment's own background colour shows.
        barContainer.children.forEach { child ->
            if (child == iconContainer) {
                iconContainer.setChildrenAlpha(.6f)
            } else {
                child.backgroundTintList = null
            }
        }
    }

    override fun add(segment: Segment) {
        // A height of 0 is a match-constraint size, so the percent height set in constrainSegment
        // decides it; the tag keeps yValue so that setScale can recompute the height later.
        val segmentView = View(context).also {
            it.id = View.generateViewId()
            it.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            it.tag = segment.yValue
            it.setBackgroundResource(segment.colour)
        }
        barContainer.addView(segmentView)
        maxYValue = max(maxYValue, segment.yValue)

        // The set is cloned from the live layout so earlier segments keep their constraints, and
        // the icon row moves on top of this new segment.
        ConstraintSet().also {
            it.clone(barContainer)
            it.constrainSegment(segmentView)
        }.applyTo(barContainer)
    }

    /**
     * Adds segments to the bar.
     */
    fun buildSegments(segmentBuilder: (SegmentBuilder) -> Unit) {
        maxYValue = 0f

        // With the segments gone, the icon row must rest on the container bottom, because its old
        // anchor is about to be removed.
        val set = ConstraintSet().also {
            it.clone(barContainer)
            it.connect(iconContainer.id, BOTTOM, PARENT_ID, BOTTOM)
        }

        with(barContainer) {
            // Walks backwards so that removing a child does not shift the indices still to be
            // visited; each removed segment's constraints are also cleared from the set.
            for (index in childCount - 1 downTo 0) {
                val child = getChildAt(index)
                if (isNotIconContainer(child)) {
                    set.clear(child.id)
                    removeView(child)
                }
            }
        }

        set.applyTo(barContainer)
        segmentBuilder(this)
    }

    fun getHighlightColour(): Int? = highlightColour

    fun setLabel(xLabel: String, textSize: Float?, @DrawableRes resId: Int = 0) = onBarSelected(xLabel, textSize, resId)

    override fun getMaxYValue(): Float = maxYValue

    fun getScale(): Float = scale

    private fun ConstraintSet.constrainSegment(child: View) {
        connect(child.id, START, PARENT_ID, START)
        connect(child.id, BOTTOM, PARENT_ID, BOTTOM)
        connect(child.id, END, PARENT_ID, END)

        // Reads the yValue that add stored in the tag; for example, 30 with a scale of 120 gives
        // 0.25, a quarter of the container height.
        val heightBias = (child.tag as Float) / getScale()
        constrainPercentHeight(child.id, heightBias)
        // Every call re-anchors the icon row, so it ends up on top of the segment constrained
        // last.
        connect(iconContainer.id, BOTTOM, child.id, TOP)
    }

    /**
     * Icons span the row width, are tinted high_emphasis and start at 60% opacity, which matches
     * the dimmed state that redraw sets.
     */
    private fun createIcon(resId: Int): ImageView = ImageView(context, null, 0, R.style.GraphIcon).apply {
        setImageResource(resId)
        layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        setColorFilter(context.getColor(R.color.high_emphasis))
        alpha = .6f
    }

    private fun LinearLayout.setChildrenAlpha(f: Float) {
        this.children.forEach {
            it.alpha = f
        }
    }

    /**
     * Sets annotation icons for this bar.
     * @param resIds The list of drawable (res id) to display at the top of this bar.
     */
    fun setAnnotations(resIds: List<Int>) {
        iconContainer.removeAllViews()

        if (resIds.isNotEmpty()) {
            iconContainer.addView(createIcon(resIds.first()))
        }

        if (resIds.size > 1) {
            // there are more annoations, add them to icon container
            with(resIds.subList(1, resIds.size).size) {
                when (this) {
                    0 -> return@with // do nothing
                    1 -> iconContainer.addView(createIcon(resIds[1]), 0)
                    else -> iconContainer.addView(TextView(context, null, R.style.GraphIcon).apply {
                        text = resources.getString(R.string.graph_bar_item_overflow_fmt, this@with)
                        gravity = Gravity.CENTER
                        layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        setTextColor(context.getColor(R.color.high_emphasis))
                        alpha = .6f
                    }, 0)
                }
            }
        }
    }

    fun setHighlightColour(@ColorRes resId: Int?) {
        highlightColour = resId
    }

    override fun setScale(value: Float) {
        // Stores the scale, then rebuilds each segment's constraints from its tag so heights
        // follow the new divisor; the icon row ends up above the last segment child.
        scale = value
        ConstraintSet().also {
            it.clone(barContainer)
            barContainer.children.filter { child -> isNotIconContainer(child) }
                .forEach { child -> it.constrainSegment(child) }
        }.applyTo(barContainer)
    }

    override fun setSpacing(pxValue: Int) {
        // Half goes on each side, so neighbouring bars sit pxValue apart; an odd value loses a
        // pixel to integer division, so 5 gives 2 per side.
        setPadding(pxValue / 2, 0, pxValue / 2, 0)
    }

    override fun setWidth(pxValue: Int) {
        layoutParams.width = pxValue
    }

    fun isNotIconContainer(it: View): Boolean = it != iconContainer
}
