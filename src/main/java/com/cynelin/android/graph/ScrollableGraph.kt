/*
 * A ConstraintLayout that inflates a horizontally scrolling, snapping list of bar charts with a
 * foreground of Y labels, and keeps one shared vertical scale and a selected bar. As the layout
 * manager adds each bar it reports that bar's maxYValue. Values above maxValueHelper.maxValue
 * rebuild the Y labels through calculateLabelValues, rescale every laid-out bar, and post
 * notifyDataSetChanged. The adapter observer reacts to that notification by reselecting after
 * layout and by scrolling once to any pending selection. The selected position survives through
 * saveState/restoreState in a Bundle, while scale and Y labels survive through the SavedState
 * parcel.
 */
package com.cynelin.android.graph

import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.customview.view.AbsSavedState
import androidx.recyclerview.widget.RecyclerView
import au.com.koganenergy.android.app.R
import com.cynelin.android.graph.util.MaxValueHelper
import com.cynelin.android.graph.view.SnapRecyclerView
import app.media.LayoutChangeListener
import app.media.ThemeAttrs
import chart.bar.config.GraphConfiguration
import chart.bar.config.TickScale
import chart.bar.view.BarChart2 as ScrollableGraphChild

/**
 * Scrollable graph
 */
class ScrollableGraph(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    companion object {
        private val TAG = ScrollableGraph::class.java.simpleName

        /**
         * Emphasises the new bar
         */
        private fun ScrollableGraph.updateSelectedBar(position: Int) {
            // Only when a bar was already selected are views touched: redraw on the old bar and
            // clearSegments on the new one, and each only if findViewByPosition finds it laid out.
            // The first selection just records the position.
            if (selectedBarPosition != RecyclerView.NO_POSITION) {
                layoutManager.findViewByPosition(selectedBarPosition)?.apply { if (this is ScrollableGraphChild) { redraw() } }
                layoutManager.findViewByPosition(position)?.apply { if (this is ScrollableGraphChild) { clearSegments() } }
            }

            // Every selection, including one made by snapping, sets pendingScroll, so the next
            // adapter onChanged scrolls back to this position.
            setLastSelectedBarPosition(position)
        }
    }

    /**
     * Keeps the largest bar value seen so far; its callback turns a new maximum into new Y labels
     * and a new scale.
     */
    private val maxValueHelper = MaxValueHelper().apply {
        onNewMaxValue = { updateMaxGraphValue(it) }
    }

    /**
     * stackFromEnd makes the first layout fill from the last item, so the newest bars start in
     * view.
     */
    @JvmField internal val layoutManager = ScrollableGraphLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
        stackFromEnd = true
        onNewValue = { newValue ->
            if (newValue > maxValueHelper.maxValue) {
                // The maximum only ever rises, and the callback is invoked by hand after
                // assigning: with maxValue 100, a bar reporting 120 calls
                // updateMaxGraphValue(120), while a bar reporting 80 changes nothing.
                maxValueHelper.apply { maxValue = newValue; onNewMaxValue(newValue) }
            }
        }
        // Runs after every layout pass, but only queues a selection while nothing is selected.
        onLayoutCompleted = {
            if (selectedBarPosition == RecyclerView.NO_POSITION) {
                selectBarAfterLayout()
            }
        }
    }

    /**
     * NO_POSITION means no bar is selected.
     */
    @JvmField internal var selectedBarPosition = RecyclerView.NO_POSITION
    private var pendingScroll: Boolean = false
    private var adapterDataObserver: RecyclerView.AdapterDataObserver? = null

    private fun setLastSelectedBarPosition(position: Int) {
        selectedBarPosition = position
        pendingScroll = true
    }

    var adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?
        get() = recyclerView.adapter
        set(adapter) {
            // Detaches the observer from the adapter still attached, so a replaced adapter no
            // longer calls back into this view.
            adapterDataObserver?.let { recyclerView.adapter?.unregisterAdapterDataObserver(it) }
            adapterDataObserver = null
            if (adapter != null) {
                val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
                    // AdapterDataObserver.onChanged fires for notifyDataSetChanged, which includes
                    // the refresh that updateMaxGraphValue posts.
                    override fun onChanged() {
                        selectBarAfterLayout()
                        if (pendingScroll) {
                            pendingScroll = false
                            // pendingScroll is cleared first, so this scroll happens once per
                            // recorded selection.
                            layoutManager.scrollToPosition(selectedBarPosition)
                            addOnLayoutChangeListener(LayoutChangeListener(this@ScrollableGraph))
                        }
                    }
                }
                adapter.registerAdapterDataObserver(adapterDataObserver)
                this.adapterDataObserver = adapterDataObserver
            }

            recyclerView.adapter = adapter
        }

    var barWidth: Int
        get() = layoutManager.barWidth
        set(width) {
            // Setting the width also resizes both highlight views to barWidth + 2 * spacing, so 40
            // px bars with 6 px spacing give 52 px highlights.
            layoutManager.barWidth = width
            updateBarHighlights()
        }

    // Initialise to default strategy
    var calculateLabelValues : (Float, Int) -> List<Float> = TickScale.DEFAULT::createLabelValues

    // Initialise to no operation lambda
    var onNewCenterBar: (Int) -> Unit = {}

    /**
     * The snapped position is read from the recycler view on every access.
     */
    val centerBarPosition: Int get() = recyclerView.snapPosition

    private var spacing = 0

    /**
     * This spacing only sizes the highlights; applyConfiguration sets the layout manager's own
     * spacing separately.
     */
    private fun setSpacing(spacing: Int) {
        this.spacing = spacing
        updateBarHighlights()
    }

    /**
     * Lazy, so the lookup first runs after init has inflated the layout.
     */
    val graphForeground: GraphForeground by lazy { requireViewById<GraphForeground>(R.id.graphForeground) }

    private fun setYLabelFormats(formats: Array<CharSequence>?) {
        // A missing attribute yields null and leaves the current labelFormats as they are.
        val result = formats?.map { it.toString() }
        if (result != null) {
            graphForeground.labelFormats = result
        }
    }


    var scale: Float
        get() = layoutManager.scale
        set(scale) {
            // Goes through applyScale so bars already laid out are rescaled, not only bars added
            // later.
            layoutManager.applyScale(scale)
        }

    init {
        // Must come first, because every requireViewById below needs the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_flux_graph, this, true)

        // Allow recycler view children to overflow graph
        clipChildren = false
        isSaveEnabled = true

        // get values defined in XML
        val obtainStyledAttributes: TypedArray
        obtainStyledAttributes = context.obtainStyledAttributes(attrs, ThemeAttrs.lineAttrs, 0, 0)
        // Indices refer to positions in ThemeAttrs.lineAttrs; an absent colour defaults to 0.
        setXLabelsBorderColour(obtainStyledAttributes.getColor(0, 0 ))
        setXLabelsBackgroundColour(obtainStyledAttributes.getColor(1, 0 ))
        obtainStyledAttributes.recycle()

        // get values defined in XML
        var obtainStyledAttributes2: TypedArray
        obtainStyledAttributes2 = context.obtainStyledAttributes(attrs, ThemeAttrs.textAttrs, 0, 0)
        // If the attribute is absent, the default is the current width from the layout manager's
        // dimension resource.
        barWidth = obtainStyledAttributes2.getDimensionPixelSize(1, barWidth)
        setBarBackgroundHighlightColour(obtainStyledAttributes2.getColor(0, 0 ))
        setXLabelHighlightColour(obtainStyledAttributes2.getColor(2, 0 ))
        setYLabelFormats(obtainStyledAttributes2.getTextArray(3))
        obtainStyledAttributes2.recycle()

        graphForeground.applyAttributes(attrs)
        updateBarHighlights()

        recyclerView.setLayoutManager(layoutManager)

        // Each snap selects the new bar at once, but onNewCenterBar is posted so listeners run
        // after the current frame's work.
        recyclerView.onSnapPositionChange = { it ->
            updateSelectedBar(it)

            // notify listeners
            post { onNewCenterBar(it) }
        }

        if (isInEditMode) {
            // The layout preview gets a fixed scale so that Y labels appear.
            updateMaxGraphValue(143.56f)
        }
    }

    fun applyConfiguration(config: GraphConfiguration) {
        // Assigned before anything below can call updateMaxGraphValue, so that call uses the new
        // label strategy.
        calculateLabelValues = config.calculateLabelValues
        barWidth = config.barWidth
        graphForeground.labelTypeface = config.labelTypeface
        graphForeground.labelFormats = config.labelFormats
        layoutManager.spacing = config.barSpacing
        setSpacing(config.barSpacing)

        // Only apply default Y label scale if no data has been set yet
        val defaultMaxGraphValue = config.defaultMaxGraphValue
        // A scale of 0.0 means no bar data has scaled the graph yet, so the configured default
        // must not override real data.
        if (defaultMaxGraphValue != null && layoutManager.scale == 0.0f) {
            updateMaxGraphValue(defaultMaxGraphValue.toFloat())
        }
    }

    /**
     * Each call adds one listener, which removes itself on the recycler view's next layout. If
     * nothing is selected by then, the listener does nothing.
     */
    private fun selectBarAfterLayout() {
        // Pause selection until layout is complete.
        recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                v.removeOnLayoutChangeListener(this)
                if (selectedBarPosition != RecyclerView.NO_POSITION) {
                    updateSelectedBar(selectedBarPosition)
                    onNewCenterBar(selectedBarPosition)
                }
            }
        })
    }

    fun restoreState(state: Bundle?) {
        if (state != null) {
            // The "recyclerViewState" key holds the selected position as an int; a missing key
            // gives NO_POSITION. The position is applied after a later layout or data change.
            setLastSelectedBarPosition(state.getInt("recyclerViewState", RecyclerView.NO_POSITION))
        }
    }

    fun saveState(state: Bundle) {
        state.putInt("recyclerViewState", selectedBarPosition)
    }

    private fun updateBarHighlights() {
        // Both highlights span one bar plus the spacing on either side of it.
        requireViewById<View>(R.id.labelHighLight).apply { layoutParams.width = barWidth + spacing * 2 }
        requireViewById<View>(R.id.barBackgroundHighlight).apply { layoutParams.width = barWidth + spacing * 2 }
    }

    private fun updateMaxGraphValue(value: Float) {
        // The number of labels requested equals the number of configured label formats.
        val yAxisLabels = calculateLabelValues(value, graphForeground.labelFormats.size)
        // only the Y labels need to be updated here
        graphForeground.formatYLabels(yAxisLabels)

        // Use the first label value, but never go below the current scale
        val calculatedMaxValue = yAxisLabels.firstOrNull()?.coerceAtLeast(layoutManager.scale) ?: value
        // apply scale
        layoutManager.applyScale(calculatedMaxValue)

        // force redraw of all bar charts
        post { adapter?.notifyDataSetChanged() }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state that is not a SavedState, including null, throws here.
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        val scale = savedState.scale
        // Restoring uses the same raise-only path, which recomputes labels, and the line below
        // then overwrites them with the saved ones.
        if (scale > maxValueHelper.maxValue) {
            maxValueHelper.apply { maxValue = scale; onNewMaxValue(scale) }
        }
        // restore to scale value INTO Y labels directly (no further calculations required)
        graphForeground.yLabels = savedState.yLabels
    }

    override fun onSaveInstanceState(): Parcelable? {
        // When the superclass gives no state, scale and Y labels are not saved at all.
        val superState = super.onSaveInstanceState() ?: return null
        val ss = SavedState(superState)
        ss.scale = maxValueHelper.maxValue
        ss.yLabels = graphForeground.yLabels
        return ss
    }

    /**
     * Horizontal padding of recycler view ensures first and last bar can be selected when scrolled
     * to the end of the scrolling area.
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // With a width of 1080 and bars of 40, the padding is 520 on the start side and 521 on the
        // end side, so the outermost bars can reach the centre.
        val paddingHorizontal = (width / 2) - (barWidth / 2)
        recyclerView.setPaddingRelative(paddingHorizontal, 0, paddingHorizontal + 1, 0)
    }

    /**
     * Set colour for highlight for each bar chart background when it would be selected if the
     * scroll stopped at that point.
     */
    fun setBarBackgroundHighlightColour(colour: Int) = requireViewById<View>(R.id.barBackgroundHighlight).setBackgroundColor(colour)

    /**
     * Jumps without animation and does not record a selection; the snap callback decides
     * selection.
     */
    fun setCenteredBar(position: Int) = recyclerView.scrollToPosition(position)

    fun setCenteredBarSmoothly(position: Int) {
        // NO_POSITION is ignored here, but not by setCenteredBar.
        if (position != RecyclerView.NO_POSITION)
        recyclerView.smoothScrollToPosition(position) }

    fun setInitialCenteredBarPosition(position: Int) {
        // Records the selection first, so both the post-layout selection and the adapter's pending
        // scroll target this position.
        setLastSelectedBarPosition(position)
        recyclerView.scrollToPosition(position)
        selectBarAfterLayout()
    }

    /**
     * Set colour for highlight for X axis label when it would be selected if the
     * scroll stopped at that point.
     */
    fun setXLabelHighlightColour(colour: Int) = requireViewById<View>(R.id.labelHighLight).setBackgroundColor(colour)

    /**
     * Set the colour of the view behind the X axis labels
     */
    fun setXLabelsBackgroundColour(colour: Int) = requireViewById<View>(R.id.xLabelsBackground).setBackgroundColor(colour)

    fun setXLabelsBorderColour(colour: Int) {
        requireViewById<View>(R.id.xLabelsBottomDivider).setBackgroundColor(colour)
        requireViewById<View>(R.id.xLabelsTopDivider).setBackgroundColor(colour)
    }

    /**
     * Looked up anew on every access instead of being cached.
     */
    private val recyclerView: SnapRecyclerView
        get() = requireViewById(R.id.recyclerView)

    /**
     * Fields are written as super state, scale, then Y labels; the parcel constructor reads in
     * that same order, so the two must change together.
     */
    internal class SavedState : AbsSavedState {
        var scale = 0f
        var yLabels: List<String> = ArrayList()

        constructor(superState: Parcelable) : super(superState)
        private constructor(`in`: Parcel, loader: ClassLoader?) : super(`in`, null) {
            scale = `in`.readFloat()
            // Fills the empty list created by the initializer.
            `in`.readStringList(yLabels)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superState, flags)
            out.writeFloat(scale)
            out.writeStringList(yLabels)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState?> = object : Parcelable.ClassLoaderCreator<SavedState?> {
                override public fun createFromParcel(`in`: Parcel, loader: ClassLoader?): SavedState? {
                    // The supplied class loader is ignored; both overloads build the state the
                    // same way.
                    return SavedState(`in`, null)
                }

                override fun createFromParcel(`in`: Parcel): SavedState? {
                    return SavedState(`in`, null)
                }

                override fun newArray(size: Int): Array<SavedState?>? {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
