/*
 * Wraps a remote JalneTiaApi with storage-backed caching and is itself a clearable cache. Daily
 * availability goes through a PageStore: remote results are converted and written per id, and
 * callers get the stored value before the remote one. Period ranges go through one
 * SerializableCache observer per key, kept in a small LruCache and guarded by a shared lock.
 * clear() resets that LruCache and wipes the shared storage.
 */
package app.repository;

import android.util.LruCache;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Map;

import nz.co.alvorio.android.model.jalnetia.BucketedPeriod;
import nz.co.alvorio.android.model.jalnetia.DailyUsageAvailabilityData;
import nz.co.alvorio.android.model.jalnetia.serializable.SerializableBucketedPeriod;
import nz.co.alvorio.android.model.jalnetia.serializable.SerializableDailyUsageAvailabilityData;

import rx.internal.util.ScalarSynchronousObservable;

import rx.functions.Func1;

import app.jalnetia.JalneTiaApi;
import app.jalnetia.JalneTiaCache;

public class JalneTiaRepository implements JalneTiaApi, JalneTiaCache {

    public final PageStore dailyStore;

    public final JalneTiaApi delegate;

    public final CacheHolder state;

    /**
     * Android's LruCache with the default sizeOf counts entries, so an eleventh key drops the
     * least recently used cache object; a later getPeriodCache for that key builds a new one,
     * which reads its saved file again.
     */
    public LruCache<Integer, SerializableCache<Date, BucketedPeriod, SerializableBucketedPeriod>> periodCache = new LruCache<>(10);

    /**
     * Guards periodCache, so concurrent callers share one SerializableCache per key and clear()
     * cannot interleave with a lookup.
     */
    public final Object lock = new Object();

    public JalneTiaRepository(JalneTiaApi delegate, CacheHolder state) {
        this.delegate = delegate;
        Type type = new com.google.gson.reflect.TypeToken<SerializableDailyUsageAvailabilityData>() {
        }.getType();
        Func1<DailyUsageAvailabilityData, SerializableDailyUsageAvailabilityData> from = SerializableDailyUsageAvailabilityData::from;
        // Daily data is stored under the smart_avail prefix with one file per id, so id 7 maps to
        // 7.json.
        this.dailyStore = new PageStore(state.cache, "smart_avail", "%d.json", type, from, state.scheduler);
        this.state = state;
    }

    @Override
    public rx.Observable<DailyUsageAvailabilityData> getDailyAvailability(int theOneTrueSitePointId) {
        rx.Observable<DailyUsageAvailabilityData> remoteValues = delegate.getDailyAvailability(theOneTrueSitePointId);
        // Side subscription that converts each remote result on the store scheduler and writes it
        // through PageLoadSubscriber; errors on this path go to that subscriber, not to the
        // caller.
        remoteValues.subscribeOn(dailyStore.scheduler).observeOn(this.dailyStore.scheduler).map(this.dailyStore.converter).subscribe(new PageLoadSubscriber(this.dailyStore, theOneTrueSitePointId));
        Integer pageId = theOneTrueSitePointId;
        // Emits the ProductRatesLookup result for this id first and then the remote values,
        // keeping only the items that DailyUsageAvailabilityFilter accepts.
        rx.Observable merged = rx.Observable.concat(ScalarSynchronousObservable.create(pageId).map(new ProductRatesLookup(this.dailyStore, theOneTrueSitePointId)), remoteValues).filter(DailyUsageAvailabilityFilter.INSTANCE);
        // Any error in the merged chain switches the caller to a new subscription to the remote
        // stream.
        return merged.onErrorResumeNext(remoteValues);
    }

    /**
     * Returns the cache for this key, creating and registering it on first use or after eviction
     * or clear(); holding the lock makes the check-then-put atomic.
     */
    public final SerializableCache<Date, BucketedPeriod, SerializableBucketedPeriod> getPeriodCache(int days) {
        synchronized (lock) {
            SerializableCache<Date, BucketedPeriod, SerializableBucketedPeriod> cache = this.periodCache.get(days);
            if (cache == null) {
                cache = createPeriodCache(this.state, days);
                this.periodCache.put(days, cache);
            }
            return cache;
        }
    }

    public final SerializableCache<Date, BucketedPeriod, SerializableBucketedPeriod> createPeriodCache(CacheHolder state, int days) {
        Type functionalType = new com.google.gson.reflect.TypeToken<Map<Date, SerializableBucketedPeriod>>() {
        }.getType();
        // Periods are keyed by date through BucketedPeriodDateMapper and saved under periodData as
        // the key plus .json, so 30 becomes 30.json.
        return new SerializableCache(
                state.cache,
                functionalType,
                BucketedPeriodDateMapper.INSTANCE,
                "periodData",
                days + ".json",
                (Func1<BucketedPeriod, SerializableBucketedPeriod>) SerializableBucketedPeriod::from,
                SerializableBucketedPeriodMapper.INSTANCE
        );
    }

    @Override
    public void clear() {
        synchronized (lock) {
            // Replacing the LruCache drops every in-memory period cache; the storage clear that
            // follows swallows IOException, so a storage failure leaves only this in-memory reset.
            this.periodCache = new LruCache<>(10);
            try {
                state.cache.clear();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public rx.Observable<List<BucketedPeriod>> getJalneTiaDailyRange(int theOneTrueSitePointId, Date date, int year, int day) {
        rx.Observable<List<BucketedPeriod>> values = delegate.getJalneTiaDailyRange(theOneTrueSitePointId, date, year, day);
        // The period cache observes the same stream the caller receives, merging periods by date
        // and writing them when the stream completes.
        values.subscribe(getPeriodCache(theOneTrueSitePointId));
        return values;
    }

    @Override
    public rx.Observable<List<BucketedPeriod>> getSmartTarrifDailyFullRange(int theOneTrueSitePointId) {
        SerializableCache<Date, BucketedPeriod, SerializableBucketedPeriod> cache = getPeriodCache(theOneTrueSitePointId);
        rx.Observable<List<BucketedPeriod>> values = delegate.getSmartTarrifDailyFullRange(theOneTrueSitePointId);
        values.subscribe(cache);
        // Checked right after subscribing, so it sees stored entries plus any the delegate has
        // already delivered; when any exist, the caller gets them as one list in map order instead
        // of the remote stream.
        if (!cache.getValues().isEmpty()) {
            List<BucketedPeriod> cacheValue = cache.getValues();
            return ScalarSynchronousObservable.create(cacheValue);
        }
        return values;
    }
}
