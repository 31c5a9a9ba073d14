/*
 * Feeds the daily usage graph with made-up and asset data. The constructor fills usages with
 * random placeholder days, loads the real days from an asset, tags each with its billing period
 * and splits them into two batches, newest first. Each emitNextBatch call swaps one batch in for
 * placeholders and pushes the new list to usageSubject two seconds later; the call after the last
 * batch completes the subject. jalneTiaBucketsSubject starts with 66 skeleton periods that
 * loadMoreBuckets sends again, and halfHourlyUsages holds the time-of-use asset.
 */
package app.ui.graph.dailyusage;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.DailyUsage;
import nz.co.alvorio.android.model.HalfHourUsage;
import nz.co.alvorio.android.model.jalnetia.BucketedPeriod;

import app.core.state.ApplicationState;
import app.ui.util.AssetJsonLoader;

import rx.functions.Action1;
import rx.internal.util.ScalarSynchronousObservable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public final class DailyUsageGraphPresenter {
    @Inject public ApplicationState state;
    @Inject public AssetJsonLoader assetLoader;

    public final Iterator<List<DailyUsage>> batches;
    public final PublishSubject<List<DailyUsage>> usageSubject;
    public List<? extends DailyUsage> usages;
    public List<? extends BucketedPeriod> skeletonPeriods;
    public final List<HalfHourUsage> halfHourlyUsages = new ArrayList<>();
    public final BehaviorSubject<List<BucketedPeriod>> jalneTiaBucketsSubject = BehaviorSubject.create();

    public final Calendar calendar;

    public DailyUsageGraphPresenter(Context context) throws java.io.IOException {
        // Injection must come first: state and assetLoader are read further down and stay null
        // until the component fills them.
        AlvorioApplication.getComponent(context).injectDailyUsageGraphPresenter(this);

        // Placeholder usages, replaced by downloaded batches as they are emitted
        ArrayList<DailyUsage> placeholders = new ArrayList<>(1449);
        // Each placeholder gets random units from 15 up to 30 and is marked not downloaded, which
        // is how emitNextBatch tells it apart from real days.
        for (int i = 0; i < 1449; i++) {
            DailyUsage usage = new DailyUsage();
            usage.setUnits((float) Random.Default.nextDouble(15.0, 30.0));
            usage.setDownloaded(false);
            placeholders.add(usage);
        }
        usages = placeholders;

        // Load the usage asset
        List<DailyUsage> usageList = Objects.requireNonNull(assetLoader.loadAsset("graph/daily_usages_62895_58816.json", DailyUsageUtils.class)).usages;

        if (!usageList.isEmpty()) {
            // Group usages into billing periods
            int billingCount = 0;
            int usageCount = usageList.size();

            // Walks usages and review periods together: each usage takes the current period's id
            // until one dated after that period's end moves the walk to the next period. Both
            // lists must be in date order; days after the last period's end are left untouched.
            for (BillingPeriod billingPeriod : state.getAccountReviewPeriods()) {
                if (billingCount >= usageCount) break;

                for (; billingCount < usageCount; billingCount++) {
                    DailyUsage usage = usageList.get(billingCount);
                    if (usage.getDate().after(billingPeriod.getEndDate())) break;
                    usage.setUsagePeriod(billingPeriod.getPeriodId());
                }
            }
        }

        for (DailyUsage usage : usageList) {
            usage.setDownloaded(true);
        }

        // The last chunk of usages is emitted first
        int chunkSize = 84;
        List[] chunks = new List[2];
        int usageCount = usageList.size();
        List lastChunk;
        if (chunkSize >= usageCount) {
            lastChunk = CollectionsKt.toList(usageList);
        } else {
            ArrayList<DailyUsage> chunk = new ArrayList<>(chunkSize);
            for (int i = usageCount - chunkSize; i < usageCount; i++) {
                chunk.add(usageList.get(i));
            }
            lastChunk = chunk;
        }
        chunks[0] = lastChunk;
        chunks[1] = CollectionsKt.dropLast(usageList, chunkSize);
        batches = CollectionsKt.<List<DailyUsage>>listOf(chunks).iterator();

        usageSubject = PublishSubject.create();

        calendar = Calendar.getInstance();

        ArrayList<BucketedPeriod> periods = new ArrayList<>(66);
        // All 66 skeleton periods share this one Calendar, set at construction, so they all show
        // the same date.
        for (int i = 0; i < 66; i++) {
            periods.add(new SkeletonBucketedPeriod(calendar));
        }
        skeletonPeriods = periods;
        jalneTiaBucketsSubject.onNext(periods);

        halfHourlyUsages.addAll(Objects.requireNonNull(assetLoader.loadAsset("graph/daily_usages_tou_120247.json", DailyUsageFormats.class)).usages);
    }

    public final void emitNextBatch() {
        if (usageSubject.hasCompleted())
            return;
        // With no batch left the subject completes, and every later call then returns at the check
        // above.
        if (batches.hasNext()) {
            List<DailyUsage> batch = batches.next();
            List<DailyUsage> placeholders = new ArrayList<>();
            List<DailyUsage> downloaded = new ArrayList<>();
            for (DailyUsage usage : usages) {
                if (!usage.isDownloaded()) {
                    placeholders.add(usage);
                } else {
                    downloaded.add(usage);
                }
            }

            // The batch replaces the last batch.size() placeholders and goes before days already
            // downloaded, so older batches land earlier. First call: 1449 placeholders and a batch
            // of 84 give 1365 placeholders then 84 days.
            usages = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.dropLast(placeholders, batch.size()), batch), downloaded);
            // usages changes at once, but subscribers see the new list only after the two-second
            // delay.
            ScalarSynchronousObservable.create((List) usages).delay(2, TimeUnit.SECONDS).subscribe(new Action1() {
                @Override
                public void call(Object value) {
                    usageSubject.onNext((List<DailyUsage>) value);
                }
            });
        } else
            usageSubject.onCompleted();
    }

    public final List<HalfHourUsage> getHalfHourlyUsages() {
        return halfHourlyUsages;
    }

    public final void loadMoreBuckets() {
        // Sends the same skeleton list again after two seconds; jalneTiaBucketsSubject, as a
        // BehaviorSubject, also replays its latest list to each new subscriber.
        ScalarSynchronousObservable.create((List) skeletonPeriods).delay(2, TimeUnit.SECONDS).subscribe(new Action1() {
            @Override
            public void call(Object value) {
                jalneTiaBucketsSubject.onNext((List<BucketedPeriod>) value);
            }
        });
    }
}
