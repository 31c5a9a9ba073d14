/*
 * Builds a new, empty LinearLayout on each call, made to sit inside a ConstraintLayout, with its
 * children stacked vertically at the bottom centre.
 */
package nz.co.alvorio.android.ui.widget.graph

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

class IconContainerFactory(
    private val context: Context
) : () -> LinearLayout {

    override fun invoke(): LinearLayout {
        val container: LinearLayout = LinearLayout(context)

        container.id = View.generateViewId()
        // Full width; height 0 lets ConstraintLayout size it from its constraints.
        container.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

        return container
    }

}
