/*
 * Draws the foreground layer of a graph: y-axis labels, each with a dashed horizontal line to its
 * right, and optionally three vertical dividers with short ticks hanging below the bottom edge.
 * Each colour property is delegated to an ObservableProperty subclass whose afterChange calls
 * updatePaints, which rebuilds all four paints and invalidates. Changes to the labels or the
 * divider toggle only invalidate. formatYLabels turns numbers into the yLabels strings, and onDraw
 * rebuilds both paths from the current state on every frame.
 */
package com.cynelin.android.graph

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import au.com.koganenergy.android.app.R
import java.math.BigDecimal
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class GraphForeground(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Each colour starts at its resource default until applyAttributes or a caller assigns it, and
     * every assignment repaints through the observer.
     */
    private val yAxisLabelColourProperty = YAxisLabelColourObserver(context.getColor(R.color.yAxisLabelColourDefault))
    var yAxisLabelColour: Int by yAxisLabelColourProperty

    private val xAxisDividerColourProperty = XAxisDividerColourObserver(context.getColor(R.color.xAxisDividerColourDefault))
    var xAxisDividerColour: Int by xAxisDividerColourProperty

    private val yAxisDividerColourProperty = YAxisDividerColourObserver(context.getColor(R.color.yAxisDividerColourDefault))
    var yAxisDividerColour: Int by yAxisDividerColourProperty

    private val yAxisTickColourProperty = YAxisTickColourObserver(context.getColor(R.color.yAxisTickColourDefault))
    var yAxisTickColour: Int by yAxisTickColourProperty

    var labelTypeface: Typeface = Typeface.DEFAULT
        set(value) {
            field = value
            updatePaints()
        }

    /**
     * This is a plain property, so changing it redraws nothing; new formats apply only at the next
     * formatYLabels call.
     */
    var labelFormats: List<String> = resources.getTextArray(R.array.defaultGraphLabels).map { it.toString() }

    private val yLabelsProperty = YLabelsObserver(emptyList())
    var yLabels: List<String> by yLabelsProperty

    private val verticalDividersProperty = VerticalDividersObserver(false)
    var verticalDividers: Boolean by verticalDividersProperty

    // Vertical margin from centre of the text where the bottom of the dotted line is.
    private var textHalfHeight: Float = 0f

    /**
     * These paths are reset and refilled inside onDraw, so they are reused rather than allocated
     * on every frame.
     */
    private val gridPath = Path()
    private val dottedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    private val verticalDividerPath = Path()

    // Ticks drawn below the vertical dividers
    private val tickPath = Path()

    private val dividerPaint = Paint()
    private val tickPaint = Paint()

    /**
     * Property initializers run before this block, so the paints already exist when the colour
     * setters in applyAttributes trigger updatePaints.
     */
    init {
        applyAttributes(attrs)
        updatePaints()
    }

    /**
     * Attributes are read by raw index into the GraphForeground styleable, and the current value
     * is the fallback, so an attribute left unset keeps its resource default.
     */
    fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int = 0) {
        context.obtainStyledAttributes(attrs, R.styleable.GraphForeground, defStyleAttr, 0).apply {
            yAxisLabelColour = getColor(2, yAxisLabelColour)
            xAxisDividerColour = getColor(0, xAxisDividerColour)
            yAxisDividerColour = getColor(1, yAxisDividerColour)
            yAxisTickColour = getColor(3, yAxisTickColour)

            recycle()
        }
    }

    fun updatePaints() {
        // The bounds are measured before labelPaint's size and typeface are set below, so they
        // reflect the paint as it was when this call began.
        Rect().apply {
            labelPaint.getTextBounds("100.00 kwh", 0, 10, this)
            textHalfHeight = height() / 2f
        }

        labelPaint.apply {
            color = yAxisLabelColour
            style = Paint.Style.FILL
            textSize = resources.getDimension(R.dimen.yLabelTextSize)
            typeface = labelTypeface
        }

        dividerPaint.apply {
            color = xAxisDividerColour
            strokeWidth = resources.getDimension(R.dimen.graphLineStrokeThickness)
            style = Paint.Style.FILL_AND_STROKE
        }

        dottedPaint.apply {
            color = yAxisDividerColour
            strokeWidth = resources.getDimension(R.dimen.graphDottedLineStrokeThickness)
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            pathEffect = DashPathEffect(floatArrayOf(6f, 6f), 0f)
        }

        tickPaint.apply {
            color = yAxisTickColour
            strokeWidth = resources.getDimension(R.dimen.graphLineStrokeThickness) * 1.5f
            style = Paint.Style.FILL_AND_STROKE
        }

        invalidate()
    }

    /**
     * zip stops at the shorter sequence, so the label count is the smaller of the two list sizes.
     * A value of 100f becomes "100.0", then stripTrailingZeros gives 1E+2 and toPlainString gives
     * "100". A value of 2.50f gives "2.5". Going through the float's string form avoids the long
     * binary expansion that a BigDecimal built straight from the number would carry.
     */
    fun formatYLabels(labelValues: List<Float>) {
        yLabels = labelFormats.asSequence().zip(labelValues.asSequence()) { format, value ->
            String.format(
                format, BigDecimal(value.toString()).stripTrailingZeros().toPlainString()
            )
        }.toList()
    }

    override fun onDraw(canvas: Canvas) {
        val widthF = width.toFloat()
        val heightF = height.toFloat()


        fun drawLabelLines() {
            // With no labels this is infinity, but the loop below never runs, so it is never used.
            val fractionOfHeightPerLabel = 1f / yLabels.size

            // Y labels (e.g. 100.00 kwh) with their dotted lines stretching to the right
            val xDottedStartPoint = widthF / 4f // The dotted lines will start at a quarter of the width.

            gridPath.reset()
            yLabels.forEachIndexed { i, s ->
                if (!s.isNullOrEmpty()) {
                    // Label i sits at i/size of the height, so the first label sits on the top
                    // edge and no line reaches the bottom. For example, 4 labels on a height of
                    // 400 land at 0, 100, 200 and 300. An empty label leaves no line but still
                    // takes up its slot.
                    val yDottedPosition = heightF * fractionOfHeightPerLabel * i

                    gridPath.moveTo(xDottedStartPoint, yDottedPosition)
                    gridPath.lineTo(widthF, yDottedPosition)

                    // Draw the labels on the y axis (e.g. 100.00 kwh)
                    canvas.drawText(
                        s,
                        resources.getDimension(R.dimen.cushionDouble),
                        yDottedPosition + textHalfHeight,
                        labelPaint
                    )
                }
            }
            // All the dashed lines are drawn in one drawPath call. The text baseline is offset by
            // textHalfHeight so each label sits roughly centred on its line.
            canvas.drawPath(gridPath, dottedPaint)
        }

        fun drawVerticalLines() {

            // Setup the paths
            verticalDividerPath.reset()
            tickPath.reset()

            // The paths are reset before this check, so turning the dividers off leaves both paths
            // empty and the drawPath calls in onDraw draw nothing.
            if (!verticalDividers)
                return

            // Draw three vertical lines evenly spaced
            (1..3).forEach { multiplier ->
                val startX = multiplier / 4f * widthF

                val startY = 0f
                val endY = heightF

                verticalDividerPath.moveTo(startX, startY)
                verticalDividerPath.lineTo(startX, endY)

                // Tick underneath
                val tickHeightLarge = resources.getDimension(R.dimen.timeTipHeight)
                val displayMetrics = context.resources.displayMetrics
                // The result of getDimension is passed through a dip conversion and then
                // quartered. For example, 8 at a density of 2 gives 16, then 4 pixels.
                val tickHeightPixels = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, tickHeightLarge, displayMetrics
                ) / 4

                // The tick starts at the bottom edge and extends below it, outside the view's
                // height.
                tickPath.moveTo(startX, endY)
                tickPath.lineTo(startX, endY + tickHeightPixels)

            }
        }

        super.onDraw(canvas)

        drawLabelLines()

        drawVerticalLines()
        canvas.drawPath(verticalDividerPath, dividerPaint)
        canvas.drawPath(tickPath, tickPaint)
    }

    /**
     * Each colour observer calls updatePaints, so a single assignment rebuilds every paint, not
     * only the one that uses that colour.
     */
    inner class YAxisLabelColourObserver(initialValue: Int) : ObservableProperty<Int>(
        initialValue
    ) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            updatePaints()
        }
    }

    inner class XAxisDividerColourObserver(initialValue: Int) : ObservableProperty<Int>(
        initialValue
    ) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            updatePaints()
        }
    }

    inner class YAxisDividerColourObserver(initialValue: Int) : ObservableProperty<Int>(
        initialValue
    ) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            updatePaints()
        }
    }

    inner class YAxisTickColourObserver(initialValue: Int) : ObservableProperty<Int>(
        initialValue
    ) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            updatePaints()
        }
    }

    /**
     * No paint depends on the labels, so a new list only needs a redraw.
     */
    inner class YLabelsObserver(initialValue: List<String>) : ObservableProperty<List<String >>(
        initialValue
    ) {
        override fun afterChange(property: KProperty<*>, oldValue: List<String>, newValue: List<String>) {
            invalidate()
        }
    }

    inner class VerticalDividersObserver(initialValue: Boolean) : ObservableProperty<Boolean>(
        initialValue
    ) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            invalidate()
        }
    }
}
