/*
 * Runs the daily usage screen: a scrollable graph of days, a static graph for the selected day,
 * summary texts, and annotation controls. onAttach registers the fragment with its HomeActivity
 * and injects the presenter, and onCreate builds a receiver for annotation load and delete
 * broadcasts. onViewCreated binds the views, and onActivityCreated restores the selected bar and
 * zoom. onStart and onStop attach and detach the graph listeners, event bus and subscriptions.
 * onResume decides on the tooltip, styles the graph, shows content or an error, registers the
 * receiver and loads usages, and onPause unregisters it. Most view work goes through
 * presenter.view cast back to this class, so that view must be this fragment.
 */
package nz.co.alvorio.android.ui.dailyusage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cynelin.android.graph.ScrollableGraph;
import com.cynelin.android.graph.StaticGraph;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleObserver;

import java.util.ArrayList;
import java.util.Date;

import kotlin.collections.CollectionsKt;

import au.com.koganenergy.android.app.R;

import app.ui.dailyusage.controls.DailyUsageView;
import app.ui.dailyusage.controls.StaticGraphView;
import app.di.PairHolder;
import app.core.state.ApplicationState;
import q.a.a.a.presentation.PreferenceStore;
import app.presenter2.DailyUsagePresenter;
import app.ui.graph.dailyusage.UsageChartAdapter;
import app.ui.dailyusage.controls.CreateAnnotationClickListener;
import app.ui.dailyusage.controls.DailyUsageBarSelectListener;
import app.ui.dailyusage.controls.DailyUsageDateListener;
import app.ui.dailyusage.controls.DailyUsageSelectionListener;
import app.ui.dailyusage.controls.DailyUsageTooltipListener;
import app.ui.dailyusage.controls.GestureTouchListener;
import app.ui.dailyusage.controls.NoOpIntegerAction;
import app.ui.dailyusage.controls.NoOpIntegerCallback;
import app.ui.theme.ColorScheme;
import app.ui.orientation.OrientationChecker;
import app.ui.home.HomeDataProvider;
import app.ui.home.HomeViewContract;

import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.DailyUsage;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.BaseDialogFragment;
import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.DemoDialogFragment;
import nz.co.alvorio.android.ui.graph.GraphConfigurationBuilder;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.meter.EnterMeterReadingActivity;
import nz.co.alvorio.android.ui.text.FontManager;
import nz.co.alvorio.android.ui.widget.overrides.ImageButton;

public class DailyUsageFragment extends BaseFragment implements DailyUsageView, StaticGraphView, View.OnClickListener, HomeViewContract {

	public static final String TAG = DailyUsageFragment.class.getSimpleName();

	/**
	 * Set by the injection in onAttach, and never assigned anywhere else in this class.
	 */
	public ApplicationState fragmentHelper;
	public DailyUsagePresenter presenter;
	/**
	 * Its presenter field is set in onAttach and cleared in onDetach, so it holds the presenter
	 * only while the fragment is attached.
	 */
	public DailyUsageDateListener presenterHolder;
	public FontManager fontManager;
	public OrientationChecker orientationHelper;

	/**
	 * Bound in onViewCreated, so they are null until the view exists.
	 */
	public Group contentGroup;
	public FrameLayout tooltipContainer;

	public BroadcastReceiver annotationReceiver;
	public ImageButton createAnnotationButton;
	/**
	 * Inflated in onResume the first time the tooltip is due; while non-null, onResume does not
	 * inflate another copy.
	 */
	public View tooltipView;
	public View loadingOverlay;
	public View genericErrorView;
	public View insufficientDataErrorView;
	public ScrollableGraph usageGraph;
	public StaticGraph hhrGraph;
	public TextView unitsPerDayText;
	public TextView costPerDayText;
	public TextView legendText;
	public TextView graphTitleText;

	/**
	 * Created with the fragment rather than the view, so its usages outlive view recreation;
	 * centerOnPeriod and the delete broadcast read them.
	 */
	public final DailyUsageGraphAdapter graphAdapter = new DailyUsageGraphAdapter();
	public final UsageChartAdapter staticGraphAdapter = new UsageChartAdapter();
	/**
	 * Null on a fresh start, or the centred bar restored from saved state; onResume passes it to
	 * refreshUsages.
	 */
	public Integer selectedPosition = null;
	/**
	 * Zoom of the scrollable graph: saved in onDestroyView or restored from the bundle, then
	 * reapplied in onActivityCreated, with 0 when nothing was saved.
	 */
	public float graphScale = 0.f;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_daily_usage;
	}

	@Override
	public String getTitleText() {
		return "Daily Usage";
	}

	@Override
	public String getSubtitleText() {
		return "Daily Usage";
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		presenterHolder.presenter = null;
	}

	@Override
	public void onDestroyView() {
		// Read before super.onDestroyView while usageGraph still refers to the live view, so a
		// rebuilt view can reuse the zoom.
		graphScale = usageGraph.getScale();
		super.onDestroyView();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		try {
			// HomeActivity keeps a reference to this fragment.
			((HomeActivity) context).dailyUsageFragment = this;
		} catch (ClassCastException ex) {
			// A non-HomeActivity context fails here with a message naming the actual context
			// class.
			throw new IllegalStateException(String.format("Fragment can't attach to %s. Context type must be HomeActivity.", context.getClass().getSimpleName()), ex);
		}

		// Inject dependencies.
		((HomeDataProvider) context).getDataList().dailyUsage(new PairHolder(this, this)).inject(this);

		// presenter is only non-null after the inject call above, so this must stay after it.
		presenterHolder.presenter = presenter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Handles the annotation load and delete broadcasts.
		annotationReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Intents without an action are ignored.
				String action = intent.getAction();
				if (action != null) {
					switch (action) {
						// Refresh annotations.
						case "action_annotation_get_success": {
							// Missing extra gives 0; the int is widened to float and only compared
							// with zero.
							float annotationCount = intent.getIntExtra("extra_annotation_count", 0);
							// Hands the currently selected property back to the presenter so the
							// screen reloads with the new annotations.
							presenter.onPropertyLoaded(presenter.applicationState.getSelectedProperty());
							// Stop showing the annotation tooltip once annotations exist.
							PreferenceStore preferenceStore = presenter.navigator;
							// The same resource keys are read by onResume's tooltip schedule.
							String countKey = preferenceStore.context.getString(R.string.pref_annotation_tooltip_count);
							String timeKey = preferenceStore.context.getString(R.string.pref_annotation_tooltip_time);
							// A count of 3 matches none of onResume's three cases, so the tooltip
							// stops showing; for example, a stored count of 1 with 2 annotations
							// becomes 3 with the current time.
							if (preferenceStore.preferences.getInt(countKey, 0) < 3 && annotationCount > 0.0F) {
								preferenceStore.preferences.edit().putLong(timeKey, System.currentTimeMillis()).putInt(countKey, 3).apply();
							}
							break;
						}
						// Load failure hides the spinner and replaces the content with the generic
						// error view.
						case "action_annotation_get_failure": {
							((DailyUsageFragment) presenter.view).hideLoadingOverlay();
							((DailyUsageFragment) presenter.view).showError();
							break;
						}
						case "action_annotation_delete_success": {
							// getOrNull gives null when the centred position is outside the list,
							// such as an empty list, and then the selection is cleared instead.
							DailyUsage usage = CollectionsKt.getOrNull(graphAdapter.getUsages(), usageGraph.getCenterBarPosition());
							if (usage != null) {
								Date date = usage.getDate();
								presenter.usageSelector.selectDate(date);
							} else {
								presenter.usageSelector.clear();
							}
							// Null means no preferred bar position for the reload.
							presenter.refreshUsages(null);
							break;
						}
						default:
							break;
					}
				}
			}
		};
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Read back in onActivityCreated under the same keys; this needs usageGraph to be bound.
		outState.putInt("state_selected_position", usageGraph.getCenterBarPosition());
		outState.putFloat("state_daily_usage_graph_scale", usageGraph.getScale());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Needs the presenter from onAttach and hhrGraph from onViewCreated, both of which run
		// before this.
		hhrGraph.setOnTouchListener(new GestureTouchListener(getActivity(), presenter));
		resetSummaryText();
		((DailyUsageFragment) presenter.view).graphTitleText.setText("");

		// Check for a passed in annotation ID to open detail for.
		if (savedInstanceState == null) {
			// -1 when the launching intent has no annotation id; for example, an id of 42 sets
			// awaitingAnnotation, while a missing one leaves it false.
			presenter.annotationId = requireActivity().getIntent().getIntExtra("extra_annotation_id", -1);
			presenter.awaitingAnnotation = presenter.annotationId >= 0;
			selectedPosition = null;
		} else {
			// A bundle lacking the key yields 0.
			selectedPosition = savedInstanceState.getInt("state_selected_position");
			graphScale = savedInstanceState.getFloat("state_daily_usage_graph_scale");
		}

		// Applies the restored, saved or default 0 zoom.
		usageGraph.setScale(graphScale);
	}

	@Override
	public void onStart() {
		super.onStart();

		// Real listeners are attached here and swapped for no-op ones in onStop, so graph
		// callbacks while stopped do nothing.
		graphAdapter.setOnBarClicked(new DailyUsageBarSelectListener(this));
		usageGraph.setOnNewCenterBar(new DailyUsageSelectionListener(this));
		presenter.eventBus.register(presenter);
	}

	@Override
	public void onStop() {
		super.onStop();

		graphAdapter.setOnBarClicked(NoOpIntegerCallback.INSTANCE);
		usageGraph.setOnNewCenterBar(NoOpIntegerAction.INSTANCE);
		presenter.eventBus.unregister(presenter);
		// The annotation and settings subscriptions are only unsubscribed if they are still
		// active.
		presenter.dailyUsageInteractor.unsubscribe();
		if (!presenter.annotationInteractor.subscription.isUnsubscribed()) {
			presenter.annotationInteractor.subscription.unsubscribe();
		}
		if (!presenter.settings.subscription.isUnsubscribed()) {
			presenter.settings.subscription.unsubscribe();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Captured before any inflation below, so it records whether a tooltip already existed on
		// entry.
		boolean hasTooltip = tooltipView != null;
		boolean landscape = orientationHelper.isLandscape();
		Integer selectedPosition = this.selectedPosition;
		// Set before the early return, so the orientation flag is updated even when nothing is
		// selected.
		presenter.isPendingDisplay = landscape;
		// With no selection, nothing below runs: no tooltip, graph styling, receiver registration
		// or usage load.
		if (!presenter.usageSelector.hasSelection()) {
			return;
		}
		if (landscape) {
			presenter.analytics.logEvent("Daily usage screen rotated to landscape");
		}

		// The annotation tooltip is shown again 10, 30 and 50 days after it was last shown.
		PreferenceStore preferenceStore = presenter.navigator;
		boolean showTooltip;
		// A disabled checkable turns the tooltip off entirely.
		if (preferenceStore.checkable.isEnabled()) {
			String timeKey = preferenceStore.context.getString(R.string.pref_annotation_tooltip_time);
			String countKey = preferenceStore.context.getString(R.string.pref_annotation_tooltip_count);
			// No stored timestamp means the tooltip has never been recorded, so it is shown.
			if (preferenceStore.preferences.contains(timeKey)) {
				long shownTime = preferenceStore.preferences.getLong(timeKey, 0L);
				int shownCount = preferenceStore.preferences.getInt(countKey, 0);
				// The limits are 10, 30 and 50 days in milliseconds; for example, count 1 with a
				// timestamp 31 days old fails the second clause and shows the tooltip, while count
				// 3 or more passes every clause and hides it.
				if ((shownCount != 0 || shownTime >= System.currentTimeMillis() - 864000000L)
						&& (shownCount != 1 || shownTime >= System.currentTimeMillis() - 2592000000L)
						&& (shownCount != 2 || shownTime >= System.currentTimeMillis() - 4320000000L)) {
					showTooltip = false;
				} else {
					showTooltip = true;
				}
			} else {
				showTooltip = true;
			}
		} else {
			showTooltip = false;
		}
		// The tooltip is placed below the create annotation button inside the container and opens
		// through DailyUsageTooltipListener.
		if (showTooltip && !hasTooltip) {
			DailyUsageFragment fragment = (DailyUsageFragment) presenter.view;
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.BELOW, R.id.createAnnotation);
			// Inflated against the container without attaching, then given its own layout params
			// before being added.
			fragment.tooltipView = fragment.getLayoutInflater().inflate(R.layout.tooltip_annotation, fragment.tooltipContainer, false);
			fragment.tooltipView.setLayoutParams(layoutParams);
			fragment.tooltipContainer.addView(fragment.tooltipView);
			fragment.tooltipView.setOnClickListener(new DailyUsageTooltipListener(fragment));
		}

		// Without review periods, onResume stops before registering the receiver or loading
		// usages.
		PeriodList periods = presenter.applicationState.getAccountReviewPeriods();
		if (periods == null) {
			return;
		}
		Property property = presenter.applicationState.getSelectedProperty();
		// A null period or property leads to the insufficient data error after the labelled block.
		BillingPeriod period = periods.get(presenter.usageSelector.getSelectedIndex());
		if (property != null) {
			presenter.hasAnnotations = property.isSmartMeter();
		}
		// The labelled block lets each branch jump to the shared tail with break update instead of
		// returning.
		update:
		{
			if (property != null && period != null) {
				presenter.hasAnnotations = property.isSmartMeter();
				String utilityType = property.getUtilityType();
				ColorScheme colours;
				// Only electricity and gas have colour schemes; any other type throws, and a null
				// type throws from the string switch.
				switch (utilityType) {
					case "electricity":
						colours = ColorScheme.ElectricityColorScheme.instance;
						break;
					case "gas":
						colours = ColorScheme.GasColorScheme.instance;
						break;
					default:
						throw new IllegalStateException("Daily usage graph colours for type \"" + utilityType + "\" are undefined.");
				}
				DailyUsageFragment fragment = (DailyUsageFragment) presenter.view;
				fragment.usageGraph.setXLabelHighlightColour(fragment.requireContext().getResources().getColor(colours.getSelectionColor()));
				fragment.graphAdapter.setColours(colours);
				// The unit label of the selected account feeds the daily usage graph
				// configuration.
				String unitLabel = presenter.tracker.accountUnitLabel(presenter.applicationState.getSelectedAccount());
				DailyUsageFragment configuredFragment = (DailyUsageFragment) presenter.view;
				configuredFragment.usageGraph.applyConfiguration(GraphConfigurationBuilder.createDailyUsageConfig(configuredFragment.requireContext(), configuredFragment.fontManager, unitLabel));
				// Data is ready only when daily usages exist and annotations have loaded.
				if (property.getDailyUsages() != null && property.isAnnotationsLoaded()) {
					((DailyUsageFragment) presenter.view).hideLoadingOverlay();
					// An empty usage list here triggers a refresh toward the restored bar instead
					// of showing content.
					if (property.isAnnotationsLoaded() && presenter.dailyUsageList.isEmpty()) {
						presenter.refreshUsages(selectedPosition);
						break update;
					}
					// With usages in hand, the content is shown and the graph is centred on the
					// selected period.
					if (!presenter.dailyUsageList.isEmpty()) {
						((DailyUsageFragment) presenter.view).showContent(presenter.canShowGraph(), presenter.canShowDetails());
						((DailyUsageFragment) presenter.view).centerOnPeriod(presenter.usageSelector.getSelectedIndex());
					}
					break update;
				}

				// No usages yet: clear the graph and lock the orientation to portrait.
				DailyUsageFragment emptyFragment = (DailyUsageFragment) presenter.view;
				// The presenter is null-checked before its list is cleared.
				DailyUsagePresenter emptyPresenter = emptyFragment.presenter;
				if (emptyPresenter != null) {
					emptyPresenter.dailyUsageList.clear();
				}
				// viewCreated is set in onViewCreated, so graph and title are only cleared once
				// the views are bound.
				if (emptyFragment.viewCreated) {
					emptyFragment.presenter.updateGraph(new ArrayList<>(), false);
					emptyFragment.graphAdapter.setUsages(new ArrayList<>());
					((DailyUsageFragment) emptyFragment.presenter.view).graphTitleText.setText("");
				}
				((DailyUsageFragment) presenter.view).requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				((DailyUsageFragment) presenter.view).resetSummaryText();
				((DailyUsageFragment) presenter.graphView).staticGraphAdapter.setData(null);
				break update;
			}
			((DailyUsageFragment) presenter.view).hideLoadingOverlay();
			((DailyUsageFragment) presenter.view).showInsufficientDataError();
		}

		((DailyUsageFragment) presenter.graphView).hhrGraph.setVisibility(presenter.canShowGraph() ? View.VISIBLE : View.GONE);
		// Registered on every resume that reaches here and unregistered in onPause.
		DailyUsageFragment receiverFragment = (DailyUsageFragment) presenter.view;
		androidx.fragment.app.FragmentActivity activity = receiverFragment.getActivity();
		BroadcastReceiver receiver = receiverFragment.annotationReceiver;
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_annotation_get_success");
		filter.addAction("action_annotation_get_failure");
		filter.addAction("action_annotation_delete_success");
		LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, filter);
		presenter.loadDailyUsages(property, periods, false);
		// Without details, the button is hidden and any tooltip removed, since the tooltip sits
		// below that button.
		if (presenter.canShowDetails()) {
			((DailyUsageFragment) presenter.view).createAnnotationButton.setVisibility(View.VISIBLE);
		} else {
			((DailyUsageFragment) presenter.view).createAnnotationButton.setVisibility(View.INVISIBLE);
			DailyUsageFragment fragment = (DailyUsageFragment) presenter.view;
			View tooltip = fragment.tooltipView;
			if (tooltip != null) {
				fragment.tooltipContainer.removeView(tooltip);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Dismiss info dialog.
		BaseDialogFragment demoDialogFragment = (DemoDialogFragment) getParentFragmentManager().findFragmentByTag("dialog_info");
		// Null when no dialog with that tag is showing.
		if (demoDialogFragment != null) {
			demoDialogFragment.dismissDialog();
		}

		// Pairs with the registration in onResume.
		LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(annotationReceiver);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only successful results are handled; a missing id extra is passed on as -1.
		if (resultCode == Activity.RESULT_OK) {
			int annotationId = intent.getIntExtra("extra_annotation_id", -1);
			presenter.onAnnotationSelected(annotationId);
		}
	}

	@Override
	public void centerOnPeriod(int pagerPosition) {
		// Convert the pager position into a position within the usage list.
		int periodId = presenter.applicationState.getAccountReviewPeriods().get(pagerPosition).getPeriodId();
		// Step back from the end of the list past the padded days.
		int dailyUsageIndex = graphAdapter.getItemCount() - 1;
		// Needs at least one non-padded day in the adapter; otherwise the backward walk indexes
		// below zero.
		DailyUsage dailyUsage;
		for (dailyUsage = graphAdapter.getUsages().get(dailyUsageIndex); dailyUsage.isPaddedDay(); dailyUsage = graphAdapter.getUsages().get(dailyUsageIndex)) {
			dailyUsageIndex--;
		}
		// If the target period is older than the last real day's period, the first day whose
		// period is at least the target is chosen; the last real day already qualifies, so the
		// scan stops inside the list. For example, a target of 6 with the last real day in period
		// 7 selects the first day of period 6.
		if (periodId < dailyUsage.getUsagePeriod()) {

			// Step forward from the start of the list to the first day of the period.
			int size = graphAdapter.getItemCount();
			for (dailyUsageIndex = 0; dailyUsageIndex < size; dailyUsageIndex++) {
				dailyUsage = graphAdapter.getUsages().get(dailyUsageIndex);
				if (dailyUsage.getUsagePeriod() >= periodId) {
					break;
				}
			}
		}

		// Moving the centre also updates the selected date; when the bar is already centred,
		// showUsage is called directly instead.
		if (usageGraph.getCenterBarPosition() != dailyUsageIndex) {
			usageGraph.setCenteredBar(dailyUsageIndex);
			Date date = dailyUsage.getDate();
			presenter.usageSelector.selectDate(date);
		} else {
			presenter.showUsage(dailyUsage, false);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the meter reading button routes here; the annotation button has its own listener.
		if (v.getId() == R.id.enterMeterReading) {
			int propertyId = presenter.applicationState.getSelectedPropertyConsumerId();
			Fragment fragment = (DailyUsageFragment) presenter.view;
			fragment.startActivity(EnterMeterReadingActivity.createIntent(fragment.getActivity(), propertyId));
		}
	}

	/**
	 * Shows the main content of the screen.
	 *
	 * @param showGraph      Whether to show the half-hourly graph.
	 * @param showAnnotation Whether to show the create annotation button.
	 */
	@Override
	public void showContent(boolean showGraph, boolean showAnnotation) {
		// Showing content also hides both error views.
		contentGroup.setVisibility(View.VISIBLE);
		hhrGraph.setVisibility(showGraph ? View.VISIBLE : View.GONE);
		createAnnotationButton.setVisibility(showAnnotation ? View.VISIBLE : View.GONE);
		genericErrorView.setVisibility(View.INVISIBLE);
		insufficientDataErrorView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Shows the not enough data for this period error screen.
	 */
	@Override
	public void showInsufficientDataError() {
		insufficientDataErrorView.setVisibility(View.VISIBLE);
		contentGroup.setVisibility(View.INVISIBLE);
		hhrGraph.setVisibility(View.INVISIBLE);
		createAnnotationButton.setVisibility(View.INVISIBLE);
		if (tooltipView != null) {
			tooltipContainer.removeView(tooltipView);
		}
	}

	/**
	 * Shows the generic error screen in place of the content.
	 */
	public void showError() {
		// Same as the insufficient data screen, except the generic error view is shown.
		genericErrorView.setVisibility(View.VISIBLE);
		contentGroup.setVisibility(View.INVISIBLE);
		hhrGraph.setVisibility(View.INVISIBLE);
		createAnnotationButton.setVisibility(View.INVISIBLE);
		if (tooltipView != null) {
			tooltipContainer.removeView(tooltipView);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// onResume checks this flag before touching the graph views.
		viewCreated = true;

		contentGroup = (Group) view.findViewById(R.id.contentGroup);
		tooltipContainer = (FrameLayout) view.findViewById(R.id.tooltipContainer);
		genericErrorView = view.findViewById(R.id.genericError);
		insufficientDataErrorView = view.findViewById(R.id.insufficientDataErrorLayout);
		graphTitleText = (TextView) view.findViewById(R.id.dailyUsageGraphTitle);
		legendText = (TextView) view.findViewById(R.id.legend);
		usageGraph = (ScrollableGraph) view.findViewById(R.id.dailyUsageGraph);
		// The adapter is the fragment-lifetime field, so a rebuilt view shows the data already
		// held.
		usageGraph.setAdapter(graphAdapter);

		view.findViewById(R.id.enterMeterReading).setOnClickListener(this);

		hhrGraph = (StaticGraph) view.findViewById(R.id.hhrGraph);
		hhrGraph.applyConfiguration(GraphConfigurationBuilder.createStaticGraphConfig(requireContext(), fontManager));
		hhrGraph.setAdapter(staticGraphAdapter);
		hhrGraph.setBackground(getLayoutInflater().inflate(R.layout.graph_static_background, hhrGraph, false));
		// Landscape uses its own x-label layout for the static graph.
		if (orientationHelper.isLandscape()) {
			hhrGraph.setXLabels(getLayoutInflater().inflate(R.layout.graph_static_x_labels_landscape, hhrGraph, false));
		} else {
			hhrGraph.setXLabels(getLayoutInflater().inflate(R.layout.graph_static_x_labels, hhrGraph, false));
		}

		loadingOverlay = view.findViewById(R.id.loading_overlay);
		costPerDayText = (TextView) view.findViewById(R.id.cost_per_day);
		unitsPerDayText = (TextView) view.findViewById(R.id.units_per_day);
		createAnnotationButton = (ImageButton) view.findViewById(R.id.createAnnotation);
		createAnnotationButton.setOnClickListener(new CreateAnnotationClickListener(this));
		// The property selector view must implement LifecycleObserver, or this cast throws; it
		// observes the view lifecycle, not the fragment's.
		getViewLifecycleOwner().getLifecycle().addObserver((LifecycleObserver) view.findViewById(R.id.propertySelector));
	}

	@Override
	public void loadAnnotationDetail(int annotationId) {
		FragmentManager fragmentManager = getParentFragmentManager();
		String tag = AnnotationDetailFragment.TAG;
		// Looked up by a literal tag so that an existing detail screen is reused rather than
		// stacked.
		AnnotationDetailFragment detailFragment = (AnnotationDetailFragment) fragmentManager.findFragmentByTag("fragment_annotation_detail");
		if (detailFragment == null) {
			Fragment newFragment = new AnnotationDetailFragment();
			Bundle arguments = new Bundle();
			arguments.putInt("arg_id", annotationId);
			newFragment.setArguments(arguments);
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			// Added over the activity content and put on the back stack, so back removes it.
			transaction.add(android.R.id.content, newFragment, "fragment_annotation_detail");
			transaction.addToBackStack(null);
			transaction.commit();
		} else {
			// An open detail screen reloads and scrolls to the requested annotation.
			detailFragment.loadAnnotations();
			detailFragment.scrollToAnnotation(annotationId);
		}
	}

	@Override
	public void hideLoadingOverlay() {
		loadingOverlay.setVisibility(View.GONE);
	}

	@Override
	public void resetSummaryText() {
		// Dashes and a hidden but space-keeping legend mark that no day is summarised.
		unitsPerDayText.setText(R.string.dash);
		costPerDayText.setText(R.string.dash);
		legendText.setVisibility(View.INVISIBLE);
	}
}
