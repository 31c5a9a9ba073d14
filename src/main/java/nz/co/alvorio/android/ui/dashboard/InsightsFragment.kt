/*
 * Shows billing periods as a horizontally scrollable bar graph with a legend, a stats child
 * fragment and two arrow buttons, and acts as the view the presenter drives. The call order is
 * fixed: onAttach injects the dependencies, onViewCreated creates the adapter and sizes the graph,
 * and onActivityCreated wires the graph callbacks and restores the zoom scale. Each onResume
 * clears periodData, so the next showLoading rebuilds the bars from the application state's review
 * periods. Centring a bar, by swipe or by selectTab, runs onInsightsGraphCenterChange, which
 * records the selected period, posts it on the bus and updates the title, subtitle and arrow
 * visibility. The zoom scale survives view recreation through graphScale and the saved instance
 * state.
 */
package nz.co.alvorio.android.ui.dashboard

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import au.com.koganenergy.android.app.R
import chart.bar.config.LabelSteps
import com.cynelin.android.graph.ScrollableGraph
import javax.inject.Inject
import nz.co.alvorio.android.model.AccountModel
import nz.co.alvorio.android.model.BillingPeriod
import nz.co.alvorio.android.ui.BaseFragment
import nz.co.alvorio.android.ui.dashboard.insightslegend.InsightsLegendButton
import nz.co.alvorio.android.ui.graph.insights.InsightsGraphAdapter
import nz.co.alvorio.android.ui.home.HomeActivity
import nz.co.alvorio.android.ui.text.FontManager
import nz.co.alvorio.android.ui.view.AccountSelectorOverviewView
import nz.co.alvorio.android.ui.widget.overrides.ImageButton
import nz.co.alvorio.android.ui.widget.overrides.TextView
import app.analytics.AnalyticsTracker
import app.core.rx.BillingPeriodSelected
import app.core.state.ApplicationState
import app.di.PresenterViewModule
import app.insights.InsightsActions
import app.presenter2.SelectedAccountPresenter
import app.ui.colour.ColourSchemeFactory
import app.ui.colour.SimpleColourScheme
import app.ui.home.BillingPeriodSelection
import app.ui.home.HomeDataProvider
import app.ui.home.HomeViewContract
import app.ui.home.ShopProductListener
import app.ui.legend.TouchListenerHost
import app.ui.util.PeriodCostAllocator

/**
 * HomeViewContract lets the presenter call these methods by their contract names, so several of
 * them (showRetry, refresh, retry, showContent, scrollToTop) only toggle a single view and do not
 * do what their names suggest.
 */
class InsightsFragment : BaseFragment(), InsightsActions, OnClickListener, HomeViewContract {
  override fun getLayoutId(): Int =
    R.layout.fragment_insights

  override fun getTitleText(): String =
    "Insights"
  override fun getSubtitleText(): String =
    "Dashboard Insights Graph"

  @Inject lateinit var mPresenter: SelectedAccountPresenter
  @Inject lateinit var mState: ApplicationState
  @Inject lateinit var dashboardAnalytics: AnalyticsTracker
  @Inject lateinit var periodModel: BillingPeriodSelection
  @Inject lateinit var fontManager: FontManager
  @Inject lateinit var setPreviewHelper: PeriodCostAllocator
  @Inject lateinit var colouredUsageListFactory: ColourSchemeFactory
  @Inject lateinit var mListener: ShopProductListener
  @Inject lateinit var graphModel: app.ui.orientation.OrientationChecker

  /**
   * Only ever tested for non-null, in onInsightsGraphCenterChange, so the swipe analytics is
   * recorded only after some period has been passed to showBillingPeriod.
   */
  var billingPeriod: BillingPeriod? = null
  /**
   * Null means the bars must be rebuilt; onResume sets it to null and showLoading fills it at most
   * once per resume.
   */
  var periodData: List<PeriodData>? = null
  /**
   * Carries the zoom scale across view destruction: onDestroyView writes it, onActivityCreated
   * restores it from the saved state if present, then applies it to the graph.
   */
  var graphScale: Float = 0f
  lateinit var insightsLegendButton: InsightsLegendButton
  lateinit var graphAdapter: InsightsGraphAdapter

  companion object {
    @JvmField val TAG = InsightsFragment::class.java.simpleName
    internal val STATE_INSIGHT_GRAPH_SCALE = "STATE_INSIGHT_GRAPH_SCALE"
  }

  override fun isEnabled(): Boolean =
    false

  /**
   * Pairs with loadAccount in onResume, so the account subscription is only live while the
   * fragment is resumed.
   */
  override fun onPause() {
    super.onPause()

    mPresenter.selectedAccountInteractor.unsubscribe()
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    menu.findItem(R.id.action_refresh)?.isEnabled = true
  }

  override fun showBillingPeriod(billingPeriod: BillingPeriod) {
    this.billingPeriod = billingPeriod
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // The view may already be gone when state is saved, so the scale falls back to the copy kept
    // by onDestroyView.
    val graph = view?.requireViewById<ScrollableGraph>(R.id.graph)
    outState.putFloat(STATE_INSIGHT_GRAPH_SCALE, graph?.scale ?: graphScale)
  }

  override fun onStart() {
    super.onStart()

    // The presenter listens on the bus only between onStart and onStop; onStop must keep the
    // matching unregister.
    mPresenter.bus.register(mPresenter)
  }

  override fun onStop() {
    super.onStop()
    mPresenter.bus.unregister(mPresenter)
  }

  override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
    super.onViewCreated(rootView, savedInstanceState)
    val scrollView = rootView.requireViewById<NestedScrollView>(R.id.insightsContainer)
    // Analytics fires once per change of vertical direction: scrollDirection starts at 0, becomes
    // 1 on the first downward scroll and 2 on the first upward one. Ten downward events in a row
    // record one property; a purely horizontal change (sy == oy) records nothing.
    scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
      /** Used to indicate what mode we have previously been scrolling in.  */
      private var scrollDirection: Int = 0
      override fun onScrollChange(v: NestedScrollView, sx: Int, sy: Int, ox: Int, oy: Int) {
        if (sy > oy) {
          if (scrollDirection != 1) {
            scrollDirection = 1
            mPresenter.analytics.setUserProperty("Swiped from graph to data",
                "Swiped from Insights graph to data")
          }
        } else if (sy < oy) {
          if (scrollDirection != 2) {
            scrollDirection = 2
            mPresenter.analytics.setUserProperty("Swiped from data to graph",
                "Swiped from Insights data to graph")
          }
        }
      }
    })

    insightsLegendButton = rootView.requireViewById(R.id.insightsKeyView)
    graphAdapter = InsightsGraphAdapter()
    // The adapter must be attached here, because showLoading and onActivityCreated both expect
    // graphAdapter to be initialised.
    view!!.requireViewById<ScrollableGraph>(R.id.graph).adapter = graphAdapter

    val graph = view!!.requireViewById<ScrollableGraph>(R.id.graph)
    // rootView.height is only valid after layout, so sizing waits for the first layout change when
    // needed. The graph gets root height × R.integer.seventy / 100, so a root 1000 px tall with a
    // value of 70 gives a 700 px graph.
    if (!graph.isLaidOut || graph.isLayoutRequested) {
      graph.addOnLayoutChangeListener(object : OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
          // Removed first so the layoutParams change below, which causes another layout pass, does
          // not run this listener again.
          v.removeOnLayoutChangeListener(this)
          val screenHeight = rootView.height
          val graphHeight = screenHeight * rootView.resources.getInteger(R.integer.seventy) / 100
          val layout = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, graphHeight)
          val graphPropertyText = view!!.requireViewById<TextView>(R.id.graphProperty)
          // Keeps the graph placed under the property text, because a new LayoutParams object has
          // no rules of its own.
          layout.addRule(RelativeLayout.BELOW, graphPropertyText.id)
          v.layoutParams = layout
        }
      })
    } else {
      val screenHeight = rootView.height
      val graphHeight = screenHeight * rootView.resources.getInteger(R.integer.seventy) / 100
      val layout = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, graphHeight)
      val graphPropertyText = view!!.requireViewById<TextView>(R.id.graphProperty)
      layout.addRule(RelativeLayout.BELOW, graphPropertyText.id)
      graph.layoutParams = layout
    }
  }

  override fun showLoading() {
    // Does nothing until the state has review periods; the presenter may call this again once they
    // arrive.
    val periods = mState.accountReviewPeriods
    if (periods != null) {
      if (periodData == null) {
        periodData = PeriodData.fromBillingPeriods(periods)
        graphAdapter.periods = periodData!!
        graphAdapter.colours = colouredUsageListFactory.forAccount(mState.selectedAccount)
        // Assumes the factory returns a SimpleColourScheme, whose colour resource also highlights
        // the x-axis labels.
        view!!.requireViewById<ScrollableGraph>(R.id.graph).setXLabelHighlightColour(ContextCompat.getColor(requireContext(), (graphAdapter.colours as SimpleColourScheme).colourRes))
      }
      // Runs on every call, even when periodData is reused, so the cart total and per-date amounts
      // for the selected account are spread over the periods again before the redraw.
      setPreviewHelper.allocateCoveredCost(periodData!!, mState.cart.totalFor(mState.selectedAccount), mState.cart.amountsByDate(mState.selectedAccount))

      graphAdapter.notifyDataSetChanged()
    }
  }

  override fun onResume() {
    super.onResume()
    // Forces showLoading to rebuild the bars, so a change of account or periods while paused shows
    // up.
    periodData = null

    if (periodModel.hasSelection()) {
      val selectedAccount = mState.selectedAccount

      if (selectedAccount != null) {
        // The tag check stops a second stats fragment being added on each resume, since the child
        // fragment manager keeps the first one.
        if (getChildFragmentManager().findFragmentByTag("tag_insights_stats") == null) {
          val transaction = getChildFragmentManager().beginTransaction()
          transaction.replace(R.id.insightsStatsFragment, InsightsStatsFragment(), "tag_insights_stats")
          transaction.commit()
        }

        val index = periodModel.selectedIndex

        // More than one open property makes the property text visible (showNoData); otherwise it
        // is hidden (hideError).
        if (selectedAccount.openProperties.size > 1) {
          mPresenter.view.showNoData()
        } else {
          mPresenter.view.hideError()
        }
        mPresenter.view.showLoading()
        mPresenter.view.selectTab(index)

        val overview = view!!
            .requireViewById<AccountSelectorOverviewView>(R.id.accountSelectorOverview)
        overview.bindAccount(mState.customer, selectedAccount)
      }
    }
    // Runs whether or not a period is selected, restarting the subscription that onPause ended.
    mPresenter.selectedAccountInteractor.loadAccount(mPresenter)
  }

  private fun onInsightsGraphCenterChange(periodIndex: Int) {
    if (billingPeriod != null) {
      dashboardAnalytics.setUserType("Swiped through periods on Insights graph")
    }

    val periods = mPresenter.state.accountReviewPeriods
    if (periods != null) {
      // periodIndex must be a valid index into the review periods.
      val period = periods[periodIndex]
      mPresenter.periodModel.selectPeriod(periodIndex, period)
      mPresenter.bus.post(BillingPeriodSelected(period))
      mPresenter.view.showBillingPeriod(period)
      mPresenter.view.showTitle(period.dateString)
      val account = mPresenter.state.selectedAccount
      // A non-shopper account invoiced monthly with an open period shows the all-properties
      // estimate text. Otherwise the subtitle is the property label when consumerId > 0 and the
      // property is found, else the text is cleared.
      if ("shopper" != account.experience && account.isInvoicedMonthly && !period.isClosed) {
        mPresenter.view.scrollToTop()
      } else {
        val property = if (period.consumerId > 0) account.getProperty(period.consumerId, true) else null
        if (property != null) {
          mPresenter.view.showSubtitle(mPresenter.nameFormatter.propertyLabel(property))
        } else {
          mPresenter.view.dismiss()
        }
      }
      // The arrows point back to the current period: a closed (past) period shows the right arrow,
      // a future one shows the left, and onClick jumps to the current period.
      if (period.isClosed) {
        mPresenter.view.refresh()
      } else {
        mPresenter.view.showRetry()
      }
      if (period.isFuture) {
        mPresenter.view.retry()
      } else {
        mPresenter.view.showContent()
      }
    }
  }

  override fun hideError() {
    val info = view!!.requireViewById<TextView>(R.id.graphProperty)
    info.visibility = View.GONE
  }

  override fun showRetry() {
    val button = view!!.requireViewById<ImageButton>(R.id.centrePeriodRight)
    button.visibility = View.INVISIBLE
  }

  /**
   * When the graph is not laid out yet, the centre-change handling and the centring wait for its
   * next layout change.
   */
  override fun selectTab(periodIndex: Int) {
    val graph = view!!.requireViewById<ScrollableGraph>(R.id.graph)
    if (graph.isLaidOut && !graph.isLayoutRequested) {
      // Called directly, so the period state is updated before the bar is centred.
      onInsightsGraphCenterChange(periodIndex)
      view!!.requireViewById<ScrollableGraph>(R.id.graph).setCenteredBar(periodIndex)
    } else {
      graph.addOnLayoutChangeListener(object : OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
          v.removeOnLayoutChangeListener(this)
          onInsightsGraphCenterChange(periodIndex)
          view!!.requireViewById<ScrollableGraph>(R.id.graph).setCenteredBar(periodIndex)
        }
      })
    }
  }

  override fun scrollToPeriod(periodIndex: Int) {
    val graph = view!!.requireViewById<ScrollableGraph>(R.id.graph)
    if (graph.isLaidOut && !graph.isLayoutRequested) {
      // Smooth scroll is done at once only when the graph already has its size; otherwise it waits
      // for the next layout.
      view!!.requireViewById<ScrollableGraph>(R.id.graph).setCenteredBarSmoothly(periodIndex)
    } else {
      graph.addOnLayoutChangeListener(object : OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
          v.removeOnLayoutChangeListener(this)
          view!!.requireViewById<ScrollableGraph>(R.id.graph).setCenteredBarSmoothly(periodIndex)
        }
      })
    }
  }

  override fun refresh() {
    val button = view!!.requireViewById<ImageButton>(R.id.centrePeriodRight)
    button.visibility = View.VISIBLE
  }

  override fun showContent() {
    val button = view!!.requireViewById<ImageButton>(R.id.centrePeriodLeft)
    button.visibility = View.INVISIBLE
  }

  override fun scrollToTop() {
    val graphProperty = view!!.requireViewById<TextView>(R.id.graphProperty)
    graphProperty.setText(R.string.estimate_for_all_properties)
  }

  override fun retry() {
    val button = view!!.requireViewById<ImageButton>(R.id.centrePeriodLeft)
    button.visibility = View.VISIBLE
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    savedInstanceState?.let {
      //Restore the saved scale
      graphScale = savedInstanceState!!.getFloat(STATE_INSIGHT_GRAPH_SCALE)
    }

    //Set up any buttons etc
    view!!.requireViewById<ImageButton>(R.id.centrePeriodLeft).setOnClickListener(this)
    view!!.requireViewById<ImageButton>(R.id.centrePeriodRight).setOnClickListener(this)

    view!!.requireViewById<ScrollableGraph>(R.id.graph).barWidth = resources.getDimensionPixelSize(R.dimen.insightsGraphBarWidth_)
    // Each format puts a dollar sign before the label value; the list holds four of them.
    view!!.requireViewById<ScrollableGraph>(R.id.graph).graphForeground.labelFormats = listOf(String.format("%s%%s", "$"), String.format("%s%%s", "$"), String.format("%s%%s", "$"), String.format("%s%%s", "$"))
    view!!.requireViewById<ScrollableGraph>(R.id.graph).graphForeground.labelTypeface = fontManager.loadTypeface(FontManager.Font.Bold)
    view!!.requireViewById<ScrollableGraph>(R.id.graph).calculateLabelValues = LabelSteps::createLabelValues

    // Swiping the graph to a new centre bar goes through the same handling as selectTab.
    view!!.requireViewById<ScrollableGraph>(R.id.graph).onNewCenterBar = { periodIndex -> onInsightsGraphCenterChange(periodIndex) }
    view!!.requireViewById<ScrollableGraph>(R.id.graph).scale = graphScale
    graphAdapter.onBarClicked = { this.scrollToPeriod(it) }
    // A long press only acts on the bar already centred; other bars ignore it.
    graphAdapter.onBarLongClicked = { position ->
      if (view!!.requireViewById<ScrollableGraph>(R.id.graph).centerBarPosition == position) {
        mPresenter.analytics.setUserProperty("Tapped to Daily Usage",
            "Tapped bar to Daily Usage from Insights")
        mPresenter.view.clearSelection()
      }
    }
    val buttonClickListener = insightsLegendButton
    // The host activity must implement TouchListenerHost, or this cast throws.
    val parentActivity = activity as TouchListenerHost
    val selectorOverviewView = view!!.requireViewById<ViewGroup>(R.id.graphTitleContainer)
    val analyticsTracker = dashboardAnalytics
    buttonClickListener.setup(parentActivity, selectorOverviewView, analyticsTracker)
  }

  override fun clearSelection() {
    mListener.openDailyUsage()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    (activity as HomeActivity).insightsFragment = this
    (context as HomeDataProvider).dataList.insights(PresenterViewModule(this)).inject(this)
  }

  override fun showTitle(dateString: String) {
    val tvDate = view!!.requireViewById<TextView>(R.id.periodDate)
    tvDate.text = dateString
  }

  override fun showSubtitle(name: String) {
    val tvGraphProperty = view!!.requireViewById<TextView>(R.id.graphProperty)
    tvGraphProperty.text = name
  }

  override fun onClick(v: View) {
    when (v.id) {
      // Both arrows do the same thing: smooth-scroll to the current period's index.
      R.id.centrePeriodLeft, R.id.centrePeriodRight -> mPresenter.view.scrollToPeriod(mPresenter.state.accountReviewPeriods.indexOfCurrentPeriod())
    }
  }

  override fun showAccount(account: AccountModel) {
    insightsLegendButton.setAccount(account)
  }

  override fun onDestroyView() {
    //Save the last scale before the view is destroyed
    graphScale = view!!.requireViewById<ScrollableGraph>(R.id.graph).scale
    //Continue to kill off  fragment
    super.onDestroyView()
  }

  override fun showNoData() {
    val graphPropertyText = view!!.requireViewById<TextView>(R.id.graphProperty)
    graphPropertyText.visibility = View.VISIBLE
  }

  override fun dismiss() {
    val graphPropertyText = view!!.requireViewById<TextView>(R.id.graphProperty)
    graphPropertyText.text = null
  }
}
