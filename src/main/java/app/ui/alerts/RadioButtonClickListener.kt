/*
 * Hands each clicked view to the group's selectRadioButton, and a click from anything but a
 * RadioButton throws at the cast.
 */
package app.ui.alerts

import android.view.View
import android.widget.RadioButton
import nz.co.alvorio.android.ui.RadioGroupFlexible

class RadioButtonClickListener(private val group: RadioGroupFlexible) : View.OnClickListener {

    override fun onClick(view: View?) {
        val rb = view as RadioButton
        group.selectRadioButton(rb)
    }
}
