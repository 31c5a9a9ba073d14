/*
 * Shows a scrollable bar graph of daily usages above a static graph of half-hour usages for the
 * centred bar. onCreate injects FontManager, which onViewCreated needs to configure both graphs.
 * onViewCreated then wires the adapters and the centre-bar callback, subscribes to the presenter's
 * usageSubject on the main thread, and requests the first batch. Each batch replaces dailyUsages,
 * refreshes the adapter and labels, and clears isLoading. Centring a bar that is not yet
 * downloaded requests one more batch and sets isLoading, so no second request starts while one is
 * pending. The subscription ends in onDestroyView.
 */
package nz.co.alvorio.android.ui.graph.dailyusage

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.graph.dailyusage.DailyUsageGraphPresenter
import app.ui.graph.dailyusage.UsageChartAdapter
import au.com.koganenergy.android.app.R
import javax.inject.Inject
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import nz.co.alvorio.android.core.AlvorioApplication
import nz.co.alvorio.android.model.DailyUsage
import nz.co.alvorio.android.model.HalfHourUsage
import nz.co.alvorio.android.ui.graph.GraphConfigurationBuilder
import nz.co.alvorio.android.ui.text.FontManager
import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.subscribeBy
import rx.subscriptions.Subscriptions

class DailyUsageGraphFragment : Fragment() {

    /**
     * Set in injectDependencies during onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var fontManager: FontManager

    private var dailyUsages: List<DailyUsage> = emptyList()
    /**
     * Every assignment shows or hides the loading indicator through LoadingIndicatorObservable.
     * The initial true does not touch the view, because afterChange runs only on assignment.
     * Starting at true stops onNewCenterBar from requesting a batch before the first one arrives.
     */
    private var isLoading: Boolean by LoadingIndicatorObservable(true, this)
    private val adapter = DailyUsageGraphViewAdapter()
    /**
     * Starts as an empty subscription so onDestroyView can check it even if onViewCreated never
     * subscribed.
     */
    private var subscription = Subscriptions.empty()
    private val staticGraphAdapter = UsageChartAdapter()
    /**
     * Lazy, so the first access must happen while the fragment is attached. This builds its own
     * DailyUsageGraphPresenter, separate from mockGraphDataProvider.
     */
    private val halfHourUsages: List<HalfHourUsage> by lazy { DailyUsageGraphPresenter(requireContext()).getHalfHourlyUsages() }
    private val mockGraphDataProvider by lazy { DailyUsageGraphPresenter(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
    }

    private fun injectDependencies() {
        AlvorioApplication.getInstance(context)
                .apiComponent
                .injectDailyUsageGraph(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The safe calls skip saving when there is no view, but requireViewById throws if the view
        // exists without fluxGraph.
        view?.requireViewById<com.cynelin.android.graph.ScrollableGraph>(R.id.fluxGraph)?.saveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        requireView().requireViewById<com.cynelin.android.graph.ScrollableGraph>(R.id.fluxGraph).restoreState(savedInstanceState)
    }

    /**
     * Unsubscribing stops onNext from calling requireView after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
    }

    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).visibility = when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> View.GONE
            else -> View.VISIBLE
        }
        // Clicking a bar smoothly centres it on this graph instance.
        adapter.onBarClicked = requireView().requireViewById<com.cynelin.android.graph.ScrollableGraph>(R.id.fluxGraph)::setCenteredBarSmoothly
        requireView().requireViewById<com.cynelin.android.graph.ScrollableGraph>(R.id.fluxGraph).applyConfiguration(
                GraphConfigurationBuilder.createDailyUsageConfig(
                        context = requireContext(),
                        fontManager = fontManager,
                        billingUnit = getString(R.string.kWh)
                )
        )
        requireView().requireViewById<com.cynelin.android.graph.ScrollableGraph>(R.id.fluxGraph).onNewCenterBar = ::onNewCenterBar
        requireView().requireViewById<com.cynelin.android.graph.ScrollableGraph>(R.id.fluxGraph).adapter = adapter
        with(requireView().requireViewById<com.cynelin.android.graph.StaticGraph>(R.id.fluxStaticGraph)) {
            applyConfiguration(GraphConfigurationBuilder.createStaticGraphConfig(requireContext(), fontManager))
            this.adapter = staticGraphAdapter
            setBackground(layoutInflater.inflate(R.layout.graph_static_background, null))
            setXLabels(layoutInflater.inflate(R.layout.graph_static_x_labels, null))
        }

        // Results land on the main thread; the subscription is cancelled with the view.
        subscription = mockGraphDataProvider.usageSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { loaded ->
                    dailyUsages = loaded
                    with(adapter) {
                        usages = loaded
                        notifyDataSetChanged()
                    }
                    val maxValue = dailyUsages.map { it.units }.max()
                    requireView().requireViewById<TextView>(R.id.maxValue).text = "%.2f".format(maxValue)
                    requireView().requireViewById<TextView>(R.id.index).text = "${dailyUsages.indices.maxBy { dailyUsages[it].units }}"
                    isLoading = false
                })
        // Subscribing first means the observer is attached before the first batch is requested.
        mockGraphDataProvider.emitNextBatch()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_daily_usage_graph, container, false)
    }

    /**
     * newCenter must be a valid index into dailyUsages. The half-hour data wraps every 30 bars:
     * bar 47 shows halfHourUsages[17], so that list needs at least 30 entries.
     */
    private fun onNewCenterBar(newCenter: Int) {
        // Ignores centring before any batch has loaded.
        if (dailyUsages.isEmpty()) return
        staticGraphAdapter.data = halfHourUsages[newCenter % 30]

        requireView().requireViewById<TextView>(R.id.maxValue).text = "${dailyUsages.get(newCenter).units}"
        requireView().requireViewById<TextView>(R.id.index).text = "$newCenter"

        // The isLoading check blocks a second request while one is pending. The flag is set after
        // emitNextBatch and cleared in onNext.
        val centeredBarIsStillDownloading = !dailyUsages[newCenter].isDownloaded
        if (centeredBarIsStillDownloading && !isLoading) {
            mockGraphDataProvider.emitNextBatch()
            isLoading = true
        }
    }

    /**
     * A property delegate whose afterChange runs after every assignment, even when the value is
     * unchanged. Because it looks up the indicator with safe calls, it does nothing when the
     * fragment has no view. INVISIBLE hides the indicator but keeps its layout space.
     */
    class LoadingIndicatorObservable(
            initialValue: Boolean,
            private val fragment: DailyUsageGraphFragment
    ) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(
                property: KProperty<*>,
                oldValue: Boolean,
                newValue: Boolean
        ) {
            fragment.view?.findViewById<View>(R.id.loadingIndicator)?.apply {
                visibility = when (newValue) {
                    true -> View.VISIBLE
                    false -> View.INVISIBLE
                }
            }
        }
    }

    companion object
}
