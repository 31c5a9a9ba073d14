/*
 * A RecyclerView that snaps one page at a time, reports the snapped item position through a
 * replaceable callback, and damps horizontal flings.
 */
package com.cynelin.android.graph.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
{
	private val snapHelper: SnapHelper = PagerSnapHelper()

	/**
	 * -1 stands for no layout manager or no snapped view; starting at -1 means the first real snap
	 * fires the callback.
	 */
	var snapPosition: Int = -1

	var onSnapPositionChange: (Int) -> Unit = { position -> position }

	init
	{
		snapHelper.attachToRecyclerView(this)

		setHasFixedSize(true)

		addOnScrollListener(object : RecyclerView.OnScrollListener()
		{
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
			{
				val newSnapPosition = recyclerView.layoutManager?.let { layoutManager ->

					val snappedView = snapHelper.findSnapView(layoutManager)

					snappedView?.let { view -> layoutManager.getPosition(view) } ?: -1

				} ?: -1

				// The callback runs before the field is updated, so inside it snapPosition still
				// holds the previous position.
				if (snapPosition != newSnapPosition)
				{
					onSnapPositionChange(newSnapPosition)

					snapPosition = newSnapPosition
				}
			}
		})
	}

	/**
	 * Horizontal velocity is cut to 40 percent, so 1000 becomes 400; vertical velocity passes
	 * unchanged.
	 */
	override fun fling(velocityX: Int, velocityY: Int) = super.fling(velocityX.times(0.40).toInt(), velocityY)

	override fun scrollToPosition(position: Int)
	{
		super.scrollToPosition(position)

		// Fires even if position equals snapPosition, and snapPosition itself is not set here.
		onSnapPositionChange(position)
	}
}
