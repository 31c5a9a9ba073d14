/*
 * Shows a scrollable bar graph of bucketed usage periods, with date, kWh usage and cost text for
 * the bar in the centre. Injection in onCreate supplies the font manager, and onViewCreated
 * configures the graph and wires its callbacks. The presenter's bucket stream then fills both the
 * fragment's periods list and the adapter. Centring a placeholder bar after data has arrived asks
 * the presenter for more buckets.
 */
package nz.co.alvorio.android.ui.graph.jalnetia

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import app.core.state.NumberFormats
import app.ui.graph.dailyusage.DailyUsageGraphPresenter

import au.com.koganenergy.android.app.R

import com.cynelin.android.graph.ScrollableGraph

import kotlin.properties.Delegates

import nz.co.alvorio.android.core.AlvorioApplication
import nz.co.alvorio.android.model.jalnetia.BucketedPeriod
import nz.co.alvorio.android.ui.graph.GraphConfigurationBuilder
import nz.co.alvorio.android.ui.text.FontManager

class JalneTiaGraphFragment : Fragment() {

    /**
     * Starts true, so no bucket load is requested before the first emission. Each assignment shows
     * or hides the loading indicator; when no view exists, only the flag changes.
     */
    private var isLoading: Boolean by Delegates.observable(true) { _, _, newValue ->
        view?.requireViewById<ProgressBar>(R.id.loadingIndicator)?.visibility = if (newValue) View.VISIBLE else View.INVISIBLE
    }

    private val graphAdapter = JalneTiaGraphViewAdapter()

    private var periods: List<BucketedPeriod> = emptyList()

    /**
     * Assigned by the injection in onCreate and read in onViewCreated to configure the graph, so
     * injection must happen first.
     */
    lateinit var fontManager: FontManager

    /**
     * Built on first use in onViewCreated, once a context exists.
     */
    private val dataProvider by lazy {
        DailyUsageGraphPresenter(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlvorioApplication.getInstance(context).apiComponent.injectJalneTiaGraph(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutRes: Int = R.layout.fragment_smart_tariff_graph_

        return inflater.inflate(layoutRes, container, false)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        requireView().requireViewById<ScrollableGraph>(R.id.fluxGraph).restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        view?.requireViewById<ScrollableGraph>(R.id.fluxGraph)?.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar is removed from the layout in landscape, leaving more room for the graph.
        requireView().requireViewById<Toolbar>(R.id.toolbar).visibility = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) View.GONE else View.VISIBLE
        requireView().requireViewById<ScrollableGraph>(R.id.fluxGraph).apply {
            val scrollableGraph = requireView().requireViewById<ScrollableGraph>(R.id.fluxGraph)

            graphAdapter.apply {
                // A tapped bar is scrolled to the centre, which in turn fires onNewCenterBar for
                // it.
                this.onBarClicked = { centerPosition ->
                    scrollableGraph.setCenteredBarSmoothly(centerPosition)
                }
            }

            this.applyConfiguration(GraphConfigurationBuilder.smartTariffs(requireContext(), fontManager))

            // barIndex indexes the fragment's own periods list, which is replaced together with
            // the adapter's list so both stay the same length.
            this.onNewCenterBar = { barIndex: Int ->
                val period = periods[barIndex]

                requireView().requireViewById<TextView>(R.id.dateTextView).text = period.periodName
                requireView().requireViewById<TextView>(R.id.usageTextView).text = "%s kWh".format(NumberFormats.trimmedDecimalFormat.format(period.usage))
                requireView().requireViewById<TextView>(R.id.costTextView).text = "$%s".format(period.cost)

                // A placeholder bar in the centre asks for more data
                val x = periods[barIndex]
                if (x.usageType == BucketedPeriod.UsageType.SKELETON && !isLoading) {
                    dataProvider.loadMoreBuckets()
                }
            }

            this.adapter = graphAdapter
        }

        // Results are moved to the main thread because they update views and the adapter.
        dataProvider.jalneTiaBucketsSubject
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { buckets ->
                periods = buckets
                graphAdapter.periods = buckets
                graphAdapter.notifyDataSetChanged()
                isLoading = false
            }
    }

    companion object {
    }
}
