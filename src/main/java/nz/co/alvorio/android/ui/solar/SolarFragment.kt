/*
 * Shows solar feed-in data as a scrollable daily graph and a static half-hour chart for the
 * centred day, with totals, credits and error states. onAttach injects dependencies, onViewCreated
 * configures both graphs, and onStart asks the presenter's interactor to load every billing
 * period, which onStop unsubscribes. The presenter answers through the SolarView methods.
 * showDailyUsages installs a centre-bar listener that selects the date on the presenter's period
 * model and pushes that day's title, totals and missing-data messages back through
 * presenter.solarView. The graph zoom survives view recreation through graphScale and the saved
 * instance state.
 */
package nz.co.alvorio.android.ui.solar

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import au.com.koganenergy.android.app.R
import com.cynelin.android.graph.ScrollableGraph
import com.cynelin.android.graph.StaticGraph
import javax.inject.Inject
import app.di.StateHolder
import app.core.state.NumberFormats
import nz.co.alvorio.android.model.DailyUsage
import nz.co.alvorio.android.model.HalfHourUsage
import nz.co.alvorio.android.model.HalfHourUsageExtKt.hasAnyHalfHourData
import nz.co.alvorio.android.model.HalfHourUsageExtKt.hasCompleteHalfHourData
import nz.co.alvorio.android.model.HalfHourUsageExtKt.sumIntervals
import nz.co.alvorio.android.services.exception.AbstractServiceError
import nz.co.alvorio.android.ui.BaseFragment
import app.ui.orientation.OrientationChecker
import nz.co.alvorio.android.ui.graph.GraphConfigurationBuilder
import nz.co.alvorio.android.ui.graph.solar.SolarGraphAdapter
import nz.co.alvorio.android.ui.home.HomeActivity
import app.ui.home.HomeDataProvider
import app.ui.home.HomeViewContract
import nz.co.alvorio.android.ui.propertyselector.PropertySelectorOverview
import nz.co.alvorio.android.ui.text.FontManager
import app.ui.graph.dailyusage.UsageChartAdapter
import nz.co.alvorio.android.ui.widget.overrides.TextView
import app.core.constants.DateUtils2
import q.a.a.a.v.solar.SolarPresenter
import q.a.a.a.v.solar.SolarView

class SolarFragment : BaseFragment(), HomeViewContract, SolarView {

    @Inject
    lateinit var presenter: SolarPresenter
    @Inject
    lateinit var billingFormatter: OrientationChecker
    @Inject
    lateinit var fontManager: FontManager

    private val graphAdapter: SolarGraphAdapter by lazy { SolarGraphAdapter() }
    private val staticGraphAdapter: UsageChartAdapter by lazy { UsageChartAdapter() }
    /**
     * Last known graph zoom. It is written in onDestroyView and read back in onActivityCreated,
     * and stays 0 until a value has been captured.
     */
    private var graphScale: Float = 0F

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must be a HomeActivity, which receives a reference to this fragment.
        activity.let { it as HomeActivity }.run { solarFragment = this@SolarFragment }
        (context as HomeDataProvider).dataList
                .solar(StateHolder(this@SolarFragment))
                .inject(this@SolarFragment)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Saved state overrides the scale only after recreation. On a plain view rebuild,
        // graphScale keeps the value stored by onDestroyView.
        savedInstanceState?.apply {
            graphScale = getFloat(STATE_SOLAR_GRAPH_SCALE)
        }
        // Runs after onViewCreated, so the scale lands on an already configured graph.
        requireView().requireViewById<ScrollableGraph>(R.id.graph)
                .scale = graphScale
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.requireViewById<ScrollableGraph>(R.id.graph).run {
            applyConfiguration(GraphConfigurationBuilder.createDailyUsageConfig(requireContext(), fontManager, getString(R.string.kWh)))
            adapter = graphAdapter
        }

        view.requireViewById<StaticGraph>(R.id.staticGraph).run {
            applyConfiguration(GraphConfigurationBuilder.createStaticGraphConfig(requireContext(), fontManager))
            adapter = staticGraphAdapter
            setBackground(layoutInflater.inflate(R.layout.graph_static_background, null))
            setXLabels(layoutInflater.inflate(R.layout.graph_static_x_labels, null))
        }

        // Tapping a bar scrolls the graph until that bar is centred.
        graphAdapter.onBarClicked = view.requireViewById<ScrollableGraph>(R.id.graph)::setCenteredBarSmoothly
        // The property selector follows the view lifecycle, not the fragment's, so it stops
        // observing when the view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(view.requireViewById<PropertySelectorOverview>(R.id.propertySelectorView))

        // The credits container is only forced visible by the resource flag; otherwise it keeps
        // its layout default.
        if (resources.getBoolean(R.bool.solar_credits_enabled)) {
            view.requireViewById<LinearLayout>(R.id.creditsContainer).isVisible = true
        }
    }

    override fun showDailyUsages(dailyUsage: List<DailyUsage>, position: Int) {
        // The adapter list must be set first, because the listener below indexes
        // graphAdapter.usages by position.
        graphAdapter.usages = dailyUsage

        // The same position indexes both graphAdapter.usages and presenter.halfHourUsages, so the
        // two lists must line up.
        requireView().requireViewById<ScrollableGraph>(R.id.graph).onNewCenterBar = { position: Int ->
            val usage = graphAdapter.usages[position]
            if (presenter.state.selectedAccount != null) {
                presenter.periodModel.selectDate(usage.date)

                with(presenter.solarView) {
                    showHalfHourUsage(presenter.halfHourUsages[position])
                    setTitle(DateUtils2.formatLongDate(usage.date))

                    // This usage shadows the daily usage above. It is the half-hour entry for that
                    // date and is null when result is false.
                    val (result, usage) = hasAnyHalfHourData(presenter.halfHourUsages, usage.date)
                    if (result) {
                        // The summed intervals are shown with the selected account's unit label.
                        val totalUsage = sumIntervals(usage!!)
                        showLabelledValue(presenter.billingUnitFormatter.accountUnitLabel(presenter.state.selectedAccount),
                                totalUsage)
                        // A missing credit shows the dash placeholder instead of a dollar amount.
                        if (usage.credit != null) {
                            showTotal(usage.credit)
                        } else {
                            showLoading()
                        }
                        // Complete data hides the missing-data text. Partial data shows it and
                        // logs an analytics event.
                        if (hasCompleteHalfHourData(usage)) {
                            hideChart()
                        } else {
                            showNoData()
                            presenter.analytics.logEvent("Partial feed-in data")
                        }
                        // The info container is shown whenever the day has any half-hour data.
                        showEmptyChart()
                    } else {
                        // With no data for the day, both the missing-data text and the info
                        // container are hidden.
                        hideChart()
                        showContent()
                        presenter.analytics.logEvent("No feed-in data")
                    }
                }
            }
        }
        // Sets which daily bar starts centred.
        requireView().requireViewById<ScrollableGraph>(R.id.graph).setInitialCenteredBarPosition(position)
    }

    override fun showHalfHourUsage(halfHourUsage: HalfHourUsage) {
        staticGraphAdapter.data = halfHourUsage
    }

    override fun showPropertyName(propertyName: String) {
        requireView().requireViewById<TextView>(R.id.errorLayer)
                .isVisible = true
        // The property's name is formatted into the error message.
        val errorMessage = getString(R.string.solar_wrong_property_error, propertyName)
        // shows the property name in bold inside the message
        val boldStart = errorMessage.indexOf(propertyName)
        val boldEnd = propertyName.length + boldStart
        val boldMessage = SpannableString(errorMessage)
        boldMessage.setSpan(StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().requireViewById<TextView>(R.id.errorLayer)
                .text = boldMessage
        // INVISIBLE keeps the content's layout space while the error layer covers it.
        requireView().requireViewById<RelativeLayout>(R.id.contentLayer)
                .visibility = View.INVISIBLE
    }

    override fun clearChart() {
        // Only undoes showPropertyName. It does nothing when the error layer is already hidden.
        if (requireView().requireViewById<TextView>(R.id.errorLayer).isVisible) {
            requireView().requireViewById<TextView>(R.id.errorLayer)
                    .visibility = View.INVISIBLE
            requireView().requireViewById<RelativeLayout>(R.id.contentLayer)
                    .isVisible = true
        }
    }

    override fun showLoading() {
        // A dash stands in while the credit is unknown.
        requireView().requireViewById<TextView>(R.id.creditsPerDay)
                .text = getString(R.string.dash)
    }

    override fun showError(throwable: Throwable) {
        // Wraps the throwable as a service error for the base activity to handle.
        baseActivity.handleServiceError(AbstractServiceError.fromThrowable(throwable))
    }

    override fun showLabelledValue(label: String, data: Float) {
        // The format arguments are passed as the value first, then the unit label.
        requireView().requireViewById<TextView>(R.id.consumptionPerDay)
                .text = getString(R.string.total_feed_in, data, label)
    }

    override fun showEmptyChart() {
        requireView().requireViewById<LinearLayout>(R.id.infoContainer)
                .isVisible = true
    }

    override fun showTotal(credit: Float) {
        // Formats the credit with the shared dollar formatter.
        requireView().requireViewById<TextView>(R.id.creditsPerDay)
                .text = NumberFormats.dollarFormat.format(credit)
    }

    override fun setTitle(titleString: String) {
        requireView().requireViewById<TextView>(R.id.title)
                .text = titleString
    }

    override fun showContent() {
        // Hides the info container but keeps its space.
        requireView().requireViewById<LinearLayout>(R.id.infoContainer)
                .visibility = View.INVISIBLE
    }

    override fun showNoData() {
        // Shows the missing-data text.
        requireView().requireViewById<TextView>(R.id.missingDataText)
                .isVisible = true
    }

    override fun hideChart() {
        // Hides the missing-data text, keeping its space.
        requireView().requireViewById<TextView>(R.id.missingDataText)
                .visibility = View.INVISIBLE
    }

    override fun showChart() {
        // Shows the loading overlay, the same view that showProgress shows.
        requireView().requireViewById<FrameLayout>(R.id.loading_overlay)
                .isVisible = true
    }

    override fun showProgress() {
        requireView().requireViewById<FrameLayout>(R.id.loading_overlay)
                .isVisible = true
    }

    override fun hideProgress() {
        // Hides the loading overlay, keeping its space.
        requireView().requireViewById<FrameLayout>(R.id.loading_overlay)
                .visibility = View.INVISIBLE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under the key that onActivityCreated reads back.
        outState.putFloat(STATE_SOLAR_GRAPH_SCALE, requireView().requireViewById<ScrollableGraph>(R.id.graph).scale)
    }


    override fun getTitleText() = "Solar"

    override fun getSubtitleText() = "Solar"

    override fun isEnabled() = false

    override fun onStart() {
        super.onStart()
        // Starts loading each time the fragment becomes visible.
        bindState()
    }

    override fun onStop() {
        super.onStop()
        // Stops the load started in onStart.
        unbindState()
        // A no-op listener keeps later scroll events from touching the presenter while it is
        // unbound.
        requireView().requireViewById<ScrollableGraph>(R.id.graph).onNewCenterBar = { }
    }

    override fun onDestroyView() {
        // Captured before super, while the graph view still exists.
        graphScale = requireView().requireViewById<ScrollableGraph>(R.id.graph).scale
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.fragment_solar

    private fun bindState() {
        // Nothing loads until billing periods are known.
        if (presenter.state.billingPeriods != null) {
            presenter.solarView.showChart()

            // The requested range runs from the first period's start to the last period's end. For
            // example, periods A–B and C–D request A to D, which relies on the list being in
            // order.
            val firstPeriod = presenter.state.billingPeriods.first()
            val lastPeriod = presenter.state.billingPeriods.last()
            // The presenter is passed as the callback for the result.
            presenter.interactor.execute(firstPeriod.startDate, lastPeriod.endDate, presenter)
        }
    }

    private fun unbindState() {
        presenter.interactor.unsubscribe()
    }

    companion object {

        /**
         * Bundle key for the graph zoom.
         */
        private const val STATE_SOLAR_GRAPH_SCALE = "STATE_SOLAR_GRAPH_SCALE"

    }

}
