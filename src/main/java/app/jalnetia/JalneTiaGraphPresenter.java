/*
 * Drives the daily usage bar chart. onChanged starts an availability load when a property
 * qualifies. addPeriods merges loaded periods into a date-sorted cache, redraws every cached day
 * with renderChart and reselects the stored day. selectPeriod publishes the chosen day; for a
 * placeholder day it also issues one range request for that day and its adjacent placeholder days,
 * tracking them in skeletonDates until addPeriods sees them arrive. Every drawing step casts the
 * view to JalneTiaGraphFragment and reads its chart, builder and sizes.
 */
package app.jalnetia;

import android.content.Context;
import android.util.TypedValue;

import au.com.koganenergy.android.app.R;

import app.chart.renderer.touch.BarChartDragListener;
import app.chart.renderer.touch.BarChartGestureListener;
import app.chart.renderer.touch.PeriodSelectionListener;
import app.presenter.JalneTiaDailyUsageObserver;
import app.presenter.UsageCacheLoader;
import app.ui.home.BillingPeriodSelection;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.model.jalnetia.BucketedPeriod;
import nz.co.alvorio.android.ui.jalnetia.JalneTiaGraphFragment;
import nz.co.alvorio.android.ui.text.FontManager;

public class JalneTiaGraphPresenter implements PeriodSelectionListener<BucketedPeriod>, androidx.lifecycle.Observer, DailyUsagePresenter.Callback2, DailyUsagePresenter.Listener, UsageCacheLoader.UsageCacheListener {
    public JalneTiaView2 view;
    public JalneTiaStatisticsViewModel loadingState;
    public final androidx.lifecycle.LifecycleOwner bus;
    public final BillingPeriodSelection selectedDateStore;
    public final DailyUsagePresenter loader;
    public final UsageCacheLoader usageController;
    /**
     * This is a TreeMap, so it stays sorted by date and values() lists periods oldest first;
     * renderChart places them left to right in that order.
     */
    public Map<Date, BucketedPeriod> periodsByDate = new TreeMap();
    /**
     * Holds the dates covered by the range request in flight. addPeriods removes each date as its
     * period arrives, and selectPeriod makes no new request for a skeleton whose date is still
     * listed.
     */
    public List<Date> skeletonDates = new ArrayList();
    /**
     * Stays 0 until onChanged accepts a property; each range request uses whatever value it holds
     * at that moment.
     */
    public int consumerId;
    /**
     * The last period that went through selectPeriod's change branch. It is compared with equals
     * so that repeat selections are ignored.
     */
    public BucketedPeriod selectedPeriod;

    public JalneTiaGraphPresenter(JalneTiaView2 view,
                                     androidx.lifecycle.LifecycleOwner bus,
                                     BillingPeriodSelection selectedDateStore,
                                     JalneTiaStatisticsViewModel loadingState,
                                     DailyUsagePresenter loader,
                                     UsageCacheLoader usageController)
    {
        this.bus = bus;
        this.selectedDateStore = selectedDateStore;
        this.loader = loader;
        this.view = view;
        this.loadingState = loadingState;
        this.usageController = usageController;
    }

    // Collects up to 30 consecutive skeleton dates next to the anchor in the given direction,
    // stopping at a date already requested or one that is not a cached skeleton.
    public static List<Date> findSkeletonDates(Calendar anchor, int direction, List<Date> skeletonDates, Map<Date, BucketedPeriod> periodCache) {
        ArrayList<Date> skeletonDatesToAdd = new ArrayList();
        Calendar calendar = Calendar.getInstance();
        // Works on a copy, so the caller's anchor calendar is never moved.
        calendar.setTime(anchor.getTime());

        // Example: with anchor D and direction -1, where D-1 and D-2 are cached skeletons and D-3
        // is an actual day, the result is [D-1, D-2], nearest first. The anchor itself is never
        // included.
        while (skeletonDatesToAdd.size() < 30) {
            // Field 6 is Calendar.DAY_OF_YEAR, so each pass moves one day and crosses year ends as
            // Calendar.add does.
            calendar.add(6, direction);
            Date currDate = calendar.getTime();
            if (skeletonDates.contains(currDate)) {
                break;
            }

            // Date keys match only to the millisecond, so the walk finds cached days only when
            // they share the anchor's time of day.
            if (!periodCache.containsKey(currDate)) {
                break;
            }

            BucketedPeriod currResult = (BucketedPeriod) periodCache.get(currDate);
            if (currResult.getUsageType() != BucketedPeriod.UsageType.SKELETON) {
                break;
            }

            skeletonDatesToAdd.add(currDate);
        }

        return skeletonDatesToAdd;
    }

    @Override
    public void onChanged(Object data) {
        Property property = (Property) data;
        // Properties without full time-of-use pricing, or with consumer id 0, are ignored and
        // leave consumerId as it was.
        if (property.isFullTouPricing() && property.getConsumerId() != 0) {
            this.consumerId = property.getConsumerId();
            this.loadingState.touchDisabled.setValue(true);
            UsageCacheLoader controller0 = this.usageController;
            int controller = this.consumerId;
            // Any earlier availability load is cancelled first, so only the latest consumer's
            // result reaches the observer.
            if (!controller0.subscription.isUnsubscribed()) {
                controller0.subscription.unsubscribe();
            }

            // The data is fetched on the io scheduler and delivered on main, and the observer
            // receives both the cache loader and this presenter.
            controller0.subscription = controller0.usageDataSource.getDailyAvailability(controller).subscribeOn(controller0.schedulerProvider.io()).observeOn(controller0.schedulerProvider.main()).subscribe(new JalneTiaDailyUsageObserver(controller0, this));
        }

    }

    public final void addPeriods(List<BucketedPeriod> newResults) {
        Iterator foundPeriodInstance = newResults.iterator();

        while(foundPeriodInstance.hasNext()) {
            BucketedPeriod locallyOwnedPeriod = (BucketedPeriod)foundPeriodInstance.next();
            Date skeletonToRemove = locallyOwnedPeriod.getCalendar().getTime();
            // A period replaces whatever is cached under the same Date, and its date leaves
            // skeletonDates because it no longer counts as requested.
            this.periodsByDate.put(skeletonToRemove, locallyOwnedPeriod);
            this.skeletonDates.remove(skeletonToRemove);
        }

        // Copies the sorted values so that the whole cached range, not just the new periods, is
        // redrawn in date order.
        ArrayList<BucketedPeriod> allDates = new ArrayList(this.periodsByDate.values());
        this.renderChart(allDates);
        Iterator periodIterator = allDates.iterator();

        while(periodIterator.hasNext()) {
            BucketedPeriod locallyOwnedPeriod1 = (BucketedPeriod)periodIterator.next();
            // Reselects the stored day after the redraw. A loaded replacement for that day goes
            // through selectPeriod and, when it is not equal to the current selection, updates the
            // title and the view model. The loop stops at the first date match.
            if (locallyOwnedPeriod1.getCalendar().getTime().equals(this.selectedDateStore.getSelectedDate())) {
                this.selectPeriod(locallyOwnedPeriod1);
                break;
            }
        }
    }

    public void selectPeriod(BucketedPeriod period) {
        Date periodDate = period.getCalendar().getTime();
        // On first use the store gets this date, even if the change check below is then skipped.
        if (this.selectedDateStore.getSelectedDate() == null) {
            this.selectedDateStore.selectDate(periodDate);
        }

        // Selecting an equal period again does nothing beyond the store step above, so no repeat
        // request is made.
        if (!period.equals(this.selectedPeriod)) {
            this.selectedDateStore.selectDate(periodDate);
            this.loadingState.bucketedPeriods.setValue(period);
            // The view is used as a JalneTiaGraphFragment, and any other JalneTiaView2 fails
            // the cast.
            JalneTiaView2 jalneTiaView = this.view;
            String periodName = period.getPeriodName();
            ((JalneTiaGraphFragment) jalneTiaView).titleView.setText(periodName);
            this.selectedPeriod = period;
            if (period.getUsageType() == BucketedPeriod.UsageType.SKELETON) {
                Calendar selectedDate = period.getCalendar();
                // A skeleton that is already part of the request in flight is not requested again.
                if (!this.skeletonDates.contains(selectedDate.getTime())) {
                    // The request below cancels the pending one, so its dates are no longer requested.
                    this.skeletonDates.clear();
                    // Request the selected skeleton day together with its neighbouring skeleton days.
                    ArrayList<Date> newSkeletonDates = new ArrayList();
                    newSkeletonDates.add(selectedDate.getTime());
                    // skeletonDates has just been cleared, so only the cache and the 30-day cap
                    // bound each walk. With 2 skeletons before and 3 after, the list becomes [D,
                    // D-1, D-2, D+1, D+2, D+3].
                    List<Date> skeletonsFoundBefore = findSkeletonDates(selectedDate, -1, this.skeletonDates, this.periodsByDate);
                    List<Date> skeletonsFoundAfter = findSkeletonDates(selectedDate, 1, this.skeletonDates, this.periodsByDate);
                    newSkeletonDates.addAll(skeletonsFoundBefore);
                    newSkeletonDates.addAll(skeletonsFoundAfter);
                    this.skeletonDates.addAll(newSkeletonDates);
                    DailyUsagePresenter controller = this.loader;
                    int controller1 = this.consumerId;
                    Date anchorDate = selectedDate.getTime();
                    int beforeCount = skeletonsFoundBefore.size();
                    int afterCount = skeletonsFoundAfter.size();
                    // The previous range request is cancelled before the new one replaces it in
                    // pendingRequest. The subscriber receives the loader, this presenter and the
                    // requested dates.
                    controller.cancelPending();
                    controller.pendingRequest = controller.repository.getJalneTiaDailyRange(controller1, anchorDate, beforeCount, afterCount).subscribeOn(controller.scheduler.io()).observeOn(controller.scheduler.main()).subscribe(new JalneTiaGraphErrorSubscriber(controller, this, newSkeletonDates));
                }
            }

        }
    }

    public final void renderChart(List<BucketedPeriod> data) {
        // Needs at least one period, because an empty list throws here. The first period also sets
        // the weekday offset at the end.
        BucketedPeriod firstPeriod = (BucketedPeriod)data.get(0);
        JalneTiaGraphFragment jalneTiaGraphFragment = (JalneTiaGraphFragment)this.view;
        BarEntryBuilder barState = jalneTiaGraphFragment.barState;
        ArrayList<BarEntry> realEntries = new ArrayList<>();
        ArrayList<BarEntry> missingEntries = new ArrayList<>();
        ArrayList<BarEntry> skeletonEntries = new ArrayList<>();

        // x positions run on from the leading padding. With binCount 6, padding sits at x 0 to 2
        // and the first period at 3.
        int i = barState.addEmptyEntries(realEntries, 0);

        Iterator periodIterator = data.iterator();

        while(periodIterator.hasNext()) {
            BucketedPeriod currentPeriod = (BucketedPeriod)periodIterator.next();
            // Each period goes into the list for its type, but every one takes the next x, so the
            // three data sets interleave on one axis without gaps.
            switch (currentPeriod.getUsageType()) {

                case ACTUAL: barState.addPeriodEntry(currentPeriod, realEntries, i);
                    break;

                case MISSING: barState.addPeriodEntry(currentPeriod, missingEntries, i);
                    break;

                case SKELETON:
                    barState.addPeriodEntry(currentPeriod, skeletonEntries, i);
                    break;
            }

            ++i;
        }

        // Adds trailing padding after the last period. With 3 leading bars and 10 periods, it
        // fills x 13 to 15.
        barState.addEmptyEntries(realEntries, i);
        BarDataSet barDataSet = new BarDataSet(realEntries, "Actual");
        BarDataSet missingSet = new BarDataSet(missingEntries, "Missing");
        BarDataSet skeletonSet = new BarDataSet(skeletonEntries, "Skeleton");
        barDataSet.setDrawIcons(false);
        barDataSet.setColors(barState.colourIndices);
        // The tallest actual bar sets the scale for the missing and placeholder bars.
        float chartHeight = barDataSet.getYMax();
        Iterator lp = missingEntries.iterator();

        float realChartHeight;
        // Missing days are drawn as full-height bars.
        while(lp.hasNext()) {
            BarEntry missingEntry = (BarEntry)lp.next();
            // Each missing stack is replaced by a single value, so it loses its per-colour slots
            // and draws as one missingColour block.
            missingEntry.setVals(new float[]{chartHeight});
        }

        missingSet.setDrawIcons(false);
        missingSet.setColors(barState.missingColour);
        lp = skeletonEntries.iterator();

        // Skeleton days get random placeholder heights up to half the chart.
        while(lp.hasNext()) {
            BarEntry skeletonEntry = (BarEntry)lp.next();
            // The max with 1 keeps each placeholder visible. With chartHeight 10, heights fall
            // between 1 and 5, and new random heights are drawn on every render.
            realChartHeight = Math.max(1.0F, (float)Math.random() * chartHeight / 2.0F);
            skeletonEntry.setVals(new float[]{realChartHeight});
        }

        skeletonSet.setDrawIcons(false);
        skeletonSet.setColors(barState.skeletonColour);
        ArrayList dataSets = new ArrayList();
        dataSets.add(barDataSet);
        dataSets.add(missingSet);
        dataSets.add(skeletonSet);
        // The actual, missing and skeleton sets are added in that order, and value labels are
        // hidden for all of them.
        BarData barData = new BarData(dataSets);
        barData.setDrawValues(false);
        jalneTiaGraphFragment.barChart.clear();
        jalneTiaGraphFragment.barChart.setData(barData);
        jalneTiaGraphFragment.barChart.invalidate();
        // Fixing both the maximum and the minimum visible range at barCount keeps exactly barCount
        // bars on screen. Scaling and double-tap zoom are off, so the view cannot be zoomed.
        jalneTiaGraphFragment.barChart.setVisibleXRangeMaximum((float)jalneTiaGraphFragment.barCount);
        jalneTiaGraphFragment.barChart.setVisibleXRangeMinimum((float)jalneTiaGraphFragment.barCount);
        jalneTiaGraphFragment.barChart.setFitBars(false);
        jalneTiaGraphFragment.barChart.getLegend().setEnabled(false);
        jalneTiaGraphFragment.barChart.getDescription().setEnabled(false);
        jalneTiaGraphFragment.barChart.setScaleEnabled(false);
        jalneTiaGraphFragment.barChart.setDoubleTapToZoomEnabled(false);
        jalneTiaGraphFragment.barChart.setHighlightPerTapEnabled(false);
        jalneTiaGraphFragment.barChart.setVisibility(0);
        // The drag listener is created on the first render only and stored in dataFormatter, so
        // redraws keep the same touch listener.
        if (jalneTiaGraphFragment.dataFormatter == null) {
            BarChartDragListener dragListener = new BarChartDragListener(jalneTiaGraphFragment.barChart, jalneTiaGraphFragment.barChart.getViewPortHandler().getMatrixTouch(), 3.0F);
            jalneTiaGraphFragment.dataFormatter = dragListener;
            dragListener.visibleBarCount = jalneTiaGraphFragment.barCount;
            jalneTiaGraphFragment.barChart.setOnTouchListener(dragListener);
        }

        ViewPortHandler viewPortHandler = jalneTiaGraphFragment.barChart.getViewPortHandler();
        // Unlike the drag listener, a new gesture listener wraps the fragment's presenter on every
        // render.
        BarChartGestureListener<BucketedPeriod> gestureListener = new BarChartGestureListener<>(jalneTiaGraphFragment.presenter, viewPortHandler, jalneTiaGraphFragment.barChart);
        jalneTiaGraphFragment.barChart.setOnChartGestureListener(gestureListener);
        XAxis xAxis = jalneTiaGraphFragment.barChart.getXAxis();
        xAxis.setValueFormatter(jalneTiaGraphFragment.barRenderer);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(0.5F);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setTextColor(jalneTiaGraphFragment.highEmphasisColor);
        float normalTextSize = jalneTiaGraphFragment.getResources().getDimension(R.dimen.normalTextFontSize);
        Context context = jalneTiaGraphFragment.getContext();
        byte unit = TypedValue.COMPLEX_UNIT_DIP;
        byte graphXAxisTextWidthDp = 1;
        // The chart library takes text sizes in dp, so the pixel dimension is divided by the
        // pixels in 1 dp; 42 px at 2.625 px per dp gives 16.
        xAxis.setTextSize(normalTextSize / TypedValue.applyDimension(unit, (float)graphXAxisTextWidthDp, context.getResources().getDisplayMetrics()));
        FontManager boldFontManager = jalneTiaGraphFragment.fontManager;
        if (boldFontManager != null) {
            xAxis.setTypeface(boldFontManager.loadTypeface(FontManager.Font.Bold));
        }

        xAxis.setCenterAxisLabels(true);
        xAxis.setLabelCount(jalneTiaGraphFragment.barCount * 2);
        BarLineChartBase rendererTarget = jalneTiaGraphFragment.barChart;
        Context rendererContext = jalneTiaGraphFragment.getContext();
        BarChart rendererChart = jalneTiaGraphFragment.barChart;
        ViewPortHandler rendererViewPortHandler = rendererChart.getViewPortHandler();
        BarLineChartBase transformerChart = jalneTiaGraphFragment.barChart;
        YAxis.AxisDependency leftDependency = YAxis.AxisDependency.LEFT;
        Transformer leftTransformer = transformerChart.getTransformer(leftDependency);
        int visibleBarCount = jalneTiaGraphFragment.barCount;
        JalneTiaNoOpCallback noOpCallback = new JalneTiaNoOpCallback();
        // Replaces the default x axis renderer with one that is given the visible bar count, the
        // left transformer and a no-op callback.
        rendererTarget.setXAxisRenderer(new IndicatorXAxisRenderer(rendererContext, rendererChart, rendererViewPortHandler, xAxis, leftTransformer, visibleBarCount, noOpCallback));
        Context chartContext = jalneTiaGraphFragment.barChart.getContext();
        YAxis axisLeft = jalneTiaGraphFragment.barChart.getAxisLeft();
        axisLeft.setValueFormatter(new ZeroHidingAxisFormatter());
        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setGridColor(chartContext.getColor(R.color.divider));
        axisLeft.setTextColor(jalneTiaGraphFragment.highEmphasisColor);
        realChartHeight = jalneTiaGraphFragment.getResources().getDimension(R.dimen.smallTextFontSize);
        axisLeft.setTextSize(realChartHeight / TypedValue.applyDimension(unit, (float)graphXAxisTextWidthDp, jalneTiaGraphFragment.getContext().getResources().getDisplayMetrics()));
        FontManager customLabelFm4 = jalneTiaGraphFragment.fontManager;
        if (customLabelFm4 != null) {
            axisLeft.setTypeface(customLabelFm4.loadTypeface(FontManager.Font.Regular));
        }

        float customLabelLineHeight = jalneTiaGraphFragment.getResources().getDimension(R.dimen.graphYAxisLabelLineHeight);
        float customLabelTextHorizontalMargin = jalneTiaGraphFragment.getResources().getDimension(R.dimen.graphYAxisLabelLineWidth);
        int customLabelTextColor = chartContext.getColor(R.color.high_emphasis);
        ViewPortHandler unitYAxisRenderer = jalneTiaGraphFragment.barChart.getViewPortHandler();
        Transformer axisTransformer = jalneTiaGraphFragment.barChart.getTransformer(leftDependency);
        UnitYAxisRenderer customLabel = new UnitYAxisRenderer(unitYAxisRenderer, axisLeft, axisTransformer, customLabelLineHeight, customLabelTextHorizontalMargin, customLabelTextColor);
        jalneTiaGraphFragment.barChart.setRendererLeftYAxis(customLabel);
        // Height of the unit label text in the custom renderer's label paint, used for the top
        // offset below.
        float unitLabelHeight = Utils.calcTextHeight(customLabel.mAxisLabelPaint, "kWh");
        // Leave room above the chart for the unit label, only once.
        if (!jalneTiaGraphFragment.loaded) {
            jalneTiaGraphFragment.loaded = true;
            // offsetTop already includes the extra height after the first render, so repeating
            // this step would push the chart down on every redraw. The left and right offsets are
            // 0, and the bottom is the cushionSingle dimension.
            jalneTiaGraphFragment.barChart.setViewPortOffsets(0.0F, viewPortHandler.offsetTop() + unitLabelHeight, 0.0F, (float)jalneTiaGraphFragment.getResources().getDimensionPixelSize(R.dimen.cushionSingle));
        }

        jalneTiaGraphFragment.barChart.getAxisRight().setEnabled(false);
        Calendar firstDate = firstPeriod.getCalendar();
        byte weekday = 7;
        byte offset = 1;
        // Field 7 is Calendar.DAY_OF_WEEK, from Sunday 1 to Saturday 7, so the offset runs from 0
        // to 6; a Wednesday first day gives 3. The result is stored on the fragment's barRenderer.
        int startDayOffset = firstDate.get(weekday) - offset;
        ((JalneTiaGraphFragment) this.view).barRenderer.startDayOffset = startDayOffset;
    }
}
