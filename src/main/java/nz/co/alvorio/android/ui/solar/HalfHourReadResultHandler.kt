/*
 * Routes a loaded property result to the solar callback. The Boolean in the triple picks the path.
 * When it is true, the half-hour usages are delivered for that property. Otherwise only the
 * property's name is reported as a non-feed-in property.
 */
package nz.co.alvorio.android.ui.solar

import q.a.a.a.v.solar.GetHalfHourReadForCurrentPropertyInteractor

import nz.co.alvorio.android.model.HalfHourUsage
import nz.co.alvorio.android.model.Property

class HalfHourReadResultHandler(
        private val listener: GetHalfHourReadForCurrentPropertyInteractor.SolarInteractorCallback
) : (Triple<Property, Boolean, List<HalfHourUsage>?>) -> Unit {

    override fun invoke(triple: Triple<Property, Boolean, List<HalfHourUsage>?>) {
        val property = triple.first
        val shouldFetchDetails = triple.second
        val halfHourUsages = triple.third

        when (shouldFetchDetails) {
            // The true branch dereferences the third element with !!, so callers pair true with a
            // non-null usage list.
            true -> listener.onHalfHourUsagesLoaded(property, halfHourUsages!!)
            else -> listener.onNonFeedInPropertySelected(property.name)
        }
    }

}
