/*
 * Describes bar data for a StaticGraph; once attached, calling notifyChangedListener reruns that
 * graph's onDataSetChanged.
 */
package com.cynelin.android.graph

import chart.bar.view.YValueTarget

abstract class StaticGraphViewAdapter {

	abstract val barCount: Int

	abstract fun bindBar(bar: YValueTarget, index: Int)

	abstract fun getMaxValue(): Float

	abstract fun hasNoData(): Boolean

	var notifyChangedListener: () -> Unit = {}

}
