/*
 * Returns the sign of a half-hour usage's date relative to the presenter's selected date: negative
 * if earlier, zero if equal, positive if later.
 */
package nz.co.alvorio.android.ui.solar

import nz.co.alvorio.android.model.HalfHourUsage
import q.a.a.a.v.solar.SolarPresenter

class SelectedDatePosition(private val presenter: SolarPresenter) : (HalfHourUsage) -> Int {

    override fun invoke(value: HalfHourUsage): Int {
        val selectedDate = presenter.periodModel.selectedDate
        return (value.usageDate.time - selectedDate.time).compareTo(0L)
    }

}
