/*
 * Bar graph view that inflates its layout, reads colours from two styled attribute sets and passes
 * a StaticGraphViewAdapter's data to its bar container. Changing the adapter's data, the bar
 * colour or the background colour reruns onDataSetChanged. That method rescales the y axis from
 * the adapter's maximum, rebinds the bars and toggles the no-data background. The adapter is
 * attached only once layout has settled, and child views are looked up once by id and then cached.
 */
package com.cynelin.android.graph

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import au.com.koganenergy.android.app.R
import chart.bar.config.GraphConfiguration
import chart.bar.config.TickScale
import kotlin.properties.Delegates

class StaticGraph : ConstraintLayout {
	fun onDataSetChanged() {
		// Without an adapter the axis is scaled to 0, and because 0 is not negative the foreground
		// and x labels are still shown.
		setMaxValue(adapter?.getMaxValue() ?: 0f)
		container.updateBars(
			adapter,
			barColour,
			backgroundColour
		)
		// This must run after setMaxValue, which hides the no-data background, so this line
		// decides its final visibility; with no adapter it stays visible.
		findCachedViewById(R.id.noDataBackgroundContainer).isVisible = adapter?.hasNoData() ?: true
	}

	private var viewCache: HashMap<Int, View>? = null
	/**
	 * The cache is created on first use, and each id is resolved with requireViewById once and
	 * reused afterwards.
	 */
	private fun findCachedViewById(@IdRes id: Int): View {
		return (viewCache ?: HashMap<Int, View>().also { viewCache = it })
			.getOrPut(id) { requireViewById(id) }
	}
	/**
	 * Every assignment calls onDataSetChanged, even one that sets the same value, and this
	 * includes the assignments made in the constructor.
	 */
	private val barColourProperty = Delegates.observable(0) { _, _, _ -> onDataSetChanged() }
	var barColour: Int by barColourProperty

	private val backgroundColourProperty = Delegates.observable(0) { _, _, _ -> onDataSetChanged() }
	var backgroundColour: Int by backgroundColourProperty

	private var labelValuesFunction: (Float, Int) -> List<Float> = TickScale.DEFAULT::createLabelValues
	var calculateLabelValues: (Float, Int) -> List<Float>
		get() = labelValuesFunction
		set(value) {
			labelValuesFunction = value
		}

	var adapter: StaticGraphViewAdapter?
		get() = container.adapter
		set(value) {
			fun applyAdapter() {
				// Lets the adapter call back into this graph's onDataSetChanged whenever its data
				// changes.
				value?.let { adapter -> adapter.notifyChangedListener = ::onDataSetChanged }
				container.adapter = value
			}
			// The adapter is attached at once only if the view is laid out with no layout pending;
			// otherwise a one-shot listener removes itself and attaches it on the next layout
			// change.
			if (isLaidOut && !isLayoutRequested) applyAdapter()
			else addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
				override fun onLayoutChange(
					view: View, left: Int, top: Int, right: Int, bottom: Int,
					oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
				) {
					view.removeOnLayoutChangeListener(this)
					applyAdapter()
				}
			})
		}

	private val foregroundLazy = lazy { requireViewById<GraphForeground>(R.id.graphForeground) }
	val foreground: GraphForeground by foregroundLazy

	private fun setXLabelsBackgroundColour(@ColorInt colour: Int) {
		findCachedViewById(R.id.xLabelsContainer).setBackgroundColor(colour)
	}

	private fun setXLabelsBorderColour(@ColorInt colour: Int) {
		findCachedViewById(R.id.xLabelsBottomDivider).setBackgroundColor(colour)
		findCachedViewById(R.id.xLabelsTopDivider).setBackgroundColor(colour)
	}

	constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
		View.inflate(context, R.layout.view_flux_static_graph, this)
		clipChildren = false

		// Graph attributes: index 0 is the x-label border colour, index 1 the x-label background colour
		context.obtainStyledAttributes(attributeSet, R.styleable.Graph).also {
			setXLabelsBorderColour(it.getColor(
				0,
				Color.GREEN
			))
			setXLabelsBackgroundColour(
				it.getColor(
					1,
					Color.YELLOW
				)
			)
		}.recycle()

		// StaticGraph attributes: index 0 is the bar colour, index 1 the background colour
		context.obtainStyledAttributes(attributeSet, R.styleable.StaticGraph).also {
			barColour = it.getColor(
				0, Color.RED
			)
			backgroundColour = it.getColor(
				1, backgroundColour
			)
		}.recycle()

		// The foreground starts invisible, and setMaxValue reveals it once it is given a maximum
		// of 0 or more.
		foreground.apply {
			applyAttributes(attributeSet)
			visibility = View.INVISIBLE
			verticalDividers = true
		}

		// Gives the layout editor preview a y axis to draw against.
		if (isInEditMode) setMaxValue(50f)
	}

	fun applyConfiguration(config: GraphConfiguration) {
		// The new label function takes effect from the next setMaxValue call.
		labelValuesFunction = config.calculateLabelValues
		foreground.labelTypeface = config.labelTypeface
		foreground.labelFormats = config.labelFormats
		container.spacing = config.barSpacing
	}

	fun setMaxValue(value: Float) {
		if (value >= 0f) {
			findCachedViewById(R.id.noDataBackgroundContainer).isVisible = false
			findCachedViewById(R.id.graphForeground).isVisible = true
			findCachedViewById(R.id.xLabelsContainer).isVisible = true
			findCachedViewById(R.id.xLabelsTopDivider).isVisible = true
		}

		// One label value is requested per label format, and the last value becomes the bar scale,
		// so the list must not be empty; for example, if the list is [0, 25, 50], bars are scaled
		// against 50.
		labelValuesFunction(value, foreground.labelFormats.size).also {
			foreground.formatYLabels(it)
			container.scale = it.last()
		}
	}

	/**
	 * This is looked up on every access and is not cached like the other children.
	 */
	private val container: StaticGraphBarContainer
		get() = requireViewById(R.id.graphContainer)

	fun setBackground(view: View) {
		(findCachedViewById(R.id.noDataBackgroundContainer) as FrameLayout).addView(view)
	}

	fun setXLabels(view: View) {
		(findCachedViewById(R.id.xLabelsContainer) as FrameLayout).addView(view)
	}

}
