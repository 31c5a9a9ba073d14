/*
 * Presents a property's daily usage as a bar graph. loadDailyUsages requests daily usages, and
 * half-hour usages for smart meters, while the loading overlay shows. onPropertyLoaded then marks
 * the property loaded, hides the overlay and calls refreshUsages. refreshUsages copies the
 * property's daily usages into dailyUsageList, feeds the graph adapter and centres a bar. Date
 * picks, swipes and a centred bar go back through showUsage into the BillingPeriodSelection. An
 * annotation chosen before data is ready is kept in annotationId and awaitingAnnotation, and
 * onPropertyLoaded opens it once the selected property contains it.
 */
package app.presenter2;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.analytics.AnalyticsTracker;
import app.crashreporting.LoggingCrashReporter;
import app.core.constants.DateUtils2;
import app.core.state.ApplicationState;
import app.display.UnitLabelSource;
import app.presenter.CategoriesPresenter;
import app.presenter.HalfHourUsageLoader;
import app.presenter.HalfHourUsageObserver;
import app.presenter.RepositoryCrashReporter;
import app.presenter.UsageStateHolder;
import q.a.a.a.presentation.PreferenceStore;
import app.ui.contract.HeaderTag;
import app.ui.contract.OrderTag;
import app.ui.dailyusage.controls.LoadStateListener;
import app.ui.theme.ColorSchemeHolder;
import app.ui.home.BillingPeriodSelection;
import app.ui.home.ShopProductListener;

import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.Category;
import nz.co.alvorio.android.model.DailyUsage;
import nz.co.alvorio.android.model.HalfHourUsage;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.dailyusage.DailyUsageFragment;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationGetService;
import nz.co.alvorio.android.ui.loading.LoadingDialog;

public class DailyUsagePresenter
    implements CategoriesPresenter.CategoriesCallback,
            PresenterContract,
            DateSelectionListener,
            RepositoryCrashReporter.CrashReporterCallback,
            UsageStateHolder.UsageStateCallback {
    /**
     * Every use of this field casts it to DailyUsageFragment, so it must be that fragment.
     */
    public final HeaderTag view;
    /**
     * updateHalfHourUsage also casts this field to DailyUsageFragment, to reach its static
     * half-hour graph adapter.
     */
    public final OrderTag graphView;
    public final com.squareup.otto.Bus eventBus;
    public final BillingPeriodSelection usageSelector;
    public final UnitLabelSource tracker;
    public final ShopProductListener annotationLoader;
    public final LoadStateListener progressPresenter;
    public final ColorSchemeHolder annotationService;
    public final PreferenceStore navigator;
    public final ApplicationState applicationState;
    public final AnalyticsTracker analytics;
    public final AnalyticsTracker trackingAnalytics;
    public final RepositoryCrashReporter annotationInteractor;
    public final UsageStateHolder settings;
    public final HalfHourUsageLoader dailyUsageInteractor;
    public final CategoriesPresenter meterRegisterSource;
    public LoggingCrashReporter logger;
    /**
     * Copy of the selected property's daily usages, rebuilt by refreshUsages from the same list
     * the graph adapter gets, so an index here is also a bar position for onDateSelected and
     * onRightToLeftSwipe.
     */
    public final List<DailyUsage> dailyUsageList = new ArrayList<>();
    /**
     * Read by both canShowGraph and canShowDetails, together with the application's demo mode.
     */
    public boolean hasAnnotations;
    /**
     * Blocks only the graph with annotations (canShowGraph), not the details (canShowDetails).
     */
    public boolean isPendingDisplay;
    /**
     * Annotation to open once data is loaded; it is only meaningful while awaitingAnnotation is
     * true.
     */
    public int annotationId;
    /**
     * Set by onAnnotationSelected and cleared by onPropertyLoaded only when the selected property
     * really contains annotationId, so a miss leaves it pending for a later load.
     */
    public boolean awaitingAnnotation;

    public DailyUsagePresenter(HeaderTag view, OrderTag graphView, com.squareup.otto.Bus eventBus, BillingPeriodSelection usageSelector, UnitLabelSource tracker, ShopProductListener annotationLoader, LoadStateListener progressPresenter, ColorSchemeHolder annotationService, CategoriesPresenter meterRegisterSource, ApplicationState applicationState, AnalyticsTracker analytics, AnalyticsTracker trackingAnalytics, PreferenceStore navigator, HalfHourUsageLoader dailyUsageInteractor, RepositoryCrashReporter annotationInteractor, UsageStateHolder settings) {
        this.view = view;
        this.graphView = graphView;
        this.eventBus = eventBus;
        this.usageSelector = usageSelector;
        this.tracker = tracker;
        this.annotationLoader = annotationLoader;
        this.progressPresenter = progressPresenter;
        this.annotationService = annotationService;
        this.meterRegisterSource = meterRegisterSource;
        this.applicationState = applicationState;
        this.analytics = analytics;
        this.trackingAnalytics = trackingAnalytics;
        this.navigator = navigator;
        this.dailyUsageInteractor = dailyUsageInteractor;
        this.annotationInteractor = annotationInteractor;
        this.settings = settings;
    }

    @Override
    public void onCategoriesComplete() {
        Activity activity = ((DailyUsageFragment) this.view).getActivity();
        if (activity != null) {
            activity.startService(new Intent(activity, AnnotationGetService.class));
        }
    }

    @Override
    public void onDateSelected(Date date) {
        // A negative position is treated as no entry for that date, and then neither the centred
        // bar nor the selection changes.
        int position = DailyUsage.binarySearchByDate(this.dailyUsageList, date);
        if (position >= 0) {
            DailyUsage usageEntry = this.dailyUsageList.get(position);
            ((DailyUsageFragment) this.view).usageGraph.setCenteredBar(position);
            showUsage(usageEntry, false);
        }
    }

    /**
     * Runs only for a non-null property whose annotations are not yet loaded, or when isForced,
     * and only with a non-empty period list. A selected date within the last three months starts
     * the request three months back from now. A selected date further back, or no selected date,
     * starts it at the property's own start date. The end date is always the end of the last
     * period in the list.
     */
    public final void loadDailyUsages(Property property, PeriodList periods, boolean isForced) {
        Date startDate;
        if (property != null && (!property.isAnnotationsLoaded() || isForced)) {
            if (!periods.isEmpty()) {
                Date selectedDate = this.usageSelector.getSelectedDate();
                boolean withinLimit = false;
                if (selectedDate != null) {
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.MONTH, -3);
                    withinLimit = selectedDate.after(cal.getTime());
                }
                // Example: a selected date two months ago gives a start three months before now,
                // while one five months ago gives property.getStartDate().
                if (withinLimit) {
                    Calendar cal2 = Calendar.getInstance();
                    cal2.add(Calendar.MONTH, -3);
                    startDate = cal2.getTime();
                } else {
                    startDate = property.getStartDate();
                }
                ((DailyUsageFragment) this.view).loadingOverlay.setVisibility(0);
                Date endDate = periods.get(periods.size() - 1).getEndDate();
                List<DailyUsage> dailyUsages = property.getDailyUsages();
                if (dailyUsages != null) {
                    // Entries not yet downloaded are flagged isDownloading before the request is
                    // sent.
                    for (DailyUsage usage : dailyUsages) {
                        if (!usage.isDownloaded()) {
                            usage.isDownloading = true;
                        }
                    }
                }
                // Dates go out as ISO strings, and this presenter receives the result as the
                // CrashReporterCallback.
                this.annotationInteractor.getDailyUsages(property.getConsumerId(), DateUtils2.formatIsoDate(startDate), DateUtils2.formatIsoDate(endDate), this);
                // The half-hour request uses the application state's selected consumer id, not
                // property.getConsumerId() as the daily request does.
                int customerId = this.applicationState.getSelectedPropertyConsumerId();
                HalfHourUsageLoader dailyUsageInteractor2 = this.dailyUsageInteractor;
                ApplicationState applicationState2 = this.applicationState;
                if (property.isSmartMeter()) {
                    HalfHourUsageCallback halfHourUsageCallback = new HalfHourUsageCallback(this, applicationState2);
                    // The previous half-hour subscription is unsubscribed before the field is
                    // replaced, so the older request is not left subscribed.
                    dailyUsageInteractor2.unsubscribe();
                    dailyUsageInteractor2.subscription = dailyUsageInteractor2.repository.getHalfHourUsages(customerId, startDate, endDate).subscribe(new HalfHourUsageObserver(dailyUsageInteractor2, halfHourUsageCallback));
                }
            }
        }
    }

    /**
     * Records the annotation as pending first. If the property already has daily usages, the
     * annotation service is started at once. If it has none and there are no review periods,
     * nothing else happens and the annotation stays pending. Otherwise a loading dialog is shown
     * and a non-forced load begins, and onPropertyLoaded resolves the pending annotation.
     */
    public void onAnnotationSelected(int annotationId2) {
        this.annotationId = annotationId2;
        this.awaitingAnnotation = true;
        Property property = this.applicationState.getSelectedProperty();
        if (property != null) {
            if (property.getDailyUsages() != null) {
                DailyUsageFragment fragment = (DailyUsageFragment) this.view;
                fragment.requireContext().startService(new Intent(fragment.requireContext(), AnnotationGetService.class));
                return;
            }
            if (this.applicationState.getAccountReviewPeriods() == null) {
                return;
            }
            LoadingDialog.showLoadingDialog(((DailyUsageFragment) this.view).requireActivity(), false);
            loadDailyUsages(property, this.applicationState.getAccountReviewPeriods(), false);
        }
    }

    public final void updateGraph(List<DailyUsage> usages, boolean showAnnotations) {
        HeaderTag headerTag = this.view;
        // The unit label is refreshed for the selected account before the adapter is redrawn.
        this.tracker.accountUnitLabel(this.applicationState.getSelectedAccount());
        DailyUsageFragment fragment = (DailyUsageFragment) headerTag;
        fragment.graphAdapter.setUsages(usages);
        fragment.graphAdapter.setIconMap(fragment.fragmentHelper.getAnnotationIcons(fragment.requireActivity()));
        fragment.graphAdapter.setShowAnnotations(showAnnotations);
        // notifyDataSetChanged comes last, so the redraw sees the new usages, icons and annotation
        // flag together.
        fragment.graphAdapter.notifyDataSetChanged();
    }

    /**
     * This needs demoMode to be false, annotations present and no pending display.
     */
    public final boolean canShowGraph() {
        return !this.applicationState.demoMode && this.hasAnnotations && !this.isPendingDisplay;
    }

    public final boolean canShowDetails() {
        // Unlike canShowGraph, this ignores isPendingDisplay.
        return this.hasAnnotations && !this.applicationState.demoMode;
    }

    /**
     * Needs review periods and a selected period index other than -1; otherwise nothing changes. A
     * non-null targetPosition centres that bar directly. Without one, the selected date's bar is
     * used, and with no selected date the graph centres on the selected period.
     */
    public void refreshUsages(Integer targetPosition) {
        ArrayList<BillingPeriod> periods = this.applicationState.getAccountReviewPeriods();
        if (periods != null) {
            int index = this.usageSelector.getSelectedIndex();
            if (index != -1 && periods.get(index) != null) {
                Property property = this.applicationState.getSelectedProperty();
                this.dailyUsageList.clear();
                List<DailyUsage> dailyUsages = property.getDailyUsages();
                if (dailyUsages != null) {
                    this.dailyUsageList.addAll(dailyUsages);
                    updateGraph(property.getDailyUsages(), canShowGraph());
                    // An empty list shows the insufficient-data error and requests orientation 1
                    // (portrait) instead of content.
                    if (this.dailyUsageList.isEmpty()) {
                        ((DailyUsageFragment) this.view).showInsufficientDataError();
                        ((DailyUsageFragment) this.view).getActivity().setRequestedOrientation(1);
                        return;
                    }
                    HeaderTag headerTag = this.view;
                    boolean canShowDetails = canShowDetails();
                    boolean canShowGraph = canShowGraph();
                    ((DailyUsageFragment) headerTag).showContent(canShowDetails, canShowGraph);
                    if (targetPosition != null) {
                        ((DailyUsageFragment) headerTag).usageGraph.setCenteredBar(targetPosition.intValue());
                        return;
                    }
                    Date date = this.usageSelector.getSelectedDate();
                    if (date != null) {
                        DailyUsageFragment fragment = (DailyUsageFragment) this.view;
                        int position = 0;
                        DailyUsage usage;
                        while (true) {
                            // Linear scan for a bar whose date compares exactly equal to the
                            // selected date.
                            if (position >= fragment.graphAdapter.getUsages().size()) {
                                usage = null;
                                break;
                            }
                            usage = fragment.graphAdapter.getUsages().get(position);
                            if (usage.getDate().compareTo(date) == 0) {
                                break;
                            }
                            position++;
                        }
                        // No bar for the selected date: fall back to the last one
                        if (usage == null) {
                            // The list cannot be empty here, because the empty case returned
                            // above, so the last index is at least 0.
                            position = fragment.graphAdapter.getUsages().size() - 1;
                            usage = fragment.graphAdapter.getUsages().get(position);
                        }
                        // If the bar must move, only setCenteredBar is called; showUsage is called
                        // directly only when the bar is already centred.
                        if (fragment.usageGraph.getCenterBarPosition() != position) {
                            fragment.usageGraph.setCenteredBar(position);
                            return;
                        }
                        fragment.presenter.showUsage(usage, false);
                        return;
                    }
                    ((DailyUsageFragment) headerTag).centerOnPeriod(this.usageSelector.getSelectedIndex());
                }
            }
        }
    }

    /**
     * Leaves the half-hour graph untouched when the property has no half-hour data. When data
     * exists but has no entry for this day, the graph is cleared with null.
     */
    public final void updateHalfHourUsage(DailyUsage dailyUsage) {
        Property property = this.applicationState.getSelectedProperty();
        List<HalfHourUsage> halfHourUsages = property.getHalfHourUsages();
        if (halfHourUsages != null && !halfHourUsages.isEmpty()) {
            int index = property.indexOfHalfHour(dailyUsage.getDate());
            if (index >= 0) {
                HalfHourUsage halfHourUsage = halfHourUsages.get(index);
                ((DailyUsageFragment) this.graphView).staticGraphAdapter.setData(halfHourUsage);
            } else {
                ((DailyUsageFragment) this.graphView).staticGraphAdapter.setData(null);
            }
        }
    }

    public void showUsage(DailyUsage usage, boolean selectPeriod) {
        // With selectPeriod, the usage's period is looked up in the review periods; a period not
        // in the list (index -1) skips period selection but the date is still selected.
        if (selectPeriod) {
            int periodIndex = this.applicationState.getAccountReviewPeriods().indexOf(usage.getUsagePeriod());
            if (periodIndex >= 0) {
                BillingPeriod period = this.applicationState.getAccountReviewPeriods().get(periodIndex);
                this.usageSelector.selectPeriod(periodIndex, period);
            }
        }
        this.usageSelector.selectDate(usage.getDate());
    }

    public final void onPropertyLoaded(Property property) {
        // A null property or missing daily usages skips the refresh, but the pending annotation
        // check and progressPresenter.onShow() still run.
        if (!(property == null || property.getDailyUsages() == null)) {
            property.setAnnotationsLoaded(true);
            ((DailyUsageFragment) this.view).hideLoadingOverlay();
            refreshUsages(null);
        }
        if (this.awaitingAnnotation) {
            int annotationId2 = this.annotationId;
            Property selectedProperty = this.applicationState.getSelectedProperty();
            // The annotation opens only if the currently selected property contains it; the lookup
            // uses the selected property rather than the argument.
            if (selectedProperty != null && selectedProperty.findAnnotationById(annotationId2) != null) {
                int annotationId3 = this.annotationId;
                this.awaitingAnnotation = false;
                ((DailyUsageFragment) this.view).loadAnnotationDetail(annotationId3);
                this.annotationLoader.openDailyUsage();
            }
        }
        this.progressPresenter.onShow();
    }

    public boolean isViewAttached() {
        // Fragment.isAdded() reports whether the fragment is currently attached to its activity.
        return ((DailyUsageFragment) this.view).isAdded();
    }

    @Override
    public void onRightToLeftSwipe() {
        // Example: with 5 usages and bar 4 centred, position 5 is not below 5, so the last bar
        // stays put.
        int position = ((DailyUsageFragment) this.view).usageGraph.getCenterBarPosition() + 1;
        if (position < this.dailyUsageList.size()) {
            ((DailyUsageFragment) this.view).usageGraph.setCenteredBar(position);
            showUsage(this.dailyUsageList.get(position), false);
        }
    }

    @Override
    public void onCategoriesLoaded(List<Category> list) {
    }

    @Override
    public void onCategoriesError(Throwable th) {
    }
}
