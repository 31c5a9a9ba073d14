/*
 * Holds a mutable maximum value and a replaceable callback for new maxima.
 */
package com.cynelin.android.graph.util

class MaxValueHelper
{
	var maxValue: Float = 0.0f

	var onNewMaxValue: (Float) -> Unit = { float -> float }
}
