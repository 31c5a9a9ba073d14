package com.cynelin.android.graph

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.koganenergy.android.app.R
import chart.bar.view.BarChart2 as ScrollableGraphChild

/**
 * Override LinearLayoutManager methods to implement scrolling graph specific features
 */
class ScrollableGraphLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * This stays 0 until applyScale; ScrollableGraph reads 0 as no data applied yet.
     */
    var scale = 0f

    var spacing = 0

    var barWidth: Int = context.resources.getDimensionPixelSize(R.dimen.defaultGraphBarWidth_)

    var onNewValue: (Float) -> Unit = {}

    var onLayoutCompleted: () -> Unit = {}

    /**
     * Allow scale to be applied to existing bars by [applyScale]
     */
    fun applyScale(newScale: Float) {
        // The scale is stored first so bars added later in b receive it too.
        scale = newScale

        // FIXME only apply to visible bar chart views?
        for (i in 0 until childCount) {
            getChildAt(i)?.let {
                (it as? ScrollableGraphChild)?.setScale(scale)
            }
        }
    }

    /**
     * Override [LinearLayoutManager] method with implementation which sets the scale, width and
     * spacing of the view.
     * Notify listeners of the maximum value of the view.
     */
    override fun addView(child: View, index: Int) {
        // Every child must implement ScrollableGraphChild; any other view throws.
        if (child !is ScrollableGraphChild) {
            throw IllegalStateException("Child view doesn't implement ScrollableGraphChild interface.")
        }
        // notify listeners of new max value in child view (if any)
        onNewValue(child.maxYValue)

        // already confident that the cast can be performed
        (child as ScrollableGraphChild).apply {
            // Each bar takes the current scale, width and spacing as it is added, after its max
            // value has been reported.
            setScale(this@ScrollableGraphLayoutManager.scale)
            setWidth(barWidth)
            setSpacing(this@ScrollableGraphLayoutManager.spacing)
        }

        // Start of base method
        super.addView(child, index)
        // End of base method
    }

    // This is called every time when layout action has been completed
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        // The base layout finishes before the listener runs.
        super.onLayoutCompleted(state)
        onLayoutCompleted()
    }
}
