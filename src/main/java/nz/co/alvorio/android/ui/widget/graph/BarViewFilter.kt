/*
 * Predicate over views that keeps only those the given LayeredBar reports as not an icon
 * container.
 */
package nz.co.alvorio.android.ui.widget.graph

import android.view.View

import app.ui.graph.bar.LayeredBar

class BarViewFilter(private val bar: LayeredBar) : (View) -> Boolean {
    override fun invoke(child: View): Boolean {
        return bar.isNotIconContainer(child)
    }
}
